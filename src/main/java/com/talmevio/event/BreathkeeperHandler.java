/*
 * Cancels an incoming attack on the server when its damage source is one of the two damage types
 * checked below and a random roll falls under the chance from the helmet's Breathkeeper level.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.BreathkeeperEnchantment;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Chance to ignore drowning and drying-out damage. */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BreathkeeperHandler {

    private BreathkeeperHandler() {}

    @SubscribeEvent
    public static void onAttack(LivingAttackEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;
        DamageSource source = event.getSource();
        // Any other damage type returns here, before the helmet is read or a roll is drawn.
        if (!source.m_276093_(DamageTypes.f_268722_) && !source.m_276093_(DamageTypes.f_268612_)) return;

        ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
        int level = EnchantConfig.level(ModEnchantments.BREATHKEEPER, helmet);
        if (level <= 0) return;

        // The roll is compared with ignoreChance(level), and a roll strictly below it cancels the
        // attack. If the chance were 0.3, a roll of 0.25 would cancel and 0.3 would let the damage
        // through.
        if (entity.m_217043_().m_188501_() < BreathkeeperEnchantment.ignoreChance(level)) {
            event.setCanceled(true);
        }
    }
}
