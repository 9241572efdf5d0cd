/*
 * Declares a three-level enchantment for mining tools whose lower cost bound starts at 15 and
 * rises by 9 per level, with the upper bound always 50 higher.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Mining tool enchantment: +20% block experience per level (see
 * {@link com.talmevio.util.WisdomBoost}).
 */
public class WisdomEnchantment extends ConfigurableEnchantment {
    public WisdomEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public int m_6183_(int level) {
        // Gives 15, 24, 33 for levels 1 to 3. m_6175_ adds 50 to each.
        return 15 + (level - 1) * 9;
    }

    @Override
    public int m_6175_(int level) {
        // The upper bound is derived from m_6183_ so the window stays 50 wide at every level:
        // level 2 gives 24 and 74.
        return this.m_6183_(level) + 50;
    }
}
