/*
 * Declares the chemtech mob effect register and its single entry, organ_failure, built by the
 * OrganFailureEffect constructor when the register runs.
 */
package net.quatetro.chemtech.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "chemtech");
    
    public static final RegistryObject<MobEffect> ORGAN_FAILURE = MOB_EFFECTS.register("organ_failure", 
            OrganFailureEffect::new);
}
