/*
 * Declares only Cleave's levels and enchanting costs; no damage or radius value is held in this
 * class.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Melee enchantment dealing 5% of each hit per level to mobs within 2 blocks per level of the
 * victim.
 */
public class CleaveEnchantment extends ConfigurableEnchantment {
    public CleaveEnchantment() {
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

    /**
     * Built from m_6183_, so changing that formula shifts this one too; level 3 gives 50.
     */
    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }
}
