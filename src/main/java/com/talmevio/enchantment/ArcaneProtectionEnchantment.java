/*
 * Armor enchantment whose m_7205_ returns points only for two damage types, and only while the
 * config toggle is on. m_5975_ checks each ProtectionEnchantment by its type field and leaves all
 * other enchantments to the parent check.
 */
package com.talmevio.enchantment;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.ProtectionEnchantment;

/**
 * Armor enchantment granting {@value #EPF_PER_LEVEL} EPF per level against two
 * specific damage types. Among the vanilla protection enchantments it only
 * combines with Feather Falling.
 */
public class ArcaneProtectionEnchantment extends ConfigurableEnchantment {
    private static final int EPF_PER_LEVEL = 2;

    public ArcaneProtectionEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.ARMOR,
                new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET});
    }

    @Override
    public int m_6183_(int level) {
        return 10 + (level - 1) * 8;
    }

    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 8;
    }

    @Override
    public int m_6586_() {
        return 4;
    }

    @Override
    public int m_7205_(int level, DamageSource source) {
        // Checked first, so a disabled toggle yields 0 for every source, even on armor that
        // already carries the enchantment.
        if (!this.isEnabled()) return 0;
        // Either listed damage type qualifies: level 3 returns 3 * 2 = 6. Any other source returns
        // 0.
        if (source.m_276093_(DamageTypes.f_268515_) || source.m_276093_(DamageTypes.f_268530_)) {
            return level * EPF_PER_LEVEL;
        }
        return 0;
    }

    @Override
    protected boolean m_5975_(Enchantment other) {
        if (other instanceof ProtectionEnchantment pe) {
            // A ProtectionEnchantment passes only when its f_45124_ is Type.FALL, and this case
            // skips the parent check entirely.
            return pe.f_45124_ == ProtectionEnchantment.Type.FALL;
        }
        return super.m_5975_(other);
    }
}
