/*
 * Menu over an item's handler. The constructors add the handler slots first and the player's slots
 * after them, and the shift-click override uses those index ranges to move stacks between the two
 * groups.
 */
package net.quatetro.chemtech.menu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Shulker-box layout over an item's 27-slot handler: the handler's slots come first (0-26), then
 * the player's inventory (27-53) and hotbar (54-62).
 */
public class ChemTankMenu extends AbstractContainerMenu {
    private static final int HANDLER_SLOTS = 27;

    public ChemTankMenu(int containerId, Inventory inventory, FriendlyByteBuf extraData) {
        // The buffer is never read. This side gets an empty 27-slot handler, so its slot indices
        // match those of the full menu.
        this(containerId, inventory, new ItemStackHandler(HANDLER_SLOTS));
    }

    public ChemTankMenu(int containerId, Inventory inventory, ItemStackHandler handler) {
        super(MenuRegistry.CHEM_TANK_MENU.get(), containerId);

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Handler slot col + row * 9 sits at x 8 + col * 18 and y 18 + row * 18; for
                // example, slot 10 (row 1, col 1) lands at 26, 36.
                this.m_38897_(new SlotItemHandler(handler, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory indices start at 9 because 0-8 are the hotbar; row 0, col 0 is
                // inventory slot 9 at 8, 84.
                this.m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }

        ItemStack stack = slot.m_7993_();
        ItemStack moved = stack.m_41777_();
        // The handler's slots only take what its isItemValid accepts.
        if (index < HANDLER_SLOTS) {
            // Stacks leaving the handler fill from the end (reverse true), so a potion in handler
            // slot 0 goes first to menu slot 62, which is hotbar slot 8.
            if (!this.m_38903_(stack, HANDLER_SLOTS, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else if (!this.m_38903_(stack, 0, HANDLER_SLOTS, false)) {
            return ItemStack.f_41583_;
        }

        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return moved;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
