/*
 * Elytra enchantment: three levels, enchanting costs, an ElytraItem-only item check shared by both
 * applicability methods, and launchBoost, the linear speed helper.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Elytra enchantment: a rocket used while gliding adds {@value #BOOST_PER_LEVEL} per level of
 * extra speed along the look direction.
 */
public class PropulsionEnchantment extends ConfigurableEnchantment {
    /**
     * Worked value: level 3 adds 1.5.
     */
    public static final double BOOST_PER_LEVEL = 0.5;

    /**
     * CHEST is the only slot listed, which is the slot an elytra is worn in.
     */
    public PropulsionEnchantment() {
        // The category is BREAKABLE, but both item checks below narrow it to elytras.
        super(Rarity.RARE, EnchantmentCategory.BREAKABLE, new EquipmentSlot[]{EquipmentSlot.CHEST});
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public int m_6183_(int level) {
        // Gives 10, 20, 30 for levels 1 to 3. m_6175_ adds 20 to each.
        return 10 + (level - 1) * 10;
    }

    /**
     * Level 3 gives 30 + 20 = 50.
     */
    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }

    /**
     * Any ElytraItem subclass also passes, since this is an instanceof test.
     */
    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof ElytraItem;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // Delegates to m_6081_ so the two checks cannot drift apart.
        return this.m_6081_(stack);
    }

    /**
     * Not clamped: levels 1 to 3 give 0.5, 1.0 and 1.5, and level 0 gives 0.
     */
    public static double launchBoost(int level) {
        return BOOST_PER_LEVEL * level;
    }
}
