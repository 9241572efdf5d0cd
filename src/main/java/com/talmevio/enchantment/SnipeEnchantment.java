/*
 * Bow enchantment with two levels and enchanting costs; the distance-scaled damage has no constant
 * in this class.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Bow enchantment: +2.5% arrow damage per level for every 10 blocks the arrow travelled.
 */
public class SnipeEnchantment extends ConfigurableEnchantment {
    public SnipeEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.BOW, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 2;
    }

    @Override
    public int m_6183_(int level) {
        // Gives 15 and 30. m_6175_ adds 20 to these.
        return 15 * level;
    }

    /**
     * Worked from the class's rate: level 2 over 30 blocks gives 2 × 2.5% × 3 = 15%; the values
     * here are 35 and 50.
     */
    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }
}
