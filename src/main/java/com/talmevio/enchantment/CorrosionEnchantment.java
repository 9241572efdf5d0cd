/*
 * Enchantment limited to armor, swords and axes that holds a wear amount per level in
 * WEAR_PER_LEVEL for other code to read. Its table check delegates to m_6081_.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Enchantment for armor, swords and axes with a wear of {@value #WEAR_PER_LEVEL}
 * per level.
 */
public class CorrosionEnchantment extends ConfigurableEnchantment {
    public static final int WEAR_PER_LEVEL = 1;

    public CorrosionEnchantment() {
        // The BREAKABLE category and the full slot list are wider than the item filter. m_6081_
        // narrows them to three item types.
        super(Rarity.RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values());
    }

    @Override
    public int m_6586_() {
        return 2;
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 10 and level 2 gives 25. m_6175_ adds 25, so level 2 spans 25 to 50.
        return 10 + (level - 1) * 15;
    }

    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 25;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof ArmorItem
                || stack.m_41720_() instanceof SwordItem
                || stack.m_41720_() instanceof AxeItem;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // Delegating keeps this check identical to m_6081_, so a change to the item list there
        // applies here too.
        return this.m_6081_(stack);
    }
}
