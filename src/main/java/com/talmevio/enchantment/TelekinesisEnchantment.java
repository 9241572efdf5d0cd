/*
 * Single-level enchantment with fixed costs, listed for both hand slots. Its item check is a fixed
 * set of instanceof tests over tool, weapon and fishing classes, and the table check reuses it by
 * delegation.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Single-level enchantment sending drops and experience from mining, fishing, shearing and kills
 * straight to the player.
 */
public class TelekinesisEnchantment extends ConfigurableEnchantment {
    public TelekinesisEnchantment() {
        // The category is BREAKABLE, narrowed below to the tools and weapons the handler serves.
        // Fishing reads either hand, so both hand slots are listed.
        super(Rarity.RARE, EnchantmentCategory.BREAKABLE, new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND});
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
     * Also level-independent; the 15 to 55 spread is the same as for SmeltingTouch and Rainbow.
     */
    @Override
    public int m_6175_(int level) {
        return 55;
    }

    /**
     * DiggerItem also admits every subclass of it.
     */
    @Override
    public boolean m_6081_(ItemStack stack) {
        // A stack passes if its item extends any one of the seven classes, and the order of the
        // tests does not change the result. Hoes, pickaxes, axes and shovels come in through
        // DiggerItem, while items such as armor or elytras match none of the classes and are
        // rejected.
        return stack.m_41720_() instanceof DiggerItem || stack.m_41720_() instanceof SwordItem
                || stack.m_41720_() instanceof BowItem || stack.m_41720_() instanceof CrossbowItem
                || stack.m_41720_() instanceof TridentItem || stack.m_41720_() instanceof FishingRodItem
                || stack.m_41720_() instanceof ShearsItem;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // Delegates to m_6081_ so the two checks cannot drift apart.
        return this.m_6081_(stack);
    }
}
