// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block AIR = reg("air", new Block(Properties.m_284310_().noLootTable()));
    public static final Block STONE = reg("stone", new Block(Properties.m_284310_().requiresCorrectToolForDrops().drops(() -> Items.COBBLESTONE)));
    public static final Block COBBLESTONE = reg("cobblestone", new Block(Properties.m_284310_().requiresCorrectToolForDrops()));
    public static final Block DIRT = reg("dirt", new Block(Properties.m_284310_()));
    public static final Block IRON_ORE = reg("iron_ore", new Block(Properties.m_284310_().requiresCorrectToolForDrops().fortune().drops(() -> Items.RAW_IRON)));
    public static final Block COAL_ORE = reg("coal_ore", new Block(Properties.m_284310_().requiresCorrectToolForDrops().fortune().xp(0, 2).drops(() -> Items.COAL)));
    public static final Block f_50137_ = reg("basalt", new Block(Properties.m_284310_().requiresCorrectToolForDrops()));
    public static final Block f_49991_ = reg("lava", new LiquidBlock(Properties.m_284310_()));
    public static final Block WATER = reg("water", new LiquidBlock(Properties.m_284310_()));
    public static final Block f_50092_ = reg("wheat", new CropBlock(Properties.m_284310_(), IntegerProperty.create("age", 0, 7), () -> Items.f_42404_, () -> Items.f_42405_));
    public static final Block f_50444_ = reg("beetroots", new CropBlock(Properties.m_284310_(), IntegerProperty.create("age", 0, 3), () -> Items.f_42733_, () -> Items.f_42732_));
    public static final Block SUGAR_CANE = reg("sugar_cane", new SugarCaneBlock(Properties.m_284310_()));
    public static final Block NETHER_WART = reg("nether_wart", new NetherWartBlock(Properties.m_284310_()));
    /**
     * Drops one bean at every age; vanilla gives three when fully grown.
     */
    public static final Block COCOA = reg("cocoa", new CocoaBlock(Properties.m_284310_().drops(() -> Items.COCOA_BEANS)));
    /**
     * A plain Block, not vanilla's SweetBerryBushBlock, so it has none of that class's behaviour
     * beyond its age property.
     */
    public static final Block SWEET_BERRY_BUSH = reg("sweet_berry_bush", new Block(Properties.m_284310_().drops(() -> Items.SWEET_BERRIES), IntegerProperty.create("age", 0, 3)));
    public static final Block MELON_STEM = reg("melon_stem", new StemBlock(Properties.m_284310_().noLootTable()));
    public static final Block ATTACHED_MELON_STEM = reg("attached_melon_stem", new AttachedStemBlock(Properties.m_284310_().noLootTable()));

    static {
        for (DyeColor color : DyeColor.values()) reg(color.m_41065_() + "_wool", new Block(Properties.m_284310_()));
    }

    private static Block reg(String name, Block block) { return ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block); }
}
