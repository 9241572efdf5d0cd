/*
 * Weapon enchantment that holds its per-level damage share as a constant for other code. It
 * refuses FIRST_STRIKE, which is looked up from ModEnchantments each time m_5975_ runs.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * +16.66% melee damage per level. Incompatible with First Strike.
 */
public class BackstabEnchantment extends ConfigurableEnchantment {
    public static final float DAMAGE_PER_LEVEL = 1f / 6f;

    /**
     * Display text for DAMAGE_PER_LEVEL (1/6 is 0.1666...), cut to two decimals rather than
     * rounded. Keep it in step if the constant changes.
     */
    static final String DAMAGE_PER_LEVEL_PERCENT = "16.66";

    public BackstabEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public int m_6183_(int level) {
        return 10 + (level - 1) * 11;
    }

    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }

    @Override
    protected boolean m_5975_(Enchantment other) {
        return super.m_5975_(other) && other != ModEnchantments.FIRST_STRIKE.get();
    }
}
