// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment.Rarity;
import net.minecraft.world.item.enchantment.ProtectionEnchantment.Type;
import net.minecraftforge.registries.ForgeRegistries;

public final class Enchantments {
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    public static final Enchantment ALL_DAMAGE_PROTECTION = reg("protection", new ProtectionEnchantment(Rarity.COMMON, Type.ALL, ARMOR));
    public static final Enchantment FIRE_PROTECTION = reg("fire_protection", new ProtectionEnchantment(Rarity.UNCOMMON, Type.FIRE, ARMOR));
    public static final Enchantment FALL_PROTECTION = reg("feather_falling", new ProtectionEnchantment(Rarity.UNCOMMON, Type.FALL, ARMOR));
    public static final Enchantment BLAST_PROTECTION = reg("blast_protection", new ProtectionEnchantment(Rarity.RARE, Type.EXPLOSION, ARMOR));
    public static final Enchantment PROJECTILE_PROTECTION = reg("projectile_protection", new ProtectionEnchantment(Rarity.UNCOMMON, Type.PROJECTILE, ARMOR));
    public static final Enchantment f_44957_ = reg("riptide", new Plain(Rarity.RARE, EnchantmentCategory.TRIDENT, 3));
    public static final Enchantment f_44985_ = reg("silk_touch", new Plain(Rarity.VERY_RARE, EnchantmentCategory.DIGGER, 1));
    public static final Enchantment f_44987_ = reg("fortune", new Plain(Rarity.RARE, EnchantmentCategory.DIGGER, 3));

    /**
     * Plain has no compatibility rules, so silk touch and fortune can combine here; vanilla makes
     * them exclusive, and riptide excludes loyalty and channeling.
     */
    private static final class Plain extends Enchantment {
        private final int maxLevel;
        Plain(Rarity rarity, EnchantmentCategory category, int maxLevel) { super(rarity, category, new EquipmentSlot[]{EquipmentSlot.MAINHAND}); this.maxLevel = maxLevel; }
        @Override public int m_6586_() { return maxLevel; }
    }

    private static Enchantment reg(String name, Enchantment e) { return ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(name), e); }
}
