/*
 * Single-level DIGGER enchantment with fixed costs; it defines no item check of its own, so this
 * class adds no restriction beyond the category.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Single-level mining tool enchantment: block drops come out smelted when a smelting recipe
 * exists.
 */
public class SmeltingTouchEnchantment extends ConfigurableEnchantment {
    public SmeltingTouchEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public int m_6183_(int level) {
        // Fixed at 15, and m_6175_ is fixed at 55, whatever the level.
        return 15;
    }

    /**
     * Level-independent like m_6183_, so the gap between the two is always 40.
     */
    @Override
    public int m_6175_(int level) {
        return 55;
    }
}
