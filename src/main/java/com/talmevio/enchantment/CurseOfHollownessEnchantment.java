/*
 * Curse for hand-held items. m_6081_ accepts swords, digging tools, bows, crossbows, tridents and
 * fishing rods. The costs are fixed at 25 and 50 for every level, and both m_6591_ and m_6589_
 * return true.
 */
package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Curse for hand-held tools and weapons.
 */
public class CurseOfHollownessEnchantment extends ConfigurableEnchantment {
    public CurseOfHollownessEnchantment() {
        // Only the two hand slots are listed, matching the hand-held items m_6081_ accepts.
        super(Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND});
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public int m_6183_(int level) {
        return 25;
    }

    @Override
    public int m_6175_(int level) {
        return 50;
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    @Override
    public boolean m_6589_() {
        return true;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // canApplyAtEnchantingTable is not overridden here, so only m_6081_ carries this filter.
        // DiggerItem covers every vanilla tool that extends it, including pickaxes, axes, shovels
        // and hoes.
        return stack.m_41720_() instanceof SwordItem || stack.m_41720_() instanceof DiggerItem
                || stack.m_41720_() instanceof BowItem || stack.m_41720_() instanceof CrossbowItem
                || stack.m_41720_() instanceof TridentItem || stack.m_41720_() instanceof FishingRodItem;
    }
}
