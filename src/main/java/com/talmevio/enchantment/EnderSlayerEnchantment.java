/*
 * Sword and axe enchantment with the same damage constant, costs and item checks as the slayer
 * classes. It does not override m_5975_, so it keeps only the parent compatibility check and is
 * not tied to ModEnchantments.isExclusiveSlayer here.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * +2.5 flat damage per level for swords and axes.
 */
public class EnderSlayerEnchantment extends ConfigurableEnchantment {
    public static final float DAMAGE_PER_LEVEL = 2.5f;

    public EnderSlayerEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 5;
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 5 and level 5 gives 37. m_6175_ adds 20, so level 5 spans 37 to 57.
        return 5 + (level - 1) * 8;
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
