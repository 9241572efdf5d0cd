/*
 * Melee enchantment whose class defines only three levels and the enchanting costs; the healing
 * amount has no constant here.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Melee enchantment healing the attacker 1% of their own max health per level on each hit.
 */
public class LifestealEnchantment extends ConfigurableEnchantment {
    public LifestealEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public int m_6183_(int level) {
        // Gives 15, 25, 35 for levels 1 to 3. m_6175_ adds 20 to each.
        return 15 + (level - 1) * 10;
    }

    /**
     * The same +20 spread as most of the melee enchantments here; level 3 gives 35 + 20 = 55.
     */
    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }
}
