package com.talmevio.util;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.world.item.ItemStack;

/**
 * The Wisdom experience boost: +20% of the base experience per level.
 *
 * <p>{@link #apply(ItemStack, int)} looks up the Wisdom level on the tool;
 * {@link #apply(int, int)} serves call sites that already hold the level.
 */
public final class WisdomBoost {
    private WisdomBoost() {}

    /** Wisdom's fixed experience bonus per level, as a fraction of the base. */
    private static final float PER_LEVEL = 0.2f;

    public static int apply(ItemStack tool, int baseXp) {
        // Zero or negative experience skips the enchantment lookup and comes back unchanged.
        if (baseXp <= 0) return baseXp;
        return apply(EnchantConfig.level(ModEnchantments.WISDOM, tool), baseXp);
    }

    public static int apply(int level, int baseXp) {
        if (baseXp <= 0 || level <= 0) return baseXp;
        // For example, base 10 at level 3 gives round(10 × 1.6) = 16. Base 1 at level 1 gives
        // round(1.2) = 1, so small amounts may not grow.
        return Math.round(baseXp * (1f + PER_LEVEL * level));
    }
}
