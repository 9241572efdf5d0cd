// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;

public class ProtectionEnchantment extends Enchantment {
    public enum Type { ALL, FIRE, FALL, EXPLOSION, PROJECTILE }
    public final Type f_45124_;

    public ProtectionEnchantment(Rarity rarity, Type type, EquipmentSlot... slots) {
        super(rarity, type == Type.FALL ? EnchantmentCategory.ARMOR_FEET : EnchantmentCategory.ARMOR, slots);
        f_45124_ = type;
    }

    @Override public int m_6586_() { return 4; }
    /**
     * Only ALL gives protection, ignoring source; vanilla also scales fire, fall, explosion and
     * projectile types.
     */
    @Override public int m_7205_(int level, DamageSource source) { return f_45124_ == Type.ALL ? level : 0; }

    @Override
    protected boolean m_5975_(Enchantment other) {
        if (other instanceof ProtectionEnchantment p) return f_45124_ != p.f_45124_ && (f_45124_ == Type.FALL || p.f_45124_ == Type.FALL);
        return super.m_5975_(other);
    }
}
