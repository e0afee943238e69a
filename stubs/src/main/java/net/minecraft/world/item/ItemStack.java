// Stand-in for the game.
package net.minecraft.world.item;

import java.io.*;
import java.util.*;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack implements ICapabilityProvider {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private static final Map<TagKey<?>, String> TAG_FILES = new HashMap<>();
    private final Item item;
    private int count;
    private CompoundTag tag;
    private ICapabilityProvider capabilities;
    private boolean capabilitiesAsked;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return item; }
    public int m_41613_() { return count; }
    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    public ItemStack m_41620_(int amount) {
        ItemStack split = m_41777_();
        split.count = Math.min(amount, count);
        count -= split.count;
        return split;
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return TAG_FILES.computeIfAbsent(tag, ItemStack::readTagFile).contains("\"" + ForgeRegistries.ITEMS.getKey(item) + "\"");
    }

    /**
     * Reads the tag's JSON file from the classpath and m_204117_ text-searches it for the quoted
     * item id, so tag references and entries from other data packs count for nothing, unlike the
     * game's loaded tags.
     */
    private static String readTagFile(TagKey<?> tag) {
        String file = "/data/" + tag.location().namespace() + "/tags/" + tag.registry().location().path() + "s/" + tag.location().path() + ".json";
        try (InputStream in = ItemStack.class.getResourceAsStream(file)) {
            return in == null ? "" : new String(in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public CompoundTag m_41739_(CompoundTag nbt) {
        nbt.m_128359_("id", ForgeRegistries.ITEMS.getKey(item).toString());
        // Count is written as an int here; the game writes it as a byte.
        nbt.m_128405_("Count", count);
        if (tag != null) nbt.m_128365_("tag", tag.m_6426_());
        return nbt;
    }

    public static ItemStack m_41712_(CompoundTag nbt) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.m_128461_("id"))), nbt.m_128451_("Count"));
        if (nbt.m_128441_("tag")) stack.tag = nbt.m_128469_("tag").m_6426_();
        return stack;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!capabilitiesAsked && item != null) {
            capabilitiesAsked = true;
            capabilities = item.initCapabilities(this, null);
        }
        return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, side);
    }
}
