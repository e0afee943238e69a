/*
 * Spawns one of four listed monster types, for a player, at a random point on a horizontal ring
 * around them, and is called from the organ failure effect with that effect's amplifier.
 */
package net.quatetro.chemtech.client;

import java.util.List;
import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;

public class HallucinationManager {
    private static final Random random = new Random();
    private static final List<EntityType<? extends Monster>> HALLUCINATION_ENTITIES = List.of(
            EntityType.f_20501_,
            EntityType.f_20524_,
            EntityType.f_20558_,
            EntityType.f_20479_
    );

    public static void spawnHallucination(LivingEntity player, ServerLevel level, int amplifier) {
        // The spawn chance is 0.8 minus 0.05 per amplifier level, so amplifier 2 gives about 0.7,
        // and higher amplifiers spawn less often.
        if (random.nextFloat() > 0.8f - (amplifier * 0.05f)) return;

        double angle = random.nextDouble() * Math.PI * 2;
        // The point lies 15 to 25 blocks from the player in a uniformly random direction, and y is
        // the player's m_20186_ unchanged.
        double distance = 15 + random.nextDouble() * 10;
        
        double x = player.m_20185_() + Math.sin(angle) * distance;
        double z = player.m_20189_() + Math.cos(angle) * distance;
        double y = player.m_20186_();


        EntityType<? extends Monster> entityType = HALLUCINATION_ENTITIES.get(random.nextInt(HALLUCINATION_ENTITIES.size()));
        Monster entity = entityType.m_20615_(level);
        // Only a non-null result from m_20615_ is configured and added to the level through
        // m_7967_.
        if (entity != null) {
            entity.m_6034_(x, y, z);
            entity.m_6842_(true);
            entity.m_6593_(player.m_7755_());
            entity.m_20340_(false);
            entity.m_21557_(true);
            level.m_7967_(entity);
        }
        System.out.println("Hallucination spawned at " + x + ", " + y + ", " + z);
    }
}
