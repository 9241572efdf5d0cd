/*
 * Armor enchantment with four levels and enchanting costs; it lists all four armor slots, so every
 * worn armor piece is covered.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Armor enchantment: levels summed over all worn pieces speed up natural regeneration by 2.5%
 * each.
 */
public class RejuvenateEnchantment extends ConfigurableEnchantment {
    public RejuvenateEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.ARMOR,
                new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET});
    }

    @Override
    public int m_6586_() {
        return 4;
    }

    @Override
    public int m_6183_(int level) {
        // Gives 10, 18, 26, 34 for levels 1 to 4. m_6175_ adds 20 to each.
        return 10 + (level - 1) * 8;
    }

    /**
     * Level 4 gives 34 + 20 = 54; four pieces at level 4 sum to 16 levels, or 40% at the class's
     * 2.5% rate.
     */
    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }
}
