package com.talmevio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Curse that leaves only two thirds of an item's durability usable.
 */
public class CurseOfFragilityEnchantment extends ConfigurableEnchantment {
    /** Fraction of durability usable before the item is "used up". */
    public static final float USABLE_FRACTION = 2f / 3f;

    public CurseOfFragilityEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values());
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public int m_6183_(int level) {
        // Fixed at 25, and m_6175_ is fixed at 50, whatever the level.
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

    /** Whole-point durability still usable on an item with 'maxDamage' total points. */
    public static int usableDurability(int maxDamage) {
        // The cast truncates and the floor is 1. For example, 250 gives 166 (250 × 2/3 = 166.67),
        // while 1 and 0 both give 1.
        return Math.max(1, (int) (maxDamage * USABLE_FRACTION));
    }
}
