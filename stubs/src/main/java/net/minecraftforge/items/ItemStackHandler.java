// Stand-in for the game.
package net.minecraftforge.items;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected final List<ItemStack> stacks;

    public ItemStackHandler(int size) { stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }
    public int getSlots() { return stacks.size(); }
    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    public boolean isItemValid(int slot, ItemStack stack) { return true; }
    protected void onContentsChanged(int slot) {}

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (existing.m_41619_()) return ItemStack.f_41583_;
        ItemStack extracted = (simulate ? existing.m_41777_() : existing).m_41620_(amount);
        if (!simulate) onContentsChanged(slot);
        return extracted;
    }

    /**
     * Saves a compound keyed by slot number, where Forge writes a list of entries with a Slot
     * field plus a Size entry, so the saved shape differs.
     */
    public CompoundTag serializeNBT() {
        CompoundTag items = new CompoundTag();
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (!stacks.get(slot).m_41619_()) items.m_128365_("" + slot, stacks.get(slot).m_41739_(new CompoundTag()));
        }
        CompoundTag nbt = new CompoundTag();
        nbt.m_128365_("Items", items);
        return nbt;
    }

    public void deserializeNBT(CompoundTag nbt) {
        CompoundTag items = nbt.m_128469_("Items");
        for (String slot : items.m_128431_()) stacks.set(Integer.parseInt(slot), ItemStack.m_41712_(items.m_128469_(slot)));
    }
}
