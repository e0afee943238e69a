// Stand-in for the game.
package net.minecraft.world.item.alchemy;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        // Reads only CustomPotionEffects, stored as a compound keyed by effect id; the game also
        // counts the base potion and stores custom effects as a list.
        CompoundTag effects = stack.m_41784_().m_128469_("CustomPotionEffects");
        return effects.m_128431_().stream().map(id -> new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(id)),
                effects.m_128469_(id).m_128451_("Duration"), effects.m_128469_(id).m_128451_("Amplifier"))).toList();
    }

    public static ItemStack m_43552_(ItemStack stack, Collection<MobEffectInstance> effects) {
        CompoundTag list = new CompoundTag();
        for (MobEffectInstance effect : effects) {
            CompoundTag entry = new CompoundTag();
            entry.m_128405_("Duration", effect.m_19557_());
            entry.m_128405_("Amplifier", effect.m_19564_());
            list.m_128365_(ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_()).toString(), entry);
        }
        stack.m_41784_().m_128365_("CustomPotionEffects", list);
        return stack;
    }
}
