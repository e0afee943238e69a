/*
 * Applies a harmful effect whose symptoms are chosen at random per entity and then fire on fixed
 * tick intervals. On each call, m_6742_ fetches the entity's holder from the per-thread map. It
 * rerolls the holder's flags through rollSymptoms when f_19797_ is a multiple of 400. Those flags
 * and the same counter then drive damage, added effects and HallucinationManager spawns when
 * m_5776_ is false, or particles and a heartbeat sound when it is true, and both branches act on
 * players only.
 */
package net.quatetro.chemtech.effect;

import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.quatetro.chemtech.client.HallucinationManager;
import net.quatetro.chemtech.sound.ModSounds;

/**
 * Each entity keeps its own symptom flags, in an unregistered instance of this class. The map of
 * them is per thread, so the server and client copies of a player never share one.
 */
public class OrganFailureEffect extends MobEffect {
    private final Random random = new Random();
    /**
     * Keys are weak, so an entry alone does not keep an entity alive; each value is a holder whose
     * flags, not the registered instance's, decide which symptoms run.
     */
    private final ThreadLocal<Map<LivingEntity, OrganFailureEffect>> symptomsByEntity = ThreadLocal.withInitial(WeakHashMap::new);
    /**
     * These flags are written only by rollSymptoms and read only through holders taken from the
     * map; all of them start false.
     */
    private boolean hasDamageOverTime;
    private boolean hasNausea;
    private boolean hasSlowness;
    private boolean hasWeakness;
    private boolean hasParticles;
    private boolean hasBlindness;
    private boolean hasHallucinations;
    private boolean hasScreenEffects;
    private boolean hasHeartbeatSounds;

    public OrganFailureEffect() {
        super(MobEffectCategory.HARMFUL, 0x4a0000); // Dark red color
    }

    /**
     * Each chance is its base plus the level bonus. Amplifier 2 → damage 0.55. At amplifier 5 and
     * above, particles reach 1.3, so they are always on. At amplifier 0, the seven later flags
     * are cleared.
     */
    private void rollSymptoms(int amplifier) {
        // Base chance of each symptom, increased by amplifier
        float baseDamageChance = 0.2f;
        float baseNauseaChance = 0.1f;
        float baseSlownessChance = 0.1f;
        float baseWeaknessChance = 0.1f;
        float baseParticleChance = 0.3f;
        float baseBlindnessChance = 0.1f;
        float baseHallucinationChance = 0.1f;
        float baseScreenEffectChance = 0.3f;
        float baseHeartbeatChance = 0.1f;

        // Increase chance based on amplifier level
        float levelBonus = switch(amplifier) {
            case 0 -> 0.0f;
            case 1 -> 0.15f;
            case 2 -> 0.35f;
            case 3 -> 0.55f;
            // Totals above 1 make a flag certain, since nextFloat is below 1: at amplifier 4,
            // particles reach 1.05 and are always on, while nausea is 0.85.
            case 4 -> 0.75f;
            default -> 1.0f;
        };

        System.out.println("Level " + (amplifier + 1) + " Organ Failure symptoms rolled:");
        
        // Damage and particles are rolled at every level, so amplifier 0 can still get both.
        hasDamageOverTime = random.nextFloat() < (baseDamageChance + levelBonus);
        hasParticles = random.nextFloat() < (baseParticleChance + levelBonus);
        System.out.println("- Damage Over Time: " + hasDamageOverTime + " (chance: " + (baseDamageChance + levelBonus) + ")");
        System.out.println("- Particles: " + hasParticles + " (chance: " + (baseParticleChance + levelBonus) + ")");
        

        // Only appear on level 2+
        if (amplifier > 0) {
            hasNausea = random.nextFloat() < (baseNauseaChance + levelBonus);
            hasSlowness = random.nextFloat() < (baseSlownessChance + levelBonus);
            hasWeakness = random.nextFloat() < (baseWeaknessChance + levelBonus);
            hasBlindness = random.nextFloat() < (baseBlindnessChance + levelBonus);
            hasHeartbeatSounds = random.nextFloat() < (baseHeartbeatChance + levelBonus);
            hasScreenEffects = random.nextFloat() < (baseScreenEffectChance + levelBonus);
            hasHallucinations = random.nextFloat() < (baseHallucinationChance + levelBonus);
            
            System.out.println("- Nausea: " + hasNausea + " (chance: " + (baseNauseaChance + levelBonus) + ")");
            System.out.println("- Slowness: " + hasSlowness + " (chance: " + (baseSlownessChance + levelBonus) + ")");
            System.out.println("- Weakness: " + hasWeakness + " (chance: " + (baseWeaknessChance + levelBonus) + ")");
            System.out.println("- Blindness: " + hasBlindness + " (chance: " + (baseBlindnessChance + levelBonus) + ")");
            System.out.println("- Heartbeat: " + hasHeartbeatSounds + " (chance: " + (baseHeartbeatChance + levelBonus) + ")");
            System.out.println("- Screen Effects: " + hasScreenEffects + " (chance: " + (baseScreenEffectChance + levelBonus) + ")");
            System.out.println("- Hallucinations: " + hasHallucinations + " (chance: " + (baseHallucinationChance + levelBonus) + ")");
        } else {
            hasNausea = hasSlowness = hasWeakness = hasBlindness = hasHeartbeatSounds = hasScreenEffects = hasHallucinations = false;
        }
        System.out.println("--------------------");
    }


    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // A new entity gets a fresh holder with every flag false, so it shows no symptoms until
        // its counter next reaches a multiple of 400, up to 399 ticks later.
        OrganFailureEffect symptoms = symptomsByEntity.get().computeIfAbsent(entity, key -> new OrganFailureEffect());
        // Reroll symptoms every 400 ticks
        if (entity.f_19797_ % 400 == 0) {
            // Flags are rolled with this tick's amplifier; if the amplifier changes later, only
            // damage and effect strengths follow it until the next roll.
            symptoms.rollSymptoms(amplifier);
        }

        // Server-side effects
        if (!entity.m_9236_().m_5776_() && entity instanceof Player player) {
            // Damage scaled by amplifier
            if (symptoms.hasDamageOverTime && entity.f_19797_ % 100 == 0) {
                // Amplifier 2 gives 2.0 damage, dealt whenever the counter is a multiple of 100.
                float damage = 1.0f + (amplifier * 0.5f);
                entity.m_6469_(entity.m_269291_().m_269425_(), damage);
            }

            if (symptoms.hasNausea && entity.f_19797_ % 200 == 0) {
                // The applied level is amplifier minus 1, so amplifier 3 gives level 2 for 200
                // ticks, renewed every 200 ticks.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, amplifier - 1));
            }

            if (symptoms.hasSlowness && entity.f_19797_ % 100 == 0) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, amplifier - 1));
            }

            if (symptoms.hasWeakness && entity.f_19797_ % 150 == 0) {
                // Amplifier minus 2 is floored at 0, so amplifiers 0 to 2 all give level 0; the
                // effect lasts 100 ticks but is renewed every 150, leaving 50-tick gaps.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, Math.max(0, amplifier - 2)));
            }

            if (symptoms.hasBlindness && entity.f_19797_ % 300 == 0) {
                // Blindness is a fixed 40 ticks at level 0 every 300 ticks, whatever the
                // amplifier.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0));
            }

            if (symptoms.hasHallucinations && entity.f_19797_ % 100 == 0) {
                // This branch runs only when m_5776_ is false, and the cast to ServerLevel relies
                // on that.
                HallucinationManager.spawnHallucination(player, (ServerLevel) entity.m_9236_(), amplifier);
            }
        }

        // This side's holder is rolled separately from the one used above, so particles and
        // heartbeat need not line up with the server-side damage or effects.
        if (entity.m_9236_().m_5776_() && entity instanceof Player) {
            // Random particle effects scaled with amplifier
            if (symptoms.hasParticles && entity.f_19797_ % 10 == 0) {
                spawnParticles(entity, amplifier);
            }

            if (symptoms.hasScreenEffects) {
            }

            // Heartbeat sounds
            if (symptoms.hasHeartbeatSounds && entity.f_19797_ % 160 == 0) {
                // Amplifier 3 gives volume 0.8 and pitch 0.7.
                float volume = 0.5f + (amplifier * 0.1f);
                float pitch = 1.0f - (amplifier * 0.1f); // Gets slower as it gets worse
                entity.m_9236_().m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ModSounds.ORGAN_FAILURE_HEARTBEAT.get(),entity.m_5720_(), volume, pitch, false);
            }
        }
    }

    private void spawnParticles(LivingEntity entity, int amplifier) {
        // Amplifier 3 gives 5 particles per call, each offset up to ±1 from m_20185_ and m_20189_
        // and 0 to 2 above m_20186_.
        int particles = 2 + amplifier;
        for (int i = 0; i < particles; i++) {
            double offsetX = (random.nextDouble() * 2 - 1);
            double offsetY = random.nextDouble() * 2;
            double offsetZ = (random.nextDouble() * 2 - 1);

            entity.m_9236_().m_7106_(
                    ParticleTypes.f_123799_,
                    entity.m_20185_() + offsetX,
                    entity.m_20186_() + offsetY,
                    entity.m_20189_() + offsetZ,
                    0, 0.1, 0
            );
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true; // Always apply the effect every tick
    }

}
