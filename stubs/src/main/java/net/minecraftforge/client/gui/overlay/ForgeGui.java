// Stand-in for the game.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {}
