package net.quatetro.chemtech.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.quatetro.chemtech.effect.ModEffects;

/**
 * Tints the whole screen with a texture while the local player has ORGAN_FAILURE, and draws
 * nothing otherwise.
 */
public class OrganFailureRenderer implements IGuiOverlay {
    private static final ResourceLocation ORGAN_FAILURE_OVERLAY = new ResourceLocation("chemtech", "textures/misc/organ_failure_overlay.png");

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Blend and shader color are changed only inside this branch, so the resets below must
        // stay inside it too.
        if (minecraft.f_91074_ != null && minecraft.f_91074_.m_21023_(ModEffects.ORGAN_FAILURE.get())) {
            // Get the level of organ failure
            int amplifier = minecraft.f_91074_.m_21124_(ModEffects.ORGAN_FAILURE.get()).m_19564_();
            
            // Enable blending for transparency
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            
            // Scale the effect based on the amplifier (increasingly intense as level increases)
            // Starts at 0.15 opacity for level 1 and increases with each level
            float baseOpacity = 0.15f;
            // Negative amplifiers also fall to default. Worked values: amplifier 3 → 0.15 × 4 =
            // 0.6, and default → 0.9, so the 0.95 cap is not reached with these multipliers.
            float opacityMultiplier = switch (amplifier) {
                case 0 -> 1.0f;  // Level 1: base opacity
                case 1 -> 1.5f;  // Level 2: 1.5x intensity
                case 2 -> 2.5f;  // Level 3: 2.5x intensity
                case 3 -> 4.0f;  // Level 4: 4x intensity
                default -> 6.0f; // Level 5+: 6x intensity
            };
            
            // Calculate final opacity, capped at 0.95
            float opacity = Math.min(baseOpacity * opacityMultiplier, 0.95f);
            
            // Make the color more intense/darker for higher levels
            float colorIntensity = 0.3f + (amplifier * 0.15f);
            // Green stays 0, which gives a purple tint. Amplifier 0 → red and blue 0.15; amplifier
            // 4 → 0.45.
            RenderSystem.setShaderColor(0.5f * colorIntensity, 0.0f, 0.5f * colorIntensity, opacity);
            
            // Render the overlay
            guiGraphics.m_280163_(ORGAN_FAILURE_OVERLAY, 0, 0, 0.0f, 0.0f, screenWidth, screenHeight, screenWidth, screenHeight);
            
            // Reset blend settings
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            // White is restored first so later overlays are not tinted.
            RenderSystem.disableBlend();
        }
    }
}
