/*
 * Adds flat bonus damage when a player's direct hit lands on an Animal, or on an entity whose type
 * is in the talmevio butchering_effective tag. The bonus scales with the Butchering level of the
 * player's main-hand item and is applied during LivingHurtEvent.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ButcheringEnchantment;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Adds extra damage to animals and any entity tagged as butchering-effective. */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ButcheringHandler {

    /** Entity types that count as butchering targets, beyond the Animal class. */
    private static final TagKey<EntityType<?>> BUTCHERING_EFFECTIVE =
            TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("talmevio", "butchering_effective"));

    private ButcheringHandler() {}

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Only direct hits by a player count.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        // Requiring the direct entity to be the player rules out projectiles and other indirect
        // damage the player caused.
        if (event.getSource().m_7640_() != player) return;
        LivingEntity target = event.getEntity();

        // Either condition is enough, so a tagged entity need not be an Animal.
        if (!(target instanceof Animal) && !target.m_6095_().m_204039_(BUTCHERING_EFFECTIVE)) return;

        ItemStack weapon = player.m_21205_();
        int level = EnchantConfig.level(ModEnchantments.BUTCHERING, weapon);
        if (level <= 0) return;

        // The bonus is added rather than multiplied. If DAMAGE_PER_LEVEL were 2, level 3 would
        // turn a 6-point hit into 12.
        event.setAmount(event.getAmount() + level * ButcheringEnchantment.DAMAGE_PER_LEVEL);
    }
}
