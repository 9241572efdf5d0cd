/*
 * Helmet-only enchantment whose ignoreChance turns a level into a probability for other code to
 * roll against.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Helmet enchantment with an ignore chance of 10% per level.
 */
public class BreathkeeperEnchantment extends ConfigurableEnchantment {
    public BreathkeeperEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.ARMOR_HEAD, new EquipmentSlot[]{EquipmentSlot.HEAD});
    }

    @Override
    public int m_6586_() {
        return 2;
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 10 and level 2 gives 20. m_6175_ adds 30, so level 2 spans 20 to 50.
        return 10 * level;
    }

    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 30;
    }

    public static float ignoreChance(int level) {
        // Level 1 gives 0.1 and level 2 gives 0.2. The result would only reach 1.0 at level 10.
        return 0.1f * level;
    }
}
