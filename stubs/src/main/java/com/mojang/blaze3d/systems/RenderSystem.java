// Stand-in for the game.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static boolean blend;
    private static float[] shaderColor = {1, 1, 1, 1};

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static void defaultBlendFunc() {}
    /**
     * This makes a new array; the game reuses one.
     */
    public static void setShaderColor(float r, float g, float b, float a) { shaderColor = new float[] {r, g, b, a}; }
    public static float[] getShaderColor() { return shaderColor; }
}
