// Stand-in for the game.
package net.minecraft.util;

public interface RandomSource {
    double m_188500_();
}
