// Stand-in for the game.
package net.minecraft.sounds;

public enum SoundSource { NEUTRAL, PLAYERS }
