/*
 * Axe-only enchantment with fixed costs. Its two item checks narrow the wider DIGGER category down
 * to AxeItem.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Single-level enchantment that only applies to axes.
 */
public class DelicateEnchantment extends ConfigurableEnchantment {
    public DelicateEnchantment() {
        // DIGGER would also admit pickaxes, shovels and hoes. Both overrides below exclude them.
        super(Rarity.UNCOMMON, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public int m_6183_(int level) {
        // Fixed at 15 for every level, and m_6175_ is fixed at 55, giving one range of 15 to 55.
        return 15;
    }

    @Override
    public int m_6175_(int level) {
        return 55;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof AxeItem;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.m_41720_() instanceof AxeItem;
    }
}
