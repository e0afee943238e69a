// Stand-in for the game.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegisterEvent;

public class FMLModContainer {
    public static void load(Class<?> modClass) throws ReflectiveOperationException {
        EventBus bus = new EventBus();
        FMLJavaModLoadingContext.modEventBus = bus;
        modClass.getConstructor().newInstance();
        for (Class<?> subscriber : modClass.getDeclaredClasses()) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            // Only nested mod-bus subscriber classes are found, with Dist ignored; Forge scans the
            // whole mod.
            if (annotation != null && annotation.bus() == Mod.EventBusSubscriber.Bus.MOD) bus.register(subscriber);
        }
        bus.post(new RegisterEvent());
        bus.post(new FMLClientSetupEvent());
        bus.post(new RegisterGuiOverlaysEvent(modClass.getAnnotation(Mod.class).value()));
    }
}
