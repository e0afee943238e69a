// Stand-in for the game.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(null, index, x, y);
        this.itemHandler = itemHandler;
    }

    public ItemStack m_7993_() { return itemHandler.getStackInSlot(slot); }
    /**
     * Unlike Forge, skips the change notification after storing.
     */
    public void m_5852_(ItemStack stack) { itemHandler.setStackInSlot(slot, stack); }
    public boolean m_5857_(ItemStack stack) { return !stack.m_41619_() && itemHandler.isItemValid(slot, stack); }
}
