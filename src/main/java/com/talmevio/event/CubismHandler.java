/*
 * Raises the damage of a player's own melee hit on a tagged entity type by a bonus per level of
 * Cubism on the main-hand item. The checks run in order: player source, direct hit, victim tag,
 * then enchantment level. Any check that fails leaves the damage amount as it was.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.CubismEnchantment;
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
 * Cubism: each level adds 2.5 damage to a player's direct hits against entities tagged
 * talmevio:cubism_effective.
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CubismHandler {

    /**
     * The tag is checked against the victim's entity type, so tag data decides which mobs count,
     * not code.
     */
    private static final TagKey<EntityType<?>> CUBISM_EFFECTIVE = TagKey.m_203882_(
            Registries.f_256939_, new ResourceLocation("talmevio", "cubism_effective"));

    private CubismHandler() {}

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) {
            return;
        }
        // The direct entity has to be the player too, so projectiles and other indirect damage
        // caused by the player get no bonus.
        if (event.getSource().m_7640_() != player) {
            return;
        }
        if (!event.getEntity().m_6095_().m_204039_(CUBISM_EFFECTIVE)) {
            return;
        }
        ItemStack weapon = player.m_21205_();
        int level = EnchantConfig.level(ModEnchantments.CUBISM, weapon);
        if (level <= 0) {
            return;
        }
        // The bonus is added to the amount already in the event, so earlier changes are kept; at
        // level 2 the amount grows by 2 × DAMAGE_PER_LEVEL.
        event.setAmount(event.getAmount() + level * CubismEnchantment.DAMAGE_PER_LEVEL);
    }
}
