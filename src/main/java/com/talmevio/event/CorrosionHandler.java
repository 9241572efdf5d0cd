package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Corrosion: a player's Corrosion sword or axe wears down every armour piece of the victim by
 * its level on each direct hit, and Corrosion armour wears down the attacker's main-hand weapon
 * by the highest level worn. All damage goes through hurtAndBreak, slot-aware.
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CorrosionHandler {

    private CorrosionHandler() {}

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Only hits where m_7640_ is a living entity and m_7639_ is that same entity go on; any
        // hit where the two differ is skipped.
        if (!(event.getSource().m_7640_() instanceof LivingEntity attacker)
                || event.getSource().m_7639_() != attacker) {
            return;
        }
        LivingEntity victim = event.getEntity();
        // Both directions run on the same hit, so a Corrosion weapon striking Corrosion armour
        // wears down both sides at once.
        corrodeVictimArmor(attacker, victim);
        corrodeAttackerWeapon(attacker, victim);
    }

    /** Damage every armour piece of the victim by the weapon's Corrosion level. */
    private static void corrodeVictimArmor(LivingEntity attacker, LivingEntity victim) {
        // Armour wear needs a player attacker, while the weapon wear below applies to any living
        // attacker.
        if (!(attacker instanceof Player player)) {
            return;
        }
        ItemStack weapon = player.m_21205_();
        if (!(weapon.m_41720_() instanceof SwordItem) && !(weapon.m_41720_() instanceof AxeItem)) {
            return;
        }
        int level = EnchantConfig.level(ModEnchantments.CORROSION, weapon);
        if (level <= 0) {
            return;
        }
        // Each armour piece takes the full level, not a share of it: level 2 against four pieces
        // costs 8 durability in total.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() != EquipmentSlot.Type.ARMOR) {
                continue;
            }
            ItemStack piece = victim.m_6844_(slot);
            // Empty slots and pieces that can't take damage are skipped.
            if (piece.m_41619_() || !piece.m_41763_()) {
                continue;
            }
            piece.m_41622_(level, victim, entity -> entity.m_21166_(slot));
        }
    }

    /** Damage the attacker's weapon by the highest Corrosion level among the victim's armour pieces. */
    private static void corrodeAttackerWeapon(LivingEntity attacker, LivingEntity victim) {
        int amount = 0;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() != EquipmentSlot.Type.ARMOR) {
                continue;
            }
            // Highest level wins, not the sum: pieces at 1, 3 and 2 give 3.
            amount = Math.max(amount,
                    EnchantConfig.level(ModEnchantments.CORROSION, victim.m_6844_(slot)));
        }
        if (amount <= 0) {
            return;
        }
        ItemStack weapon = attacker.m_21205_();
        if (weapon.m_41619_() || !weapon.m_41763_()) {
            return;
        }
        weapon.m_41622_(amount, attacker,
                entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
    }
}
