/*
 * Heals a player who lands a direct hit on another mob or player while holding a LIFESTEAL weapon.
 * onLivingDamage runs a chain of early returns on the source, the target and the enchantment
 * level. It then heals by a share of the player's m_21233_ value, and the heal does not depend on
 * how much damage was dealt.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class LifestealHandler {

    private static final TagKey<EntityType<?>> LIFESTEAL_IMMUNE = TagKey.m_203882_(
            Registries.f_256939_,
            new ResourceLocation("talmevio", "lifesteal_immune"));

    private LifestealHandler() {
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        DamageSource source = event.getSource();
        if (!(source.m_7639_() instanceof Player player) || player.m_9236_().f_46443_) {
            return;
        }
        if (source.m_7640_() != player) {
            return;
        }

        LivingEntity target = event.getEntity();
        // Self-hits are excluded. The next two checks pass only Mob or Player targets whose type
        // is not in LIFESTEAL_IMMUNE.
        if (target == player) {
            return;
        }
        if (!(target instanceof Mob) && !(target instanceof Player)) {
            return;
        }
        if (target.m_6095_().m_204039_(LIFESTEAL_IMMUNE)) {
            return;
        }

        ItemStack weapon = player.m_21205_();
        int level = EnchantConfig.level(ModEnchantments.LIFESTEAL, weapon);
        if (level <= 0) {
            return;
        }

        // Heal 1% of max health per level
        float healed = player.m_21233_() * (0.01F * level);
        if (healed > 0) {
            player.m_5634_(healed);
        }
    }
}
