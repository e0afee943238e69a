/*
 * Client screen for ChemTankMenu that sets a fixed 176 by 166 panel, draws a vanilla texture
 * centred in the window as its background, and wraps the inherited per-frame drawing with two
 * extra calls.
 */
package net.quatetro.chemtech.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.quatetro.chemtech.menu.ChemTankMenu;

public class ChemTankScreen extends AbstractContainerScreen<ChemTankMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("minecraft", "textures/gui/container/shulker_box.png"); // Use vanilla shulker box GUI as a base

    /**
     * These fields are set before any drawing because m_7286_ reads f_97726_ and f_97727_ to place
     * the panel.
     */
    public ChemTankScreen(ChemTankMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97727_ = 166; // GUI height
        this.f_97726_ = 176; // GUI width
        this.f_97731_ = 72; // Position of the inventory label
        this.f_97729_ = 8;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Splits spare space evenly; with f_96543_ = 400, x = (400 - 176) / 2 = 112, and integer
        // division drops an odd leftover pixel.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // Draws TEXTURE at (x, y) from its (0, 0) corner, sized to the panel.
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // m_280273_ runs before the inherited call and m_280072_ after it, so their output lands
        // beneath and above it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
