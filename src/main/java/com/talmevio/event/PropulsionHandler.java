/*
 * Adds a forward velocity kick when a player uses a firework rocket while m_21255_ is true and the
 * chest-slot item has PROPULSION. The kick is applied only where f_46443_ is false, and the new
 * velocity reaches the client through the f_19864_ flag.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;
import com.talmevio.enchantment.PropulsionEnchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FireworkRocketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class PropulsionHandler {

    private PropulsionHandler() {
    }

    @SubscribeEvent
    public static void onUseFirework(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_) {
            return;
        }
        if (!player.m_21255_()) {
            return;
        }

        ItemStack firework = event.getItemStack();
        if (!(firework.m_41720_() instanceof FireworkRocketItem)) {
            return;
        }

        ItemStack elytra = player.m_6844_(EquipmentSlot.CHEST);
        int level = EnchantConfig.level(ModEnchantments.PROPULSION, elytra);
        if (level <= 0) {
            return;
        }

        // The boost is the m_20154_ direction scaled by launchBoost(level) and added to the
        // current velocity rather than replacing it. The event is not cancelled, so the rocket's
        // own use still goes ahead.
        Vec3 boost = player.m_20154_().m_82490_(PropulsionEnchantment.launchBoost(level));
        player.m_20256_(player.m_20184_().m_82549_(boost));
        // Sync the new velocity to the client
        player.f_19864_ = true;
    }
}
