/*
 * Defines a trident-only enchantment whose two static helpers turn a level into the multipliers
 * other code applies. m_6081_ and canApplyAtEnchantingTable each accept only TridentItem stacks.
 * m_5975_ also refuses Enchantments.f_44957_.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

/**
 * Trident enchantment: each level adds {@value #SPEED_PER_LEVEL} to the speed
 * multiplier and {@value #DAMAGE_PER_LEVEL} to the damage multiplier.
 */
public class AccelerateEnchantment extends ConfigurableEnchantment {
    public static final double SPEED_PER_LEVEL = 0.125;
    public static final float DAMAGE_PER_LEVEL = 0.25f;

    public AccelerateEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.TRIDENT, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 4;
    }

    @Override
    public int m_6183_(int level) {
        // Grows by 9 per level: level 1 gives 10 and level 4 gives 37. m_6175_ adds 20, so level 4
        // spans 37 to 57.
        return 10 + (level - 1) * 9;
    }

    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof TridentItem;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.m_41720_() instanceof TridentItem;
    }

    @Override
    protected boolean m_5975_(Enchantment other) {
        return super.m_5975_(other) && other != Enchantments.f_44957_;
    }

    public static double speedMultiplier(int level) {
        // Linear in level: level 4 gives 1.0 + 0.125 * 4 = 1.5, and damageMultiplier gives 1.0 +
        // 0.25 * 4 = 2.0. Level 0 leaves both at 1.
        return 1.0 + SPEED_PER_LEVEL * level;
    }

    public static float damageMultiplier(int level) {
        return 1.0f + DAMAGE_PER_LEVEL * level;
    }
}
