/*
 * Fishing rod enchantment: three levels, enchanting costs, and damage, the linear helper for the
 * bobber hit.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Fishing rod enchantment: the bobber deals {@value #DAMAGE_PER_LEVEL} damage per level to the
 * entity it hits.
 */
public class SpikedEnchantment extends ConfigurableEnchantment {
    /**
     * Worked value: level 3 deals 6.
     */
    public static final float DAMAGE_PER_LEVEL = 2.0f;

    public SpikedEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.FISHING_ROD, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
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

    /**
     * Level 3 gives 30 + 20 = 50.
     */
    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }

    /**
     * Unclamped float product: levels 1 to 3 give 2, 4 and 6, and level 0 gives 0.
     */
    public static float damage(int level) {
        return DAMAGE_PER_LEVEL * level;
    }
}
