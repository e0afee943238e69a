/*
 * Attaches a slot inventory to one item stack and keeps it in that stack's tag under the
 * "Inventory" key. Saved contents are restored on construction when the key exists, and each slot
 * change writes the whole inventory back, so the tag carries the contents between uses. Only items
 * in the chemtech:cartridges tag are accepted, so the tank holds cartridges that carry their own
 * inventories.
 */
package net.quatetro.chemtech.item.capability;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChemTankItemHandler implements ICapabilityProvider {
    private final ItemStack stack;
    private final LazyOptional<IItemHandler> inventory;

    public ChemTankItemHandler(ItemStack stack, int slots) {
        this.stack = stack;
        ItemStackHandler itemHandler = new ItemStackHandler(slots) {
            @Override
            protected void onContentsChanged(int slot) {
                // Rewrites the full serialized inventory on each slot change, including when a
                // cartridge is removed by firing the tank.
                CompoundTag tag = stack.m_41784_();
                tag.m_128365_("Inventory", serializeNBT());
            }

            @Override
            public boolean isItemValid(int slot, @NotNull ItemStack stack) {
                // The parameter shadows the outer stack field, so this checks the offered item,
                // not the tank.
                return stack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("chemtech", "cartridges")));
            }
        };

        CompoundTag tag = stack.m_41784_();
        // A stack without the key starts with every slot empty.
        if (tag.m_128441_("Inventory")) {
            itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        }

        inventory = LazyOptional.of(() -> itemHandler);
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Any capability other than the item handler, from any side, gets an empty optional.
        return ForgeCapabilities.ITEM_HANDLER.orEmpty(cap, inventory);
    }
}
