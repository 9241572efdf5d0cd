/*
 * Adds a small extra heal on each player tick when the player wears REJUVENATE gear, and charges
 * exhaustion for it. onPlayerTick acts only in the END phase and only where f_46443_ is false. It
 * also requires the f_46139_ game rule to be on and the m_36324_ value to be at
 * REGEN_FOOD_THRESHOLD or more.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class RejuvenateHandler {

    private static final float BASE_REGEN_PER_TICK = 0.0125F;
    private static final float EXHAUSTION_PER_HEAL = 6.0F;
    private static final int REGEN_FOOD_THRESHOLD = 18;

    private RejuvenateHandler() {
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Player player = event.player;
        Level level = player.m_9236_();
        if (level.f_46443_) {
            return;
        }
        if (!level.m_46469_().m_46207_(GameRules.f_46139_)) {
            return;
        }
        if (!player.m_36325_() || player.m_36324_().m_38702_() < REGEN_FOOD_THRESHOLD) {
            return;
        }

        // Levels add up across all armor pieces
        int totalLevels = 0;
        // Levels from every stack that m_6168_ returns are summed, so four pieces at level 1 count
        // the same as one piece at level 4.
        for (ItemStack armor : player.m_6168_()) {
            totalLevels += EnchantConfig.level(ModEnchantments.REJUVENATE, armor);
        }
        if (totalLevels <= 0) {
            return;
        }

        // Example: 4 total levels give percent 0.1, so bonusHeal is 0.0125 × 0.1 = 0.00125 per
        // tick and the exhaustion added is 6 × 0.00125 = 0.0075.
        float percent = totalLevels * 0.025F;
        float bonusHeal = BASE_REGEN_PER_TICK * percent;
        if (bonusHeal <= 0) {
            return;
        }

        player.m_5634_(bonusHeal);
        player.m_36399_(EXHAUSTION_PER_HEAL * bonusHeal);
    }
}
