// Stand-in for the game.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123799_ = new SimpleParticleType();
}
