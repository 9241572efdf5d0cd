/*
 * Adds a per-level damage bonus to a player's melee hits on entity types in the ender-slayer tag.
 * The level is read from the main-hand item at the moment of the hit. The handler returns early
 * without changing the amount whenever the source, hit type, victim or level doesn't qualify.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.EnderSlayerEnchantment;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Ender Slayer: each level adds 2.5 damage to a player's direct hits against entities tagged
 * talmevio:ender_slayer_effective.
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class EnderSlayerHandler {

    /**
     * Which entities count is decided by tag data under this key, not by a list in code.
     */
    private static final TagKey<EntityType<?>> ENDER_SLAYER_EFFECTIVE = TagKey.m_203882_(
            Registries.f_256939_, new ResourceLocation("talmevio", "ender_slayer_effective"));

    private EnderSlayerHandler() {}

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) {
            return;
        }
        // This rejects hits where the direct entity isn't the player, such as arrows or thrown
        // weapons, even when the player caused them.
        if (event.getSource().m_7640_() != player) {
            return;
        }
        if (!event.getEntity().m_6095_().m_204039_(ENDER_SLAYER_EFFECTIVE)) {
            return;
        }
        ItemStack weapon = player.m_21205_();
        int level = EnchantConfig.level(ModEnchantments.ENDER_SLAYER, weapon);
        if (level <= 0) {
            return;
        }
        // The bonus is added to the current event amount, so at level 3 the hit grows by 3 ×
        // DAMAGE_PER_LEVEL on top of whatever earlier handlers set.
        event.setAmount(event.getAmount() + level * EnderSlayerEnchantment.DAMAGE_PER_LEVEL);
    }
}
