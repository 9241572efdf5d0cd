/*
 * Bow enchantment with one level and fixed costs; everything else comes from
 * ConfigurableEnchantment.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Single-level bow enchantment: arrows home in on the nearest living entity. Steering is the same
 * at every level, so there is only one.
 */
public class AimingEnchantment extends ConfigurableEnchantment {
    public AimingEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.BOW, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public int m_6183_(int level) {
        // Fixed at 20, and m_6175_ is fixed at 50, whatever the level.
        return 20;
    }

    /**
     * Ignores level just as m_6183_ does, so the gap between the two is always 30.
     */
    @Override
    public int m_6175_(int level) {
        return 50;
    }
}
