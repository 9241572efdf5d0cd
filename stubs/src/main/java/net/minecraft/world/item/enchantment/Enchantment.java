// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }

    public final EnchantmentCategory category;
    private final EquipmentSlot[] slots;

    /**
     * Drops the rarity, which Minecraft stores for getRarity.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { this.category = category; this.slots = slots; }

    public Map<EquipmentSlot, ItemStack> getSlotItems(LivingEntity entity) {
        Map<EquipmentSlot, ItemStack> map = new EnumMap<>(EquipmentSlot.class);
        for (EquipmentSlot slot : slots) if (!entity.m_6844_(slot).m_41619_()) map.put(slot, entity.m_6844_(slot));
        return map;
    }
    public int m_6586_() { return 1; }
    public int m_6183_(int level) { return 1 + level * 10; }
    public int m_6175_(int level) { return m_6183_(level) + 5; }
    public int m_7205_(int level, DamageSource source) { return 0; }
    public final boolean isCompatibleWith(Enchantment other) { return m_5975_(other) && other.m_5975_(this); }
    protected boolean m_5975_(Enchantment other) { return this != other; }
    public boolean m_6081_(ItemStack stack) { return category.canEnchant(stack.m_41720_()); }
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return category.canEnchant(stack.m_41720_()); }
    public boolean m_6591_() { return false; }
    public boolean m_6589_() { return false; }
    public boolean m_6592_() { return true; }
    public boolean m_6594_() { return true; }
    public boolean isAllowedOnBooks() { return true; }
}
