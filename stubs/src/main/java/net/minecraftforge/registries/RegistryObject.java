// Stand-in for the game.
package net.minecraftforge.registries;

import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
    final ResourceLocation id;
    /**
     * Unlike Forge, no registry lookup fills this field.
     */
    Object value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    public T get() { return (T) Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }
}
