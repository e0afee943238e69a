// Stand-in for the game.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    public static final MobEffect f_19597_ = register("slowness");
    public static final MobEffect f_19604_ = register("nausea");
    public static final MobEffect f_19610_ = register("blindness");
    public static final MobEffect f_19613_ = register("weakness");

    private static MobEffect register(String name) {
        // Every effect gets colour 0 here, while each game effect has its own colour.
        MobEffect effect = new MobEffect(MobEffectCategory.HARMFUL, 0);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", name), effect);
        return effect;
    }
}
