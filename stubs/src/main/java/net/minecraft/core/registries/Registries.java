// Stand-in for the game.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public class Registries {
    public static final ResourceKey<?> f_256913_ = new ResourceKey<>(new ResourceLocation("minecraft", "item"));
}
