/*
 * Turns a fishing hook's impact on an entity into a separate damage hit on that entity. The amount
 * comes from SpikedEnchantment.damage for the higher Spiked level of the player's two checked
 * stacks. onHookEntity narrows the impact event to hook hits on an entity other than the hook's
 * player. rodSpiked gives zero for any stack that is not a fishing rod, so only rods count. The
 * impact event itself is neither changed nor cancelled.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;
import com.talmevio.enchantment.SpikedEnchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Implements <b>Spiked</b> (fishing rod): when the bobber hits an entity other
 * than its owner, that entity takes thrown damage scaled by the Spiked level of
 * the rod held in either hand.
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SpikedHandler {

    private SpikedHandler() {
    }

    @SubscribeEvent
    public static void onHookEntity(ProjectileImpactEvent event) {
        if (!(event.getProjectile() instanceof FishingHook hook)) {
            return;
        }
        if (hook.m_9236_().f_46443_) {
            return;
        }
        if (!(event.getRayTraceResult() instanceof EntityHitResult hit)) {
            return;
        }

        // A hook with no player returns here, since both the damage source and the level lookup
        // need one.
        Player player = hook.m_37168_();
        if (player == null) {
            return;
        }
        Entity target = hit.m_82443_();
        if (target == player) {
            return;
        }

        // Both stacks are checked and the larger level is used, so 0 and 2 give 2.
        int level = Math.max(rodSpiked(player.m_21205_()), rodSpiked(player.m_21206_()));
        if (level <= 0) {
            return;
        }

        // The new damage call carries both the hook and the player in its source.
        target.m_6469_(hook.m_269291_().m_269390_(hook, player), SpikedEnchantment.damage(level));
    }

    private static int rodSpiked(ItemStack stack) {
        if (!(stack.m_41720_() instanceof FishingRodItem)) {
            return 0;
        }
        return EnchantConfig.level(ModEnchantments.SPIKED, stack);
    }
}
