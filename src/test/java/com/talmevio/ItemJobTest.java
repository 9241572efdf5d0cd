/*
 * Tests the mod's item-bound enchantments and curses against a live Host. Each test gets a player
 * at (0, 64, 0) after one tick, then drives mining, killing, fishing, shearing, anvil, grindstone
 * and crafting through small helpers. Results are read from the level's entities, the player's
 * inventory, experience and exhaustion, or the last anvil event. Block-placing and spawning
 * helpers work next to the player's position.
 */
package com.talmevio;

import static com.talmevio.enchantment.ModEnchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The listener registered below passes true to receive cancelled events and runs at LOWEST
 * priority, so last holds each anvil event in its final state even after a cancel. It is
 * registered once, when the class loads, and keeps running across tests.
 */
class ItemJobTest extends HostTest {
    // The anvil's event as it left the bus, to read "cancelled or not".
    static AnvilUpdateEvent last;
    static { MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, AnvilUpdateEvent.class, e -> last = e); }
    static final ItemStack E = ItemStack.EMPTY;
    /**
     * Set fresh in up() before every test; all helpers act through this player.
     */
    ServerPlayer p;

    // One tick in: at game time 0 Hollowness cancels every orb near a player.
    @BeforeEach
    void up() { p = host.player(0, 64, 0); host.tick(); }

    /**
     * Returns the same stack it puts in the main hand, so a test keeps a handle on the held item
     * and can read it after use.
     */
    ItemStack hold(ItemStack s) { p.setItemSlot(EquipmentSlot.MAINHAND, s); return s; }
    void use(ItemStack s) { p.f_8941_.useItem(p, s, InteractionHand.MAIN_HAND); }
    /**
     * Passes d to m_41721_ and returns the same stack, so it nests inside builders such as sword
     * and cursed.
     */
    static ItemStack dmg(ItemStack s, int d) { s.m_41721_(d); return s; }
    static ItemStack sword(int d) { return dmg(new ItemStack(Items.IRON_SWORD), d); }
    /**
     * A new iron sword with Curse of Irreparability and 100 passed through dmg on every call, so
     * no two tests share one stack.
     */
    static ItemStack cursed() { return dmg(enchanted(Items.IRON_SWORD, CURSE_OF_IRREPARABILITY, 1), 100); }
    /**
     * Looks up the block named colour plus "_wool" (e.g. white_wool) and returns what its m_5456_
     * gives.
     */
    static Item wool(String c) { return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(c + "_wool")).m_5456_(); }
    /**
     * Scans every entity in the level, so drops left by earlier steps of the same test are counted
     * too.
     */
    List<ItemStack> drops() { return host.level.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_()).toList(); }
    int ground(Item i) { return drops().stream().filter(s -> s.m_41720_() == i).mapToInt(ItemStack::m_41613_).sum(); }
    /**
     * Sums m_20801_ over experience orbs; every other entity adds 0.
     */
    int orbs() { return host.level.getEntities().stream().mapToInt(e -> e instanceof ExperienceOrb o ? o.m_20801_() : 0).sum(); }
    int inv(Item i) { return p.m_150109_().countItem(i); }
    float ex() { return p.m_36324_().getExhaustionLevel(); }

    /**
     * Puts coal ore at (0, 63, 1), beside the player and one level down, then has the player's
     * f_8941_ act on it with the tool in hand.
     */
    void mine(ItemStack tool) {
        hold(tool);
        BlockPos b = new BlockPos(0, 63, 1);
        host.level.m_46597_(b, Blocks.COAL_ORE.m_49966_());
        host.level.m_213780_().setSeed(3); // 2 xp
        p.f_8941_.m_9280_(b);
    }
    /**
     * Spawns a new zombie at (1, 64, 0) with 1 health, so a single m_5706_ from the player with w
     * in hand is enough for it.
     */
    void kill(ItemStack w) { hold(w); var z = host.spawn(EntityType.ZOMBIE, 1, 64, 0); z.setHealth(1); p.m_5706_(z); }
    void fish(ItemStack rod) {
        hold(rod);
        p.setRot(0, 90);
        // Water at y 63 and 64 in the player's column, with pitch 90 looking down into it. The
        // first use casts, the tick lets the hook land, and the second use reels in.
        for (int y = 63; y < 65; y++) host.level.m_46597_(new BlockPos(0, y, 0), Blocks.WATER.m_49966_());
        use(rod);
        host.tick();
        use(rod);
    }
    /**
     * Fills the menu's slots directly and names the result "x", so every result is also a rename.
     * With an empty right slot this tests a rename alone.
     */
    AnvilMenu anvil(ItemStack l, ItemStack r) { var m = new AnvilMenu(p); m.left = l; m.right = r; m.itemName = "x"; m.createResult(); return m; }
    boolean repairs(ItemStack a, ItemStack b) {
        // a goes in slot 0 and b in slot 4 of a 3x3 grid; the method reports whether any crafting
        // recipe matches that grid.
        var g = new TransientCraftingContainer(3, 3);
        g.setItem(0, a);
        g.setItem(4, b);
        return host.level.m_7465_().m_44015_(RecipeType.CRAFTING, g, host.level).isPresent();
    }

    @Test
    void fragilityBreaksAWornItemAtTwoThirdsAndNotBefore() {
        // 159 and 160 sit either side of two thirds of 240, the iron chestplate's durability. The
        // first tick keeps the piece; the second removes it and the level records "break chest".
        ItemStack s = dmg(enchanted(Items.IRON_CHESTPLATE, CURSE_OF_FRAGILITY, 1), 159);
        p.setItemSlot(EquipmentSlot.CHEST, s);
        host.tick();
        assertEquals(1, p.m_6844_(EquipmentSlot.CHEST).m_41613_());
        s.m_41721_(160);
        host.tick();
        assertTrue(p.m_6844_(EquipmentSlot.CHEST).m_41619_());
        assertTrue(host.level.seen.contains("break chest"));
    }

    @Test
    void hollownessLeavesABlockBreakWithoutXp() {
        // The pickaxe still yields its coal, but none of the 2 xp that the seed in mine would
        // give.
        mine(enchanted(Items.IRON_PICKAXE, CURSE_OF_HOLLOWNESS, 1));
        assertEquals(1, ground(Items.COAL));
        assertEquals(0, orbs());
    }

    @Test
    void hollownessZeroesKillAndFishingXpButKeepsTheCatch() {
        // The sword kill and the trident thrown at a second zombie 3 blocks along +z each leave
        // one rotten flesh, hence 2. The throw needs one tick to land.
        kill(enchanted(Items.IRON_SWORD, CURSE_OF_HOLLOWNESS, 1));
        var z = host.spawn(EntityType.ZOMBIE, 0, 64, 3);
        z.setHealth(1);
        use(hold(enchanted(Items.TRIDENT, CURSE_OF_HOLLOWNESS, 1)));
        host.tick();
        assertFalse(z.m_6084_());
        assertEquals(2, ground(Items.ROTTEN_FLESH));
        fish(enchanted(Items.FISHING_ROD, CURSE_OF_HOLLOWNESS, 1));
        assertEquals(1, ground(Items.COD));
        // Adding orbs to the player's totalExperience catches xp whether it stayed on the ground
        // or reached the player.
        assertEquals(0, orbs() + p.totalExperience);
    }

    @Test
    void irreparabilityBlocksAnvilGrindstoneAndGridRepair() {
        // An undamaged sword as material gives an empty anvil result, and the grindstone and grid
        // refuse too. A plain damaged pair still matches in the grid, so the refusal comes from
        // the curse.
        assertTrue(anvil(cursed(), sword(0)).result.m_41619_());
        assertTrue(GrindstoneMenu.createResult(cursed(), sword(50)).m_41619_());
        assertFalse(repairs(sword(50), cursed()));
        assertTrue(repairs(sword(50), sword(100)));
    }

    @Test
    void irreparabilityLetsRenamesOtherItemsAndALoneGrindstoneSlotThrough() {
        // A rename alone passes. A diamond, not iron's repair material, reaches the lowest
        // listener uncancelled, while an iron ingot is refused. The grindstone takes the cursed
        // sword alone, but not beside another sword, in either slot.
        assertFalse(anvil(cursed(), E).result.m_41619_());
        anvil(cursed(), new ItemStack(Items.DIAMOND));
        assertFalse(last.isCanceled());
        assertTrue(anvil(cursed(), new ItemStack(Items.IRON_INGOT)).result.m_41619_());
        assertFalse(GrindstoneMenu.createResult(cursed(), E).m_41619_());
        assertTrue(GrindstoneMenu.createResult(sword(50), cursed()).m_41619_());
    }

    @Test
    void irreparabilityUndoesOnlyADropInDamageWhileWorn() {
        // Starting at 40, lowering the value to 30 is put back to 40 on the next tick, while
        // raising it to 50 stays; only a drop is undone.
        ItemStack a = dmg(enchanted(Items.IRON_CHESTPLATE, CURSE_OF_IRREPARABILITY, 1), 40);
        p.setItemSlot(EquipmentSlot.CHEST, a);
        host.tick();
        a.m_41721_(30);
        host.tick();
        assertEquals(40, a.m_41773_());
        a.m_41721_(50);
        host.tick();
        assertEquals(50, a.m_41773_());
    }

    @Test
    void permanenceCancelsEvenARenameOfTheCursedItem() {
        // Even with the right slot empty the cursed sword gives no result, whereas a plain sword
        // renamed to "x" does.
        assertTrue(anvil(enchanted(Items.IRON_SWORD, CURSE_OF_PERMANENCE, 1), E).result.m_41619_());
        assertFalse(anvil(sword(0), E).result.m_41619_());
    }

    @Test
    void dexterityRaisesAttackSpeedInTheMainHandOnly() {
        // Level 2 is expected to multiply by 1.2: in the main hand the sword's 1.6 becomes 1.92,
        // while from the off hand the reading is the player's 4 alone.
        ItemStack s = enchanted(Items.IRON_SWORD, DEXTERITY, 2);
        p.setItemSlot(EquipmentSlot.OFFHAND, s);
        assertEquals(4, p.m_21051_(Attributes.f_22283_).getValue(), 1e-9);
        p.setItemSlot(EquipmentSlot.OFFHAND, E);
        hold(s);
        assertEquals(1.6 * 1.2, p.m_21051_(Attributes.f_22283_).getValue(), 1e-9);
    }

    @Test
    void rainbowShearsDropWoolOfRandomColours() {
        var s = host.spawn(EntityType.SHEEP, 1, 64, 0);
        // Seed 1 on the sheep's m_217043_ fixes the colours and count. Afterwards the shears read
        // 1 from m_41773_, no white wool drops, and 1 to 3 items lie on the ground.
        s.m_217043_().setSeed(1);
        ItemStack sh = hold(enchanted(Items.SHEARS, RAINBOW, 1));
        p.interactOn(s, InteractionHand.MAIN_HAND);
        assertTrue(s.isSheared());
        assertEquals(1, sh.m_41773_());
        assertEquals(0, ground(wool("white")));
        assertTrue(drops().size() >= 1 && drops().size() <= 3);
    }

    @Test
    void rainbowNeedsEnchantedShearsAndASheepReadyForShearing() {
        var s = host.spawn(EntityType.SHEEP, 1, 64, 0);
        hold(new ItemStack(Items.SHEARS));
        p.interactOn(s, InteractionHand.MAIN_HAND);
        // n counts everything the plain shears dropped, all white wool. The rainbow shears then
        // meet an already sheared sheep and must add no drop or change m_41773_.
        int n = drops().size();
        assertTrue(n > 0 && ground(wool("white")) == n);
        ItemStack sh = hold(enchanted(Items.SHEARS, RAINBOW, 1));
        p.interactOn(s, InteractionHand.MAIN_HAND);
        assertEquals(n, drops().size());
        assertEquals(0, sh.m_41773_());
    }

    @Test
    void rejuvenateHealsAHurtWellFedPlayerBySummedLevels() {
        // Levels 4 and 2 add to 6, so one tick should heal 0.0125 × 6 × 0.025 = 0.001875, with
        // exhaustion 6 × 0.001875 = 0.01125.
        p.setItemSlot(EquipmentSlot.CHEST, enchanted(Items.IRON_CHESTPLATE, REJUVENATE, 4));
        p.setItemSlot(EquipmentSlot.FEET, enchanted(Items.IRON_BOOTS, REJUVENATE, 2));
        p.setHealth(10);
        p.m_36324_().setFoodLevel(18);
        host.tick();
        float heal = 0.0125F * 6 * 0.025F;
        assertEquals(10 + heal, p.getHealth(), 1e-6);
        assertEquals(6 * heal, ex(), 1e-6);
    }

    @Test
    void rejuvenateNeedsHurtFedAndNaturalRegeneration() {
        // Three failing states in turn: full health, food 17 (one below the 18 that works), then
        // food 20 with game rule f_46139_ off. Health stays 10 and exhaustion 0 throughout.
        p.setItemSlot(EquipmentSlot.CHEST, enchanted(Items.IRON_CHESTPLATE, REJUVENATE, 4));
        host.tick();
        assertEquals(0, ex());
        p.setHealth(10);
        p.m_36324_().setFoodLevel(17);
        host.tick();
        p.m_36324_().setFoodLevel(20);
        host.level.m_46469_().set(GameRules.f_46139_, false);
        host.tick();
        assertEquals(10, p.getHealth());
        assertEquals(0, ex());
    }

    @Test
    void telekinesisPutsABlocksDropAndXpIntoThePlayer() {
        // Both the coal and the 2 xp fixed by the seed in mine go straight to the player, leaving
        // nothing in the level.
        mine(enchanted(Items.IRON_PICKAXE, TELEKINESIS, 1));
        assertEquals(1, inv(Items.COAL));
        assertEquals(2, p.totalExperience);
        assertEquals(0, drops().size() + orbs());
    }

    @Test
    void telekinesisTakesKillsWoolAndCatchesButLeavesWhatDoesNotFit() {
        ItemStack sw = enchanted(Items.IRON_SWORD, TELEKINESIS, 1);
        kill(sw);
        // 5 is the zombie's xp, taken in along with its flesh.
        assertEquals(1, inv(Items.ROTTEN_FLESH));
        assertEquals(5, p.totalExperience);
        var s = host.spawn(EntityType.SHEEP, 1, 64, 0);
        hold(enchanted(Items.SHEARS, TELEKINESIS, 1));
        p.interactOn(s, InteractionHand.MAIN_HAND);
        assertTrue(inv(wool("white")) > 0);
        fish(enchanted(Items.FISHING_ROD, TELEKINESIS, 1));
        assertEquals(1, inv(Items.COD));
        // Fishing xp is only checked as being above the 5 from the kill.
        assertTrue(p.totalExperience > 5);
        assertEquals(0, drops().size() + orbs());
        // Every slot full of 64 cobblestone leaves no room. The second kill and block break drop
        // their items on the ground, while their 5 + 2 = 7 xp still reaches the player.
        p.m_150109_().items.replaceAll(x -> new ItemStack(Items.COBBLESTONE, 64));
        host.tick();
        int xp = p.totalExperience;
        kill(sw);
        mine(enchanted(Items.IRON_PICKAXE, TELEKINESIS, 1));
        assertEquals(1, ground(Items.ROTTEN_FLESH));
        assertEquals(1, ground(Items.COAL));
        assertEquals(xp + 7, p.totalExperience);
    }
}
