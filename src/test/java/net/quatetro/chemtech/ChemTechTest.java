/*
 * JUnit tests that drive the mod the way the game would. Before each test the mod is reloaded and
 * the client player is set as Minecraft's player. The helpers then put stacks in hand, right-click
 * them, shift-click menu slots and sneak-use the tank. Assertions read back registry entries, the
 * item-handler capability of stacks, potion effects, entities and sounds recorded by the level,
 * client particles and the blits recorded by GuiGraphics.
 */
package net.quatetro.chemtech;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;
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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.quatetro.chemtech.client.HallucinationManager;
import net.quatetro.chemtech.client.OrganFailureRenderer;
import net.quatetro.chemtech.effect.ModEffects;
import net.quatetro.chemtech.effect.OrganFailureEffect;
import net.quatetro.chemtech.item.ModItems;
import net.quatetro.chemtech.menu.MenuRegistry;
import net.quatetro.chemtech.screen.ChemTankScreen;
import net.quatetro.chemtech.sound.ModSounds;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChemTechTest {
    /**
     * These fields are fresh for every test, because JUnit builds a new instance per test method.
     * The client player lives on its own client Level, so its sounds and particles stay apart from
     * the server level's lists.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level, "Alex");
    private final LocalPlayer localPlayer = new LocalPlayer(new Level(true), "Alex");

    @BeforeEach
    void startMod() throws ReflectiveOperationException {
        // The mod is reloaded each time, and the single shared Minecraft instance is pointed at
        // this test's client player, which the overlay and client ticks read.
        FMLModContainer.load(ChemTech.class);
        Minecraft.m_91087_().f_91074_ = localPlayer;
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("chemtech", path);
    }

    private static ItemStack potion() {
        // The potion carries one effect for 600 ticks at amplifier 1, and
        // sneakUseInjectsTheFirstCartridge expects amplifier 1 back on the player.
        return PotionUtils.m_43552_(new ItemStack(Items.f_42589_), List.of(new MobEffectInstance(MobEffects.f_19610_, 600, 1)));
    }

    private static IItemHandler handler(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
    }

    private static ItemStack filled(RegistryObject<Item> item, ItemStack... contents) {
        ItemStack stack = new ItemStack(item.get());
        // The contents are written into handler slots 0, 1 and onward in order, with no menu
        // involved.
        for (int slot = 0; slot < contents.length; slot++) handler(stack).setStackInSlot(slot, contents[slot]);
        return stack;
    }

    private void rightClick(ItemStack held) {
        // This always overwrites inventory slot 0 and uses the server level.
        player.m_150109_().m_6836_(0, held);
        held.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    /** Right-clicks the held item, then shift-clicks inventory slot 1 (menu slot 55). */
    private void shiftClickIn(ItemStack held, ItemStack loaded) {
        // The load is placed before the menu opens; the shift-click then acts on whatever menu the
        // right-click left in f_36096_.
        player.m_150109_().m_6836_(1, loaded);
        rightClick(held);
        player.f_36096_.m_7648_(player, 55);
    }

    private void sneakUse(ItemStack tank) {
        // The flag is never cleared, so any later right-click in the same test also sneak-uses.
        player.m_20260_(true);
        rightClick(tank);
    }

    private static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, null, lines, TooltipFlag.f_256752_);
        return lines.stream().map(Component::m_6111_).toList();
    }

    private MobEffectInstance organFailure() {
        return player.m_21124_(ModEffects.ORGAN_FAILURE.get());
    }

    @Test
    void startRegistersEveryEntryAndTheOverlay() {
        // Every id sits under the chemtech namespace, and assertSame checks that the registry
        // hands back the very object each RegistryObject holds.
        assertSame(ModItems.CHEMTANK.get(), ForgeRegistries.ITEMS.getValue(id("chemtank")));
        assertSame(ModItems.CHEM_CARTRIDGE.get(), ForgeRegistries.ITEMS.getValue(id("chem_cartridge")));
        assertInstanceOf(OrganFailureEffect.class, ForgeRegistries.MOB_EFFECTS.getValue(id("organ_failure")));
        assertSame(ModSounds.ORGAN_FAILURE_HEARTBEAT.get(), ForgeRegistries.SOUND_EVENTS.getValue(id("organ_failure_heartbeat")));
        assertSame(ModSounds.CHEM_TANK_USE.get(), ForgeRegistries.SOUND_EVENTS.getValue(id("chem_tank_use")));
        assertSame(MenuRegistry.CHEM_TANK_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(id("chem_tank")));
        assertInstanceOf(OrganFailureRenderer.class, RegisterGuiOverlaysEvent.OVERLAYS.get(id("organ_failure")));
    }

    @Test
    void cartridgeKeepsAShiftClickedPotionInItsTag() {
        ItemStack cartridge = new ItemStack(ModItems.CHEM_CARTRIDGE.get());
        shiftClickIn(cartridge, potion());
        // Slot 1 empties. The contents are read from a copy, which shows they live in the
        // Inventory tag and not only in the live stack.
        assertTrue(player.m_150109_().m_8020_(1).m_41619_());
        assertTrue(cartridge.m_41783_().m_128441_("Inventory"));
        assertSame(Items.f_42589_, handler(cartridge.m_41777_()).getStackInSlot(0).m_41720_());
    }

    @Test
    void tankKeepsAShiftClickedCartridgeInItsTag() {
        ItemStack tank = new ItemStack(ModItems.CHEMTANK.get());
        shiftClickIn(tank, filled(ModItems.CHEM_CARTRIDGE, potion()));
        // The copied tank still yields the cartridge, and that cartridge's own handler still
        // yields the potion, so the tags nest two levels deep.
        ItemStack loaded = handler(tank.m_41777_()).getStackInSlot(0);
        assertSame(Items.f_42589_, handler(loaded).getStackInSlot(0).m_41720_());
    }

    @Test
    void slotsRefuseWhatTheirTagLacks() {
        ItemStack bottle = new ItemStack(Items.f_42590_);
        shiftClickIn(new ItemStack(ModItems.CHEM_CARTRIDGE.get()), bottle);
        // assertSame shows that the refused bottle is still the very stack in slot 1; the tank
        // below likewise refuses a bare potion.
        assertSame(bottle, player.m_150109_().m_8020_(1));

        ItemStack tank = new ItemStack(ModItems.CHEMTANK.get());
        shiftClickIn(tank, potion());
        assertTrue(handler(tank).getStackInSlot(0).m_41619_());
    }

    @Test
    void shiftClickMovesAPotionBackToTheInventory() {
        ItemStack cartridge = filled(ModItems.CHEM_CARTRIDGE, potion());
        rightClick(cartridge);
        // Menu slot 0 is handler slot 0. The cartridge is held in hotbar slot 0 and filling runs
        // in reverse, so the potion goes to menu slot 62, which is inventory slot 8.
        player.f_36096_.m_7648_(player, 0);
        assertSame(Items.f_42589_, player.m_150109_().m_8020_(8).m_41720_());
        assertTrue(handler(cartridge.m_41777_()).getStackInSlot(0).m_41619_());
    }

    @Test
    void tooltipsCountWhatIsStored() {
        ItemStack twoPotions = filled(ModItems.CHEM_CARTRIDGE, potion(), potion());
        // The tank below holds this two-potion cartridge and a one-potion cartridge, so its
        // tooltip counts 2 cartridges and 2 + 1 = 3 potions.
        assertEquals(List.of("RIGHT CLICK to open", "2 potions stored"), tooltip(twoPotions));
        ItemStack tank = filled(ModItems.CHEMTANK, twoPotions, filled(ModItems.CHEM_CARTRIDGE, potion()));
        assertEquals(List.of("RIGHT CLICK to load cartridges", "SHIFT + RIGHT CLICK to use", "2 cartridges stored", "3 total potions"),
                tooltip(tank));
    }

    @Test
    void sneakUseInjectsTheFirstCartridge() {
        ItemStack weakness = PotionUtils.m_43552_(new ItemStack(Items.f_42589_), List.of(new MobEffectInstance(MobEffects.f_19613_, 300, 0)));
        ItemStack tank = filled(ModItems.CHEMTANK, filled(ModItems.CHEM_CARTRIDGE, potion(), weakness));
        sneakUse(tank);
        // Each potion's effect lands unchanged: amplifier 1 from potion(), and 300 ticks from the
        // weakness potion built above.
        assertEquals(1, player.m_21124_(MobEffects.f_19610_).m_19564_());
        assertEquals(300, player.m_21124_(MobEffects.f_19613_).m_19557_());
        assertEquals(List.of(0, 1200), List.of(organFailure().m_19564_(), organFailure().m_19557_()));
        assertTrue(handler(tank).getStackInSlot(0).m_41619_());
        // The emptied cartridge drops first, then one empty bottle per injected potion (two here),
        // and the use sound plays once.
        assertEquals(List.of(ModItems.CHEM_CARTRIDGE.get(), Items.f_42590_, Items.f_42590_),
                level.entities.stream().map(entity -> ((ItemEntity) entity).m_32055_().m_41720_()).toList());
        assertEquals(List.of(ModSounds.CHEM_TANK_USE.get()), level.sounds);
    }

    @Test
    void repeatedUseEscalatesOrganFailureUpToFour() {
        ItemStack tank = filled(ModItems.CHEMTANK, filled(ModItems.CHEM_CARTRIDGE, potion()),
                filled(ModItems.CHEM_CARTRIDGE, potion()), filled(ModItems.CHEM_CARTRIDGE, potion()));
        sneakUse(tank);
        sneakUse(tank);
        // After two uses organ failure is at amplifier 1 for 2400 ticks; so far the numbers fit
        // duration = (amplifier + 1) * 1200.
        assertEquals(List.of(1, 2400), List.of(organFailure().m_19564_(), organFailure().m_19557_()));
        player.m_7292_(new MobEffectInstance(ModEffects.ORGAN_FAILURE.get(), 100, 4));
        // Starting from amplifier 4, this use stays at 4 instead of rising to 5, with 5 * 1200 =
        // 6000 ticks.
        sneakUse(tank);
        assertEquals(List.of(4, 6000), List.of(organFailure().m_19564_(), organFailure().m_19557_()));
    }

    @Test
    void emptyLoadsOnlyPlayTheSound() {
        sneakUse(new ItemStack(ModItems.CHEMTANK.get()));
        assertEquals(List.of(ModSounds.CHEM_TANK_USE.get()), level.sounds);

        // A cartridge with no potions is still taken out of the tank, yet nothing drops and no
        // organ failure starts.
        ItemStack tank = filled(ModItems.CHEMTANK, new ItemStack(ModItems.CHEM_CARTRIDGE.get()));
        sneakUse(tank);
        assertTrue(handler(tank).getStackInSlot(0).m_41619_());
        assertTrue(level.entities.isEmpty());
        assertNull(organFailure());
    }

    @Test
    void organFailureAtAmplifierFiveBringsEverySymptom() {
        // Amplifier 5 is set directly here; in repeatedUseEscalatesOrganFailureUpToFour, use alone
        // stops at 4.
        player.m_7292_(new MobEffectInstance(ModEffects.ORGAN_FAILURE.get(), 1000, 5));
        // f_19797_ is set to 399 before a single tick, and after that tick health reads 16.5 and
        // two effects are at amplifier 4.
        player.f_19797_ = 399;
        player.m_8119_();
        assertEquals(16.5f, player.m_21223_());
        assertEquals(4, player.m_21124_(MobEffects.f_19604_).m_19564_());
        assertEquals(4, player.m_21124_(MobEffects.f_19597_).m_19564_());
        // A single tick from 599 adds the f_19613_ effect at amplifier 3 as well as the f_19610_
        // effect.
        player.f_19797_ = 599;
        player.m_8119_();
        assertEquals(3, player.m_21124_(MobEffects.f_19613_).m_19564_());
        assertTrue(player.m_21023_(MobEffects.f_19610_));

        // The client copy has no symptoms until it rolls its own.
        localPlayer.m_7292_(new MobEffectInstance(ModEffects.ORGAN_FAILURE.get(), 1000, 5));
        // A tick from 479 leaves the client level without particles; a tick from 799 spawns seven
        // particles and plays the heartbeat sound into that client level.
        localPlayer.f_19797_ = 479;
        localPlayer.m_8119_();
        assertTrue(localPlayer.m_9236_().particles.isEmpty());
        localPlayer.f_19797_ = 799;
        localPlayer.m_8119_();
        assertEquals(7, localPlayer.m_9236_().particles.size());
        assertEquals(List.of(ModSounds.ORGAN_FAILURE_HEARTBEAT.get()), localPlayer.m_9236_().sounds);

        // A level 1 reroll clears the later symptoms, so nausea and slowness are not renewed.
        player.m_7292_(new MobEffectInstance(ModEffects.ORGAN_FAILURE.get(), 1000, 0));
        player.f_19797_ = 799;
        player.m_8119_();
        assertEquals(List.of(4, 4), List.of(player.m_21124_(MobEffects.f_19604_).m_19564_(), player.m_21124_(MobEffects.f_19597_).m_19564_()));
    }

    @Test
    void hallucinationIsAHiddenMonsterNamedAfterThePlayer() {
        // With 16, no monster appears in 100 calls; the loop below stops at the first monster that
        // 0 produces.
        for (int i = 0; i < 100; i++) HallucinationManager.spawnHallucination(player, level, 16);
        assertTrue(level.entities.isEmpty());

        for (int i = 0; i < 100 && level.entities.isEmpty(); i++) HallucinationManager.spawnHallucination(player, level, 0);
        Monster monster = (Monster) level.entities.get(0);
        // The monster must be one of four entity types, lie 15 to 25 away by the hypotenuse of
        // m_20185_ and m_20189_, have both m_20145_ and m_21525_ true, and carry the player's
        // name.
        assertTrue(List.of(EntityType.f_20501_, EntityType.f_20524_, EntityType.f_20558_, EntityType.f_20479_).contains(monster.m_6095_()));
        double distance = Math.hypot(monster.m_20185_(), monster.m_20189_());
        assertTrue(distance >= 15 && distance <= 25, "distance " + distance);
        assertTrue(monster.m_20145_() && monster.m_21525_());
        assertEquals("Alex", monster.m_7755_().m_6111_());
    }

    @Test
    void overlayTintsTheScreenByLevelOnlyWithTheEffect() {
        GuiGraphics graphics = new GuiGraphics();
        // With no effect on the client player, the overlay draws nothing.
        RegisterGuiOverlaysEvent.OVERLAYS.get(id("organ_failure")).render(null, graphics, 0, 320, 240);
        assertTrue(graphics.blits.isEmpty());

        localPlayer.m_7292_(new MobEffectInstance(ModEffects.ORGAN_FAILURE.get(), 1200, 1));
        RegisterGuiOverlaysEvent.OVERLAYS.get(id("organ_failure")).render(null, graphics, 0, 320, 240);
        GuiGraphics.Blit blit = graphics.blits.get(0);
        assertEquals(List.of(id("textures/misc/organ_failure_overlay.png"), 0, 0, 320, 240), List.of(blit.texture(), blit.x(), blit.y(), blit.width(), blit.height()));
        // At amplifier 1 the tint is 0.225 for red, blue and alpha and 0 for green. The recorded
        // color is its own array, so resetting the shader color afterwards does not change it.
        assertArrayEquals(new float[] {0.225f, 0, 0.225f, 0.225f}, blit.color(), 1e-6f);
        // After drawing, the shader color is back to white and blending is off.
        assertArrayEquals(new float[] {1, 1, 1, 1}, RenderSystem.getShaderColor());
        assertFalse(RenderSystem.blend);
    }

    @Test
    void menuScreenDrawsThePanelCentred() {
        rightClick(new ItemStack(ModItems.CHEMTANK.get()));
        ChemTankScreen screen = (ChemTankScreen) Minecraft.m_91087_().f_91080_;
        // At 400 by 300, the 176 by 166 panel is centred at ((400 - 176) / 2, (300 - 166) / 2) =
        // (112, 67).
        screen.m_6575_(Minecraft.m_91087_(), 400, 300);
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        GuiGraphics.Blit blit = graphics.blits.get(0);
        assertEquals(List.of(new ResourceLocation("minecraft", "textures/gui/container/shulker_box.png"), 112, 67, 176, 166),
                List.of(blit.texture(), blit.x(), blit.y(), blit.width(), blit.height()));
    }
}
