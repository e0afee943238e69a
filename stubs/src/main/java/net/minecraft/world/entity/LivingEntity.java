// Stand-in for the game.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health = 20;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }
    public float m_21223_() { return health; }

    public boolean m_6469_(DamageSource source, float amount) {
        health -= amount;
        return true;
    }

    /**
     * Replaces any existing instance of the effect outright; the game merges them, keeping the
     * stronger or longer one.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    public void m_8119_() {
        super.m_8119_();
        for (MobEffectInstance effect : new ArrayList<>(effects.values())) {
            if (!effect.tick(this)) effects.remove(effect.m_19544_(), effect);
        }
    }
}
