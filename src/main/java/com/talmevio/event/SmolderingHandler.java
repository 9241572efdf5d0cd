/*
 * Adds flat bonus damage to a hurt event when a player hits, in person, an entity whose type is in
 * the smoldering-effective tag. The bonus scales with the Smoldering level that EnchantConfig
 * reports for the stack the code takes as the attacker's weapon. The single handler returns early
 * at each failed check and leaves the amount unchanged in those cases.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;
import com.talmevio.enchantment.SmolderingEnchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SmolderingHandler {

    /**
     * Only entity types in the talmevio:smoldering_effective tag take the extra damage.
     */
    private static final TagKey<EntityType<?>> SMOLDERING_EFFECTIVE = TagKey.m_203882_(
            Registries.f_256939_, new ResourceLocation("talmevio", "smoldering_effective"));

    private SmolderingHandler() {
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player attacker)) {
            return;
        }
        // Both entities on the damage source must be the same player, so a hit where the source
        // names a different direct entity gets no bonus.
        if (event.getSource().m_7640_() != attacker) {
            return;
        }
        if (!event.getEntity().m_6095_().m_204039_(SMOLDERING_EFFECTIVE)) {
            return;
        }

        ItemStack weapon = attacker.m_21205_();
        int level = EnchantConfig.level(ModEnchantments.SMOLDERING, weapon);
        // Zero or negative levels stop here. At level 2, a 6.0 hit becomes 6.0 + 2 ×
        // DAMAGE_PER_LEVEL.
        if (level <= 0) {
            return;
        }

        // +2.5 damage per level, applied as a flat add.
        event.setAmount(event.getAmount() + SmolderingEnchantment.DAMAGE_PER_LEVEL * level);
    }
}
