/*
 * Boots enchantment with two levels and enchanting costs; the only slot listed is FEET, matching
 * the ARMOR_FEET category.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Boots enchantment turning lava sources underfoot into fading basalt within 2 + level blocks,
 * and cancelling hot floor damage.
 */
public class MagmaWalkerEnchantment extends ConfigurableEnchantment {
    public MagmaWalkerEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.ARMOR_FEET, new EquipmentSlot[]{EquipmentSlot.FEET});
    }

    @Override
    public int m_6586_() {
        return 2;
    }

    @Override
    public int m_6183_(int level) {
        // Gives 10 and 20. m_6175_ adds 15 to these.
        return 10 * level;
    }

    /**
     * Level 2 gives 20 + 15 = 35, which is the narrowest spread among these enchantments.
     */
    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 15;
    }
}
