/*
 * Takes over a server-side block break when the main-hand tool has Smelting Touch or Wisdom above
 * level zero. It cancels the event and hands the level, state, position, block entity, player and
 * tool to MiningUtils.harvest. It then charges the tool one point of durability. If any check
 * fails, the method returns before the cancel, and the break runs as it normally would.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;
import com.talmevio.util.MiningUtils;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Smelting Touch and Wisdom: a player's break with such a tool goes through
 * {@link MiningUtils#harvest} (smelted drops, boosted experience) in place of the vanilla break,
 * wearing the tool as that break does. A tool that can't take the block's drops breaks it as usual.
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SmeltingTouchHandler {

    private SmeltingTouchHandler() {}

    /**
     * LOW: after the NORMAL handlers (Delicate's cancel, Excavation's area), before Telekinesis's
     * LOWEST xp handler, which skips the cancelled break; its HIGHEST capture takes the drops here.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        // The handler leaves the event alone for a null player, for m_7500_ true, or for a level
        // that is not a ServerLevel. The pattern binding supplies the ServerLevel that harvest
        // needs.
        if (player == null || player.m_7500_() || !(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        ItemStack tool = player.m_21205_();
        // Either enchantment is enough. When m_36298_ rejects the state, the break stays on the
        // usual path, which BlockTest.wrongToolBreaksAsUsualWithoutDropsOrXp expects to leave no
        // coal and no orbs.
        if ((EnchantConfig.level(ModEnchantments.SMELTING_TOUCH, tool) <= 0
                && EnchantConfig.level(ModEnchantments.WISDOM, tool) <= 0) || !player.m_36298_(event.getState())) {
            return;
        }
        // Cancelling the event keeps the normal break from running alongside harvest, so the
        // block's drops are produced only once.
        event.setCanceled(true);
        MiningUtils.harvest(level, event.getState(), event.getPos(), level.m_7702_(event.getPos()), player, tool);
        // Wear is applied by hand after harvest. BlockTest expects m_41773_ to rise by exactly 1
        // per break, and the callback runs m_21190_ for MAIN_HAND.
        tool.m_41622_(1, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
    }
}
