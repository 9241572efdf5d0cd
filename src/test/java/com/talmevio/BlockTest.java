/*
 * Exercises block-related enchantments end to end. Each test places blocks through small
 * coordinate helpers, breaks them as a ServerPlayer, then reads back blocks, item entities,
 * experience orbs and tool damage. Every helper reads and writes host.level through the inherited
 * host field. clear() removes non-player entities between phases so that counts from one phase
 * don't carry into the next. The PlacedLogStore tests restart the host and reassign host.
 */
package com.talmevio;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.talmevio.block.ModBlocks;
import com.talmevio.data.PlacedLogStore;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import standin.Host;

class BlockTest extends HostTest {
    /**
     * Puts the player at 0.5, 64, 0.5, the middle of the column above 0,63,0, and places the tool
     * in the main hand, where SmeltingTouchHandler reads it.
     */
    private ServerPlayer p(ItemStack tool) {
        ServerPlayer player = host.player(0.5, 64, 0.5);
        player.setItemSlot(EquipmentSlot.MAINHAND, tool);
        return player;
    }

    private static BlockPos b(int x, int y, int z) { return new BlockPos(x, y, z); }
    /**
     * Writes the block's default state; the overload below takes a prepared state, such as wheat
     * of a given age.
     */
    private void set(Block block, int x, int y, int z) { host.level.m_46597_(b(x, y, z), block.m_49966_()); }
    private void set(BlockState s, int x, int y, int z) { host.level.m_46597_(b(x, y, z), s); }
    private Block at(int x, int y, int z) { return host.level.m_8055_(b(x, y, z)).m_60734_(); }
    private void brk(ServerPlayer pl, int x, int y, int z) { pl.f_8941_.m_9280_(b(x, y, z)); }
    private static BlockState age(Block block, IntegerProperty pr, int a) { return block.m_49966_().m_61124_(pr, a); }
    /**
     * Reads the age property through a CropBlock cast of f_50092_, so wheat(7) and wheat(3) are
     * that block at those ages.
     */
    private static BlockState wheat(int a) { return age(Blocks.f_50092_, ((CropBlock) Blocks.f_50092_).age, a); }
    /**
     * ServerPlayer entities are kept so that the player used by later brk calls stays in the
     * level.
     */
    private void clear() { host.level.getEntities().stream().filter(e -> !(e instanceof ServerPlayer)).forEach(e -> e.discard()); }

    private int count(Item item) {
        // Sums stack sizes rather than entities, so one entity holding 3 items counts as 3.
        return host.level.getEntities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == item)
                .mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum();
    }

    private List<Integer> orbs() {
        // Collects each orb's m_20801_ value in entity order. Tests compare the whole list, so
        // List.of(1) means exactly one orb carrying 1.
        return host.level.getEntities().stream().filter(e -> e instanceof ExperienceOrb).map(e -> ((ExperienceOrb) e).m_20801_()).toList();
    }

    private void wall(Block block) {
        // Fills a vertical 3x3 at z 2, with x from -1 to 1 and y from 63 to 65, centred on 0,64,2
        // in front of the player.
        for (int x = -1; x <= 1; x++) for (int y = 63; y <= 65; y++) set(block, x, y, 2);
    }

    @Test
    void delicateKeepsStems() {
        ServerPlayer pl = p(enchanted(Items.IRON_AXE, ModEnchantments.DELICATE, 1));
        set(Blocks.MELON_STEM, 0, 63, 3);
        set(Blocks.ATTACHED_MELON_STEM, 1, 63, 3);
        brk(pl, 0, 63, 3);
        brk(pl, 1, 63, 3);
        assertEquals(Blocks.MELON_STEM, at(0, 63, 3));
        assertEquals(Blocks.ATTACHED_MELON_STEM, at(1, 63, 3));
    }

    @Test
    void excavationBreaksTheFloorAround() {
        ServerPlayer pl = p(enchanted(Items.IRON_PICKAXE, ModEnchantments.EXCAVATION, 1));
        // Pitch 90 looks straight down, so the area is the horizontal 3x3 at y 63. The stone left
        // at 0,62,0 shows that the area does not go deeper.
        pl.setRot(0, 90);
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) set(Blocks.STONE, x, 63, z);
        set(Blocks.STONE, 0, 62, 0);
        brk(pl, 0, 63, 0);
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) assertEquals(Blocks.AIR, at(x, 63, z));
        assertEquals(Blocks.STONE, at(0, 62, 0));
        // Nine cobblestone: one from the aimed block and one from each of its eight neighbours.
        assertEquals(9, count(Items.COBBLESTONE));
    }

    @Test
    void sneakingBreaksStemsAndStopsTheArea() {
        ServerPlayer pl = p(enchanted(Items.IRON_AXE, ModEnchantments.DELICATE, 1));
        // While sneaking, the Delicate axe breaks the stem it protected in delicateKeepsStems, and
        // the Excavation pickaxe takes only the aimed block instead of the 3x3.
        pl.setShiftKeyDown(true);
        set(Blocks.MELON_STEM, 0, 63, 3);
        brk(pl, 0, 63, 3);
        assertEquals(Blocks.AIR, at(0, 63, 3));
        pl.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.IRON_PICKAXE, ModEnchantments.EXCAVATION, 1));
        wall(Blocks.STONE);
        brk(pl, 0, 64, 2);
        assertEquals(Blocks.AIR, at(0, 64, 2));
        assertEquals(Blocks.STONE, at(0, 65, 2));
        assertEquals(Blocks.STONE, at(1, 64, 2));
    }

    @Test
    void excavationPlaneFollowsTheFaceAndTheTool() {
        ServerPlayer pl = p(enchanted(Items.IRON_PICKAXE, ModEnchantments.EXCAVATION, 1));
        // Pitch 0 faces the wall, so the plane is the vertical 3x3 at z 2. The stone behind it at
        // z 3 must survive.
        pl.setRot(0, 0);
        wall(Blocks.STONE);
        set(Blocks.DIRT, 1, 65, 2);
        set(Blocks.STONE, 0, 64, 3);
        brk(pl, 0, 64, 2);
        for (int x = -1; x <= 1; x++) for (int y = 63; y <= 65; y++) if (x != 1 || y != 65) assertEquals(Blocks.AIR, at(x, y, 2));
        // The dirt inside the area stays, so the area takes only blocks that suit the pickaxe.
        assertEquals(Blocks.DIRT, at(1, 65, 2));
        assertEquals(Blocks.STONE, at(0, 64, 3));
    }

    @Test
    void harvestingRollsMatureWheatWithFortune() {
        ServerPlayer pl = p(enchanted(Items.IRON_HOE, ModEnchantments.HARVESTING, 3));
        // A fixed seed makes the rolls repeatable. With Harvesting 3, four mature wheat must give
        // more than four f_42405_ and at least four f_42404_.
        host.level.m_213780_().setSeed(7);
        for (int x = 0; x < 4; x++) { set(wheat(7), x, 63, 3); brk(pl, x, 63, 3); }
        for (int x = 0; x < 4; x++) assertEquals(Blocks.AIR, at(x, 63, 3));
        assertTrue(count(Items.f_42405_) > 4);
        assertTrue(count(Items.f_42404_) >= 4);
    }

    @Test
    void harvestingLeavesYoungCropsAndTakesCaneFromTheBrokenOneUp() {
        ServerPlayer pl = p(enchanted(Items.IRON_HOE, ModEnchantments.HARVESTING, 3));
        set(wheat(3), 0, 63, 3);
        brk(pl, 0, 63, 3);
        assertEquals(Blocks.AIR, at(0, 63, 3));
        // A young crop still breaks, but it yields no f_42405_ and a single f_42404_.
        assertEquals(0, count(Items.f_42405_));
        assertEquals(1, count(Items.f_42404_));
        for (int y = 64; y <= 66; y++) set(Blocks.SUGAR_CANE, 2, y, 3);
        // Breaking the middle of a three-high cane at y 65 takes that block and the one above it,
        // leaves the base at y 64, and drops at least two f_41909_.
        brk(pl, 2, 65, 3);
        assertEquals(Blocks.SUGAR_CANE, at(2, 64, 3));
        assertEquals(Blocks.AIR, at(2, 65, 3));
        assertEquals(Blocks.AIR, at(2, 66, 3));
        assertTrue(count(Items.f_41909_) >= 2);
    }

    private ServerPlayer walker() {
        set(Blocks.STONE, 0, 63, 0);
        ServerPlayer pl = p(ItemStack.EMPTY);
        pl.setItemSlot(EquipmentSlot.FEET, enchanted(Items.IRON_BOOTS, ModEnchantments.MAGMA_WALKER, 1));
        set(Blocks.f_49991_, 1, 63, 0);
        host.tick(2);
        return pl;
    }

    @Test
    void magmaWalkerTurnsLavaToBasalt() {
        walker();
        assertEquals(ModBlocks.FADING_BASALT.get(), at(1, 63, 0));
    }

    @Test
    void magmaWalkerTakesOnlyOpenSourcesNearAMovingWearer() {
        set(Blocks.f_49991_, 0, 63, 1);
        set(Blocks.STONE, 0, 64, 1);
        set(age(Blocks.f_49991_, LiquidBlock.f_54688_, 1), -1, 63, 0);
        set(Blocks.f_49991_, 3, 63, 0);
        ServerPlayer pl = walker();
        assertEquals(Blocks.f_49991_, at(0, 63, 1));
        assertEquals(Blocks.f_49991_, at(3, 63, 0));
        set(Blocks.f_49991_, 0, 63, -1);
        host.tick();
        // A source added beside a still wearer is unchanged after one tick. After the move to
        // 1.5,64,0.5, it converts together with 3,63,0, which is now within range.
        assertEquals(Blocks.f_49991_, at(0, 63, -1));
        pl.setPos(1.5, 64, 0.5);
        host.tick();
        assertEquals(ModBlocks.FADING_BASALT.get(), at(0, 63, -1));
        assertEquals(ModBlocks.FADING_BASALT.get(), at(3, 63, 0));
        assertEquals(Blocks.f_49991_, at(-1, 63, 0));
        // After 200 more ticks, the FADING_BASALT at 1,63,0 has become f_49991_ again.
        host.tick(200);
        assertEquals(Blocks.f_49991_, at(1, 63, 0));
    }

    @Test
    void smeltingTouchAndWisdomOnBreak() {
        ItemStack smelting = enchanted(Items.IRON_PICKAXE, ModEnchantments.SMELTING_TOUCH, 1);
        ServerPlayer pl = p(smelting);
        set(Blocks.IRON_ORE, 0, 63, 3);
        brk(pl, 0, 63, 3);
        assertEquals(Blocks.AIR, at(0, 63, 3));
        // One ingot and no raw iron shows the drop was smelted. List.of(1) is the single orb, and
        // m_41773_ of 1 is the one point charged by SmeltingTouchHandler.
        assertEquals(1, count(Items.IRON_INGOT));
        assertEquals(0, count(Items.RAW_IRON));
        assertEquals(List.of(1), orbs());
        assertEquals(1, smelting.m_41773_());
        clear();
        ItemStack wisdom = enchanted(Items.IRON_PICKAXE, ModEnchantments.WISDOM, 3);
        pl.setItemSlot(EquipmentSlot.MAINHAND, wisdom);
        // The seed keeps the ten coal breaks repeatable. The test needs some orbs, none of value
        // 1, and ten points of tool wear.
        host.level.m_213780_().setSeed(3);
        for (int x = 1; x <= 10; x++) { set(Blocks.COAL_ORE, x, 63, 3); brk(pl, x, 63, 3); }
        assertFalse(orbs().isEmpty());
        assertFalse(orbs().contains(1), orbs().toString());
        assertEquals(10, wisdom.m_41773_());
    }

    @Test
    void wrongToolBreaksAsUsualWithoutDropsOrXp() {
        // Neither an axe with Wisdom nor a shovel with Smelting Touch can take coal ore's drops.
        // The ore still breaks, but it leaves no coal and no orbs.
        ServerPlayer pl = p(enchanted(Items.IRON_AXE, ModEnchantments.WISDOM, 3));
        for (int x = 1; x <= 10; x++) { set(Blocks.COAL_ORE, x, 63, 3); brk(pl, x, 63, 3); }
        pl.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.IRON_SHOVEL, ModEnchantments.SMELTING_TOUCH, 1));
        for (int x = 1; x <= 10; x++) { set(Blocks.COAL_ORE, x, 63, 4); brk(pl, x, 63, 4); }
        assertEquals(Blocks.AIR, at(10, 63, 4));
        assertEquals(0, count(Items.COAL));
        assertEquals(List.of(), orbs());
    }

    @Test
    void smeltingKeepsUnsmeltableDropsBoostsXpAndTakesExcavatedBlocks() {
        ItemStack tool = enchanted(Items.IRON_PICKAXE, ModEnchantments.SMELTING_TOUCH, 1);
        tool.enchant(ModEnchantments.WISDOM.get(), 3);
        ServerPlayer pl = p(tool);
        set(Blocks.COAL_ORE, 0, 63, 3);
        set(Blocks.IRON_ORE, 1, 63, 3);
        brk(pl, 0, 63, 3);
        assertTrue(count(Items.COAL) >= 1);
        clear();
        brk(pl, 1, 63, 3);
        // With Wisdom 3 added to Smelting Touch, the single orb from iron ore is worth 2 instead
        // of the 1 seen earlier.
        assertEquals(List.of(2), orbs());
        clear();
        // Adding Excavation shows that the neighbouring blocks are smelted as well: nine ore
        // blocks give nine ingots.
        tool.enchant(ModEnchantments.EXCAVATION.get(), 1);
        pl.setRot(0, 90);
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) set(Blocks.IRON_ORE, x, 63, z);
        brk(pl, 0, 63, 0);
        assertEquals(9, count(Items.IRON_INGOT));
    }

    @Test
    void placedLogStoreKeepsItsPositionsOverARestart() {
        PlacedLogStore store = PlacedLogStore.get(host.level);
        store.add(b(7, 70, -9));
        store.add(b(8, 70, -9));
        store.remove(b(8, 70, -9));
        // A newly started Host replaces host, so the store is fetched again to read what was saved
        // before the stop.
        host.stop();
        host = Host.start();
        store = PlacedLogStore.get(host.level);
        assertTrue(store.contains(b(7, 70, -9)));
        assertFalse(store.contains(b(8, 70, -9)));
    }

    @Test
    void placedLogStoreIsDirtyOnlyOnAChange() {
        PlacedLogStore store = PlacedLogStore.get(host.level);
        store.add(b(5, 70, 5));
        assertTrue(store.isDirty());
        // After the save, re-adding a present position and removing an absent one must leave the
        // store clean; only removing the present position marks it dirty.
        host.level.m_8895_().save();
        store.add(b(5, 70, 5));
        store.remove(b(6, 70, 5));
        assertFalse(store.isDirty());
        store.remove(b(5, 70, 5));
        assertTrue(store.isDirty());
    }
}
