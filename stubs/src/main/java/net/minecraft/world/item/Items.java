// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item AIR = reg("air", new Item(new Item.Properties()));
    public static final Item COBBLESTONE = reg("cobblestone", new Item(new Item.Properties()));
    public static final Item RAW_IRON = reg("raw_iron", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = reg("iron_ingot", new Item(new Item.Properties()));
    public static final Item COAL = reg("coal", new Item(new Item.Properties()));
    public static final Item DIAMOND = reg("diamond", new Item(new Item.Properties()));
    public static final Item f_42405_ = reg("wheat", new Item(new Item.Properties()));
    public static final Item f_42404_ = reg("wheat_seeds", new Item(new Item.Properties()));
    public static final Item f_42732_ = reg("beetroot", new Item(new Item.Properties()));
    public static final Item f_42733_ = reg("beetroot_seeds", new Item(new Item.Properties()));
    public static final Item f_41909_ = reg("sugar_cane", new Item(new Item.Properties()));
    public static final Item NETHER_WART = reg("nether_wart", new Item(new Item.Properties()));
    public static final Item COCOA_BEANS = reg("cocoa_beans", new Item(new Item.Properties()));
    public static final Item SWEET_BERRIES = reg("sweet_berries", new Item(new Item.Properties()));
    public static final Item ROTTEN_FLESH = reg("rotten_flesh", new Item(new Item.Properties()));
    public static final Item BEEF = reg("beef", new Item(new Item.Properties()));
    public static final Item COD = reg("cod", new Item(new Item.Properties()));
    public static final Item IRON_SWORD = reg("iron_sword", new SwordItem(tool(250).attack(5, -2.4)));
    public static final Item IRON_AXE = reg("iron_axe", new AxeItem(tool(250).attack(8, -3.1)));
    public static final Item IRON_PICKAXE = reg("iron_pickaxe", new PickaxeItem(tool(250).attack(3, -2.8)));
    public static final Item IRON_SHOVEL = reg("iron_shovel", new ShovelItem(tool(250).attack(3.5, -3)));
    /**
     * Minecraft adds the iron tier's 2 to this -2, so its hoe modifier is 0, not -2.
     */
    public static final Item IRON_HOE = reg("iron_hoe", new HoeItem(tool(250).attack(-2, -1)));
    public static final Item BOW = reg("bow", new BowItem(new Item.Properties().durability(384)));
    public static final Item CROSSBOW = reg("crossbow", new CrossbowItem(new Item.Properties().durability(465)));
    public static final Item TRIDENT = reg("trident", new TridentItem(new Item.Properties().durability(250).attack(8, -2.9)));
    public static final Item FISHING_ROD = reg("fishing_rod", new FishingRodItem(new Item.Properties().durability(64)));
    public static final Item SHEARS = reg("shears", new ShearsItem(new Item.Properties().durability(238)));
    public static final Item IRON_HELMET = reg("iron_helmet", new ArmorItem(tool(165), EquipmentSlot.HEAD));
    public static final Item IRON_CHESTPLATE = reg("iron_chestplate", new ArmorItem(tool(240), EquipmentSlot.CHEST));
    public static final Item IRON_BOOTS = reg("iron_boots", new ArmorItem(tool(195), EquipmentSlot.FEET));
    /**
     * No repair item here, while Minecraft repairs elytra with phantom membrane.
     */
    public static final Item ELYTRA = reg("elytra", new ElytraItem(new Item.Properties().durability(432)));
    public static final Item FIREWORK_ROCKET = reg("firework_rocket", new FireworkRocketItem(new Item.Properties()));

    private static Item.Properties tool(int durability) { return new Item.Properties().durability(durability).repair(() -> Items.IRON_INGOT); }
    private static Item reg(String name, Item item) { return ForgeRegistries.ITEMS.register(new ResourceLocation(name), item); }
}
