package com.talmevio.enchantment;

import com.talmevio.config.EnchantConfig;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Base for every enchantment, gating how it can be obtained behind the
 * per-enchantment config toggle: when disabled it is not discoverable, not
 * tradeable and not allowed on books. Effects consult {@link EnchantConfig}
 * themselves, see {@link com.talmevio.config.EnchantConfig#level}.
 */
public abstract class ConfigurableEnchantment extends Enchantment {
    protected ConfigurableEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        super(rarity, category, slots);
    }

    /**
     * Final, so subclasses cannot change how the toggle is looked up.
     */
    protected final boolean isEnabled() {
        return EnchantConfig.isEnabled(this);
    }

    @Override
    public boolean m_6592_() {
        // Each of these three overrides tests the toggle first. A disabled enchantment returns
        // false without consulting super.
        return this.isEnabled() && super.m_6592_();
    }

    @Override
    public boolean m_6594_() {
        return this.isEnabled() && super.m_6594_();
    }

    @Override
    public boolean isAllowedOnBooks() {
        return this.isEnabled() && super.isAllowedOnBooks();
    }
}
