/*
 * Defines the cartridge item, which carries a 27-slot potion inventory supplied by
 * ChemCartridgeItemHandler. Using it on the server opens a ChemTankMenu bound to that live
 * inventory, so edits in the menu are saved straight into the stack. The tooltip counts occupied
 * slots and reports them when there are any.
 */
package net.quatetro.chemtech.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;
import net.quatetro.chemtech.item.capability.ChemCartridgeItemHandler;
import net.quatetro.chemtech.menu.ChemTankMenu;

public class ChemCartridgeItem extends Item {
    public ChemCartridgeItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // Forge calls this for each stack, so every cartridge gets its own handler reading and
        // writing that stack's "Inventory" tag.
        return new ChemCartridgeItemHandler(stack, 27); // 27 slots for 27 potions
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The menu opens only when level.f_46443_ is false and the player is a ServerPlayer;
        // otherwise the method just returns the result below.
        if(!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            ItemStack stack = player.m_21120_(hand);
            NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                @Override
                public Component m_5446_() {
                    return Component.m_237115_("item.chemtech.chem_cartridge");
                }

                @Override
                public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
                    // The menu wraps the stack's own handler, so slot edits pass through
                    // onContentsChanged into the cartridge's tag. The cast relies on
                    // ChemCartridgeItemHandler supplying an ItemStackHandler; without the
                    // capability, null is returned in place of a menu.
                    return stack.getCapability(ForgeCapabilities.ITEM_HANDLER)
                            .map(handler -> new ChemTankMenu(containerId, inventory, (ItemStackHandler) handler))
                            .orElse(null);
                }
            });
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        tooltip.add(Component.m_237113_("RIGHT CLICK to open").m_130940_(ChatFormatting.GRAY));
        stack.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            int totalPotions = 0;

            // Counts occupied slots, not items, since a slot is counted once whatever its size;
            // e.g. 3 slots where m_41619_() is false give "3 potions stored".
            for(int i = 0; i < handler.getSlots(); i++) {
                if(!handler.getStackInSlot(i).m_41619_()) {
                    totalPotions++;
                }
            }

            // For a cartridge with no occupied slot, only the usage hint shows.
            if(totalPotions > 0) {
                tooltip.add(Component.m_237113_(totalPotions + " potions stored").m_130940_(ChatFormatting.LIGHT_PURPLE));
            }
        });
    }
}
