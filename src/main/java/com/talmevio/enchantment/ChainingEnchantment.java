/*
 * Declares the Chaining enchantment's levels and enchanting costs, and exposes durationTicks, a
 * linear tick count per level.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Melee enchantment that may chain the victim to nearby mobs for
 * {@link #durationTicks(int)} ticks.
 */
public class ChainingEnchantment extends ConfigurableEnchantment {
    /**
     * Worked values: 100, 140, 180 ticks (5, 7, 9 seconds) for levels 1 to 3.
     */
    public static final int BASE_TICKS = 60;
    /**
     * Adds 40 ticks per level, so each level lasts two seconds longer than the one below it.
     */
    public static final int TICKS_PER_LEVEL = 40;

    public ChainingEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public int m_6183_(int level) {
        // Gives 10, 20, 30 for levels 1 to 3. m_6175_ adds 20 to each.
        return 10 + (level - 1) * 10;
    }

    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }

    /**
     * Not clamped: level 0 gives 60, and levels past 3 keep growing, e.g. level 5 gives 260.
     */
    public static int durationTicks(int level) {
        return BASE_TICKS + TICKS_PER_LEVEL * level;
    }
}
