/*
 * Hoe enchantment: three levels, enchanting costs, and an item check that admits only HoeItem
 * stacks, written out in both applicability methods.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Hoe enchantment: mature crops are harvested with the level added to the hoe's Fortune.
 */
public class HarvestingEnchantment extends ConfigurableEnchantment {
    public HarvestingEnchantment() {
        // The category is DIGGER, but both item checks below narrow it to hoes.
        super(Rarity.RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public int m_6183_(int level) {
        // Gives 15, 24, 33 for levels 1 to 3. m_6175_ adds 50 to each.
        return 15 + (level - 1) * 9;
    }

    @Override
    public int m_6175_(int level) {
        // Level 3 gives 33 + 50 = 83.
        return this.m_6183_(level) + 50;
    }

    /**
     * Any subclass of HoeItem is accepted as well, since this is an instanceof test.
     */
    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof HoeItem;
    }

    /**
     * Keep this identical to m_6081_.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // The same instanceof test as m_6081_, so both methods accept and reject exactly the same
        // stacks.
        return stack.m_41720_() instanceof HoeItem;
    }
}
