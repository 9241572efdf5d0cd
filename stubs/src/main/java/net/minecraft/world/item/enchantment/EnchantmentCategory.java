// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;

public enum EnchantmentCategory {
    ARMOR(i -> i instanceof ArmorItem),
    ARMOR_FEET(i -> i instanceof ArmorItem a && a.getEquipmentSlot() == EquipmentSlot.FEET),
    ARMOR_LEGS(i -> i instanceof ArmorItem a && a.getEquipmentSlot() == EquipmentSlot.LEGS),
    ARMOR_CHEST(i -> i instanceof ArmorItem a && a.getEquipmentSlot() == EquipmentSlot.CHEST),
    ARMOR_HEAD(i -> i instanceof ArmorItem a && a.getEquipmentSlot() == EquipmentSlot.HEAD),
    WEAPON(i -> i instanceof SwordItem),
    DIGGER(i -> i instanceof DiggerItem),
    FISHING_ROD(i -> i instanceof FishingRodItem),
    TRIDENT(i -> i instanceof TridentItem),
    BREAKABLE(i -> i.getMaxDamage() > 0),
    BOW(i -> i instanceof BowItem),
    /**
     * Only armor and elytra, while Minecraft counts any Equipable item or block, such as carved
     * pumpkins and heads.
     */
    WEARABLE(i -> i instanceof ArmorItem || i instanceof ElytraItem),
    CROSSBOW(i -> i instanceof CrossbowItem),
    /**
     * Minecraft also counts Vanishable items such as compasses.
     */
    VANISHABLE(i -> i.getMaxDamage() > 0 || i instanceof ArmorItem || i instanceof ElytraItem);

    private final Predicate<Item> test;
    EnchantmentCategory(Predicate<Item> test) { this.test = test; }
    public boolean canEnchant(Item item) { return test.test(item); }
}
