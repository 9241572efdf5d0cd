/*
 * Melee enchantment whose only behaviour in this class is its enchanting costs and a compatibility
 * check against Backstab.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Melee enchantment. Incompatible with Backstab.
 */
public class FirstStrikeEnchantment extends ConfigurableEnchantment {
    public FirstStrikeEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public int m_6183_(int level) {
        // Gives 10, 21, 32 for levels 1 to 3, as Backstab does.
        return 10 + (level - 1) * 11;
    }

    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }

    /**
     * Adds one exclusion on top of the inherited rule; the registry object is resolved on every
     * call, so this check only works once registration has run.
     */
    @Override
    protected boolean m_5975_(Enchantment other) {
        return super.m_5975_(other) && other != ModEnchantments.BACKSTAB.get();
    }
}
