// Stand-in for the game.
package net.minecraft.world.item.alchemy;

public class Potion {}
