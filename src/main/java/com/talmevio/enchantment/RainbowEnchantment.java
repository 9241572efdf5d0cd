/*
 * Single-level shears enchantment with fixed costs and a ShearsItem-only item check, written out
 * in both applicability methods.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Single-level shears enchantment: sheared sheep drop wool in random colours.
 */
public class RainbowEnchantment extends ConfigurableEnchantment {
    public RainbowEnchantment() {
        // The category is BREAKABLE, but both item checks below narrow it to shears.
        super(Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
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
     * Ignores level just as m_6183_ does, so the gap between the two is always 40.
     */
    @Override
    public int m_6175_(int level) {
        return 55;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // Subclasses of ShearsItem pass too, since this is an instanceof test.
        return stack.m_41720_() instanceof ShearsItem;
    }

    /**
     * Keep this identical to m_6081_.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // The same expression as m_6081_, so both methods accept and reject exactly the same
        // stacks.
        return stack.m_41720_() instanceof ShearsItem;
    }
}
