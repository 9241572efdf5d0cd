/*
 * Fishing rod enchantment whose per-level chance is a linear helper; the class itself only fixes
 * the levels, the costs and the chance formula.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Fishing rod enchantment with a {@value #CHANCE_PER_LEVEL} chance per level to double a catch.
 */
public class DoubleHookedEnchantment extends ConfigurableEnchantment {
    /**
     * Worked value: level 3 gives a 0.3 chance.
     */
    public static final double CHANCE_PER_LEVEL = 0.1;

    public DoubleHookedEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.FISHING_ROD, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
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
        return this.m_6183_(level) + 50;
    }

    /**
     * Unclamped linear product: levels 1 to 3 give 0.1, 0.2 and 0.3 (up to floating-point
     * rounding), and a level of 10 or more gives 1.0 or above.
     */
    public static double doubleChance(int level) {
        return CHANCE_PER_LEVEL * level;
    }
}
