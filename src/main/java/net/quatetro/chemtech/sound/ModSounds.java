/*
 * Registers two sound events in the chemtech namespace through one deferred register, using a
 * shared helper so each entry's registry name and sound location come from the same string.
 */
package net.quatetro.chemtech.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "chemtech");

    public static final RegistryObject<SoundEvent> ORGAN_FAILURE_HEARTBEAT =
            registerSoundEvent("organ_failure_heartbeat");

    public static final RegistryObject<SoundEvent> CHEM_TANK_USE =
            registerSoundEvent("chem_tank_use");


    /**
     * The supplier captures id, so each SoundEvent is built only when the deferred register fires,
     * not when this class loads.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        ResourceLocation id = new ResourceLocation("chemtech", name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(id));
    }
}
