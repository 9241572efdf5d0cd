/*
 * Sword and axe enchantment that holds its attack-speed step as a constant for other code. Its
 * enchanting costs climb steeply per level, and its two item checks test the same types.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * +10% attack speed per level.
 */
public class DexterityEnchantment extends ConfigurableEnchantment {
    public static final double ATTACK_SPEED_PER_LEVEL = 0.1;

    public DexterityEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 2;
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 25 and level 2 gives 39. m_6175_ adds 20, so level 2 spans 39 to 59.
        return 25 + (level - 1) * 14;
    }

    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // Both item checks list the same two types. Changing only one of them lets the two paths
        // disagree.
        return stack.m_41720_() instanceof SwordItem || stack.m_41720_() instanceof AxeItem;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.m_41720_() instanceof SwordItem || stack.m_41720_() instanceof AxeItem;
    }
}
