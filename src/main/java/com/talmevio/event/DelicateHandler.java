/*
 * Stops a player from breaking a stem or attached stem block while holding a Delicate item in the
 * main hand. Sneaking, any other block or an item without the enchantment lets the break go ahead
 * normally.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.AttachedStemBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.StemBlock;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Delicate: a player holding a Delicate tool can't break stem blocks (attached or not)
 * unless sneaking.
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class DelicateHandler {

    private DelicateHandler() {}

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        // With no player there is no held tool to check, so the break is left alone; sneaking is
        // the deliberate way around the protection.
        if (player == null || player.m_6144_()) {
            return;
        }
        Block block = event.getState().m_60734_();
        if (!(block instanceof StemBlock) && !(block instanceof AttachedStemBlock)) {
            return;
        }
        // Only the main-hand stack is read, so a Delicate item in the off hand has no effect.
        if (EnchantConfig.level(ModEnchantments.DELICATE, player.m_21205_()) > 0) {
            event.setCanceled(true);
        }
    }
}
