/*
 * Defines the tank item, which holds up to 27 cartridges in its own stack inventory. A plain use
 * on the server opens a menu over that inventory for loading cartridges. A use while
 * player.m_6144_() is true plays a sound and fires the first occupied cartridge: each potion in it
 * applies its effects, organ failure is added or escalated, the cartridge is removed, and when
 * potions were used an empty cartridge and one Items.f_42590_ stack per potion are dropped. The
 * tooltip walks both inventory levels to count cartridges and filled potion slots.
 */
package net.quatetro.chemtech.item.custom;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;
import net.quatetro.chemtech.effect.ModEffects;
import net.quatetro.chemtech.item.ModItems;
import net.quatetro.chemtech.item.capability.ChemTankItemHandler;
import net.quatetro.chemtech.menu.ChemTankMenu;
import net.quatetro.chemtech.sound.ModSounds;

public class ChemTankItem extends Item {
    public ChemTankItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // Each tank stack gets its own handler that accepts only chemtech:cartridges items and
        // saves to that stack's "Inventory" tag.
        return new ChemTankItemHandler(stack, 27); // 27 slots for 27 cartridges
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Read once and used both by the menu provider and as the returned stack.
        ItemStack stack = player.m_21120_(hand);

        if (!player.m_6144_()) {
            // The menu opens only on a server level for a ServerPlayer; the client branch only
            // returns the result.
            if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
                NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                    @Override
                    public Component m_5446_() {
                        return Component.m_237115_("item.chemtech.chem_tank");
                    }

                    @Override
                    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
                        // Wraps the tank's live handler, so cartridges moved in or out are saved
                        // straight into the tank stack's tag.
                        return stack.getCapability(ForgeCapabilities.ITEM_HANDLER)
                                .map(handler -> new ChemTankMenu(containerId, inventory, (ItemStackHandler) handler))
                                .orElse(null);
                    }
                });
            }
        } else {
            // Sound, effects, removal and drops all run only when level.f_46443_ is false, so the
            // client applies none of them.
            if (!level.f_46443_) {
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        ModSounds.CHEM_TANK_USE.get(), player.m_5720_(), 1.0F, 1.0F);

                // Consume the first non-empty cartridge only
                stack.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                    // The break below stops at the first occupied slot, so one use fires one
                    // cartridge; when all slots are empty, only the sound plays.
                    for (int i = 0; i < handler.getSlots(); i++) {
                        ItemStack cartridge = handler.getStackInSlot(i);
                        if (!cartridge.m_41619_()) {
                            // Held in an AtomicInteger because the nested lambda cannot reassign a
                            // captured local.
                            AtomicInteger potionsUsed = new AtomicInteger(0);

                            cartridge.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(cartridgeHandler -> {
                                for (int j = 0; j < cartridgeHandler.getSlots(); j++) {
                                    ItemStack potionStack = cartridgeHandler.getStackInSlot(j);
                                    // Only PotionItem stacks count, and each occupied slot counts
                                    // once whatever its size; the potions stay in the cartridge,
                                    // which is discarded as a whole below.
                                    if (!potionStack.m_41619_() && potionStack.m_41720_() instanceof PotionItem) {
                                        potionsUsed.incrementAndGet();

                                        List<MobEffectInstance> effects = PotionUtils.m_43547_(potionStack);
                                        for (MobEffectInstance effect : effects) {
                                            // Each effect is copied into a new instance before it
                                            // is applied to the player.
                                            player.m_7292_(new MobEffectInstance(effect));
                                        }
                                    }
                                }
                            });

                            // An existing organ failure escalates even when the cartridge held no
                            // potions: m_19564_() of 1 gives newAmplifier 2, that is level 3, and
                            // 3600 ticks; the cap of 4 gives at most 6000 ticks.
                            MobEffectInstance currentEffect = player.m_21124_(ModEffects.ORGAN_FAILURE.get());
                            if (currentEffect != null) {
                                int newAmplifier = Math.min(currentEffect.m_19564_() + 1, 4);
                                player.m_7292_(new MobEffectInstance(ModEffects.ORGAN_FAILURE.get(), 1200 * (newAmplifier + 1), newAmplifier));
                            } else if (potionsUsed.get() > 0) {
                                // A first dose adds organ failure at amplifier 0 for 1200 ticks,
                                // and only when at least one potion was used.
                                player.m_7292_(new MobEffectInstance(ModEffects.ORGAN_FAILURE.get(), 1200, 0));
                            }

                            // Removes one item from the tank slot, and the tank handler then
                            // writes the shortened inventory back to its tag. This runs even for a
                            // cartridge without potions, which is then removed with nothing
                            // dropped.
                            handler.extractItem(i, 1, false);

                            // A fresh cartridge has no "Inventory" key, so it starts empty; e.g. 3
                            // potions used give 1 cartridge plus 3 Items.f_42590_ drops, 4 item
                            // entities in all.
                            if (potionsUsed.get() > 0) {
                                ItemStack emptyCartridge = new ItemStack(ModItems.CHEM_CARTRIDGE.get());
                                spawnItemWithRandomMotion(level, player, emptyCartridge);

                                for (int b = 0; b < potionsUsed.get(); b++) {
                                    ItemStack bottle = new ItemStack(Items.f_42590_);
                                    spawnItemWithRandomMotion(level, player, bottle);
                                }
                            }

                            break;
                        }
                    }
                });
            }
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    /**
     * Drops the stack as an item entity one block above the player with a random push in all three
     * directions.
     */
    private void spawnItemWithRandomMotion(Level level, Player player, ItemStack stack) {
        double x = player.m_20185_();
        double y = player.m_20186_() + 1.0;
        double z = player.m_20189_();

        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        double spread = 0.4;
        // For each fresh draw r, horizontal speed is (r - 0.5) * 0.4 and vertical speed is r * 0.5
        // + 0.2; e.g. r = 0.75 gives 0.1 sideways and 0.575 upward.
        item.m_20334_(
                (level.f_46441_.m_188500_() - 0.5) * spread,
                level.f_46441_.m_188500_() * 0.5 + 0.2,
                (level.f_46441_.m_188500_() - 0.5) * spread
        );
        item.m_32010_(40);
        level.m_7967_(item);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        tooltip.add(Component.m_237113_("RIGHT CLICK to load cartridges").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("SHIFT + RIGHT CLICK to use").m_130940_(ChatFormatting.GRAY));

        stack.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            int totalCartridges = 0;
            AtomicInteger totalPotions = new AtomicInteger();

            // Occupied tank slots count as cartridges, and the occupied slots inside each count as
            // potions, whatever their item; e.g. cartridges with 3 and 5 filled slots show "2
            // cartridges stored" and "8 total potions".
            for(int i = 0; i < handler.getSlots(); i++) {
                ItemStack cartridge = handler.getStackInSlot(i);
                if(!cartridge.m_41619_()) {
                    totalCartridges++;
                    cartridge.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(cartridgeHandler -> {
                        for(int j = 0; j < cartridgeHandler.getSlots(); j++) {
                            if(!cartridgeHandler.getStackInSlot(j).m_41619_()) {
                                totalPotions.getAndIncrement();
                            }
                        }
                    });
                }
            }

            // Both count lines are skipped for an empty tank, while the two usage hints always
            // show.
            if(totalCartridges > 0) {
                tooltip.add(Component.m_237113_(totalCartridges + " cartridges stored").m_130940_(ChatFormatting.AQUA));
                tooltip.add(Component.m_237113_(totalPotions + " total potions").m_130940_(ChatFormatting.LIGHT_PURPLE));
            }
        });
    }
}
