/*
 * Defines a pickaxe-only enchantment with a single level and a fixed cost window that refuses to
 * share an item with ModEnchantments.EXCAVATION. Rarity, category and slot go to the
 * ConfigurableEnchantment constructor. Each override returns a constant or delegates to another
 * override, so the enchanting-table check and m_6081_ always agree.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Single-level enchantment for pickaxes. Incompatible with Excavation.
 */
public class VeinminerEnchantment extends ConfigurableEnchantment {
    public VeinminerEnchantment() {
        // The DIGGER category would also admit shovels and other tools, so m_6081_ narrows the
        // accepted items to PickaxeItem.
        super(Rarity.UNCOMMON, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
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

    @Override
    public int m_6175_(int level) {
        return 55;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // This tests the class of whatever m_41720_ returns, so any subclass of PickaxeItem passes
        // as well.
        return stack.m_41720_() instanceof PickaxeItem;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // Delegates to m_6081_, so pickaxes are the only accepted items in both places.
        return this.m_6081_(stack);
    }

    @Override
    protected boolean m_5975_(Enchantment other) {
        // ModEnchantments.EXCAVATION is rejected in addition to the inherited rule.
        return super.m_5975_(other) && other != ModEnchantments.EXCAVATION.get();
    }
}
