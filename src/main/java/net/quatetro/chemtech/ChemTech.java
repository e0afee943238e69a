/*
 * This is the entry point for the mod id chemtech. The constructor attaches the item, effect,
 * sound and menu deferred registers to the mod event bus, so their entries are created when
 * registration runs. The client-only nested class binds the tank menu type to its screen and adds
 * the organ-failure overlay above all other overlays.
 */
package net.quatetro.chemtech;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.quatetro.chemtech.client.OrganFailureRenderer;
import net.quatetro.chemtech.effect.ModEffects;
import net.quatetro.chemtech.item.ModItems;
import net.quatetro.chemtech.menu.MenuRegistry;
import net.quatetro.chemtech.screen.ChemTankScreen;
import net.quatetro.chemtech.sound.ModSounds;

@Mod("chemtech")
public class ChemTech {
    public ChemTech() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModEffects.MOB_EFFECTS.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
        MenuRegistry.MENUS.register(modEventBus);
    }

    @Mod.EventBusSubscriber(modid = "chemtech", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork defers the binding to the main thread, since client setup runs in
            // parallel with other mods and the screen map is a plain HashMap.
            event.enqueueWork(() -> MenuScreens.m_96206_(MenuRegistry.CHEM_TANK_MENU.get(), ChemTankScreen::new));
        }

        @SubscribeEvent
        public static void onRegisterGuiOverlays(RegisterGuiOverlaysEvent event) {
            // The overlay is registered under this mod's namespace, so it is looked up as
            // chemtech:organ_failure.
            event.registerAboveAll("organ_failure", new OrganFailureRenderer());
        }
    }
}
