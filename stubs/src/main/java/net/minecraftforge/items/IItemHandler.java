// Stand-in for the game.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();
    ItemStack getStackInSlot(int slot);
    /**
     * In Forge this method belongs to IItemHandlerModifiable.
     */
    void setStackInSlot(int slot, ItemStack stack);
    ItemStack extractItem(int slot, int amount, boolean simulate);
    boolean isItemValid(int slot, ItemStack stack);
}
