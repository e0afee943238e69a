// Stand-in for the game.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;

public class Entity {
    public int f_19797_;
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private boolean invisible, shiftKeyDown;
    protected Component name = Component.m_237113_("entity");

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public void m_8119_() { f_19797_++; }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /**
     * Ignores the motion, which the game stores as the entity's delta movement.
     */
    public void m_20334_(double x, double y, double z) {}
    public boolean m_20145_() { return invisible; }
    public void m_6842_(boolean invisible) { this.invisible = invisible; }
    public Component m_7755_() { return name; }
    public void m_6593_(Component name) { this.name = name; }
    public void m_20340_(boolean visible) {}
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    /**
     * Builds a new object per call, whereas the game returns the level's shared one.
     */
    public DamageSources m_269291_() { return new DamageSources(); }
}
