/*
 * Curse that applies to any VANISHABLE item in any slot. It has one fixed cost pair, and both
 * m_6591_ and m_6589_ return true.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Treasure-only curse that applies to any vanishable item.
 */
public class CurseOfPermanenceEnchantment extends ConfigurableEnchantment {
    public CurseOfPermanenceEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.VANISHABLE, EquipmentSlot.values());
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public int m_6183_(int level) {
        // The level argument is unused: m_6183_ returns 25 and m_6175_ returns 50 for every input.
        return 25;
    }

    @Override
    public int m_6175_(int level) {
        return 50;
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    @Override
    public boolean m_6589_() {
        return true;
    }
}
