/*
 * Runs the mod once outside a running game and prints what each step leaves behind. It loads
 * ChemTech and lists the ids its entries received, then has one server player fill a cartridge
 * with a potion and a tank with that cartridge through the menu. The player then sneak-uses the
 * tank and ticks, and finally the organ-failure overlay is drawn for the client player. All steps
 * share one level, one server player and the single Minecraft instance, and each step uses the
 * stacks that the step before it filled.
 */
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;
import net.quatetro.chemtech.ChemTech;
import net.quatetro.chemtech.effect.ModEffects;
import net.quatetro.chemtech.item.ModItems;
import net.quatetro.chemtech.menu.MenuRegistry;
import net.quatetro.chemtech.sound.ModSounds;

/** Does the game's part once through the stand-in in stubs/, then a player's, printing each step. */
public class ChemTechExample {
    public static void main(String[] args) throws Exception {
        // This call must come first, because the registry entries and the overlay map read below
        // exist only once the mod has been loaded.
        FMLModContainer.load(ChemTech.class);
        System.out.println("registered: " + List.of(ForgeRegistries.ITEMS.getKey(ModItems.CHEMTANK.get()), ForgeRegistries.ITEMS.getKey(ModItems.CHEM_CARTRIDGE.get()),
                ForgeRegistries.MOB_EFFECTS.getKey(ModEffects.ORGAN_FAILURE.get()), ForgeRegistries.SOUND_EVENTS.getKey(ModSounds.ORGAN_FAILURE_HEARTBEAT.get()),
                ForgeRegistries.SOUND_EVENTS.getKey(ModSounds.CHEM_TANK_USE.get()), ForgeRegistries.MENU_TYPES.getKey(MenuRegistry.CHEM_TANK_MENU.get())));
        System.out.println("overlays: " + RegisterGuiOverlaysEvent.OVERLAYS.keySet());

        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level, "Steve");
        Minecraft minecraft = Minecraft.m_91087_();
        // The overlay reads the client player held here, not the server player, so it needs its
        // own LocalPlayer on a Level built with true, where ServerLevel passes false.
        minecraft.f_91074_ = new LocalPlayer(new Level(true), "Steve");

        ItemStack cartridge = new ItemStack(ModItems.CHEM_CARTRIDGE.get());
        // This builds a potion bottle carrying one effect for 600 ticks at amplifier 1. The tests
        // show a sneak-use putting a potion's effect on the player with the same amplifier and
        // duration.
        ItemStack potion = PotionUtils.m_43552_(new ItemStack(Items.f_42589_), List.of(new MobEffectInstance(MobEffects.f_19597_, 600, 1)));
        load(player, cartridge, potion);
        // The right-click inside load opened a menu screen through the client instance, which is
        // why f_91080_ is set here; the cartridge tooltip then counts the stored potion.
        System.out.println("screen: " + minecraft.f_91080_.getClass().getSimpleName() + "; cartridge: " + tooltip(cartridge));
        ItemStack tank = new ItemStack(ModItems.CHEMTANK.get());
        // The cartridge now carries its potion in its tag, so moving it into the tank nests the
        // potion two handlers deep.
        load(player, tank, cartridge);
        System.out.println("tank: " + tooltip(tank));

        // Sneaking turns the tank's right-click from opening its menu into injecting. The first
        // cartridge's effects go on the player, organ failure starts at amplifier 0 for 1200
        // ticks, the cartridge and one empty bottle per potion drop into the level, and the use
        // sound plays.
        player.m_20260_(true);
        tank.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        MobEffectInstance slowness = player.m_21124_(MobEffects.f_19597_);
        MobEffectInstance organFailure = player.m_21124_(ModEffects.ORGAN_FAILURE.get());
        System.out.println("sneak-used the tank: slowness amplifier " + slowness.m_19564_() + " for " + slowness.m_19557_()
                + " ticks; organ failure amplifier " + organFailure.m_19564_() + " for " + organFailure.m_19557_() + " ticks");
        System.out.println("dropped: " + level.entities.stream().map(e -> ForgeRegistries.ITEMS.getKey(((ItemEntity) e).m_32055_().m_41720_())).toList()
                + "; sounds: " + level.sounds.stream().map(ForgeRegistries.SOUND_EVENTS::getKey).toList());

        // The player's tick runs 400 times so the effect's per-tick work runs before health and
        // the remaining duration are printed.
        for (int tick = 0; tick < 400; tick++) player.m_8119_();
        System.out.println("after 400 ticks: health " + player.m_21223_() + ", organ failure " + organFailure.m_19557_() + " ticks left");

        // This copies the server player's effect onto the client player, because the overlay draws
        // nothing when the client player lacks it.
        minecraft.f_91074_.m_7292_(new MobEffectInstance(organFailure));
        GuiGraphics graphics = new GuiGraphics();
        RegisterGuiOverlaysEvent.OVERLAYS.get(new ResourceLocation("chemtech", "organ_failure")).render(null, graphics, 0, 427, 240);
        // This throws if the overlay drew nothing. When it draws, the blit spans the whole 427 by
        // 240 screen and records the tint in force at that moment.
        GuiGraphics.Blit blit = graphics.blits.get(0);
        System.out.println("overlay: " + blit.texture() + " " + blit.width() + "x" + blit.height() + ", tint " + List.of(blit.color()[0], blit.color()[1], blit.color()[2], blit.color()[3]));
    }

    /** Puts the item in hand and the load in slot 1, right-clicks, and shift-clicks the load (menu slot 55) in. */
    private static void load(ServerPlayer player, ItemStack held, ItemStack loaded) {
        player.m_150109_().m_6836_(0, held);
        player.m_150109_().m_6836_(1, loaded);
        // The right-click must come before the shift-click, because it is what puts the item's
        // menu in f_36096_. Index 55 is that menu's hotbar start, 54, plus inventory slot 1.
        held.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        player.f_36096_.m_7648_(player, 55);
    }

    /**
     * This collects the item's tooltip lines with a null level and the flag f_256752_ and returns
     * their plain strings, such as the count of stored potions.
     */
    private static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, null, lines, TooltipFlag.f_256752_);
        return lines.stream().map(Component::m_6111_).toList();
    }
}
