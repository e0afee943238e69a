// Stand-in for the game.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = create();
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = create();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = create();
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = create();

    private static <V> IForgeRegistry<V> create() {
        Map<ResourceLocation, V> entries = new HashMap<>();
        return new IForgeRegistry<>() {
            public void register(ResourceLocation key, V value) { entries.put(key, value); }
            public V getValue(ResourceLocation key) { return entries.get(key); }

            // Scans all entries by identity; a repeated key silently replaces the old value.
            public ResourceLocation getKey(V value) {
                return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
            }
        };
    }
}
