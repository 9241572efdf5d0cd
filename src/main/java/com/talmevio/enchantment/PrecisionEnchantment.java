/*
 * Bow enchantment with four levels and enchanting costs; the head-height damage bonus has no
 * constant or helper in this class.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Bow enchantment: +6.25% arrow damage per level on hits at head height.
 */
public class PrecisionEnchantment extends ConfigurableEnchantment {
    public PrecisionEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.BOW, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 4;
    }

    @Override
    public int m_6183_(int level) {
        // Gives 10, 19, 28, 37 for levels 1 to 4. m_6175_ adds 20 to each.
        return 10 + (level - 1) * 9;
    }

    /**
     * Level 4 gives 37 + 20 = 57, and at that level the bonus the class describes reaches 4 ×
     * 6.25% = 25%.
     */
    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }
}
