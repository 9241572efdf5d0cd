/*
 * Adds flat melee damage to hits against raiders and tagged entity types when the attacking
 * player's held weapon has ILLAGERS_BANE. onLivingHurt checks the attacker, the target and the
 * enchantment level in turn. It returns on the first failed check, and otherwise raises the event
 * amount.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.IllagersBaneEnchantment;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class IllagersBaneHandler {

    private static final TagKey<EntityType<?>> ILLAGERS_BANE_EFFECTIVE = TagKey.m_203882_(
            Registries.f_256939_,
            new ResourceLocation("talmevio", "illagers_bane_effective"));

    private IllagersBaneHandler() {
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) {
            return;
        }
        // Only direct melee hits count
        if (event.getSource().m_7640_() != player) {
            return;
        }

        LivingEntity target = event.getEntity();
        // A target qualifies either by being a Raider or by having its entity type in
        // ILLAGERS_BANE_EFFECTIVE, and the bonus is skipped only when both fail.
        if (!(target instanceof Raider) && !target.m_6095_().m_204039_(ILLAGERS_BANE_EFFECTIVE)) {
            return;
        }

        ItemStack weapon = player.m_21205_();
        int level = EnchantConfig.level(ModEnchantments.ILLAGERS_BANE, weapon);
        if (level <= 0) {
            return;
        }

        // The bonus grows linearly: level 3 adds 3 × DAMAGE_PER_LEVEL to whatever amount the event
        // already holds.
        event.setAmount(event.getAmount() + level * IllagersBaneEnchantment.DAMAGE_PER_LEVEL);
    }
}
