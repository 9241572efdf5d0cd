package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Excavation: breaking a block with an Excavation shovel or pickaxe (while not sneaking) also
 * breaks the eligible blocks of the 3x3 area centred on it, in the plane perpendicular to the
 * face the player is looking at. Each extra block goes through the player's own game-mode
 * break, and its break effect is sent to the player.
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ExcavationHandler {

    /** Guards against re-entry from the break events fired by the extra blocks. */
    private static boolean breaking = false;

    private ExcavationHandler() {}

    @SubscribeEvent
    public static void onBreak(BlockEvent.BreakEvent event) {
        // Re-entry guard: the extra breaks below fire their own break events, and those return
        // here while the flag is set.
        if (breaking || !(event.getPlayer() instanceof ServerPlayer player)) {
            return;
        }
        // Sneaking turns the area break off, and only the clicked block breaks.
        if (player.m_6144_()) {
            return;
        }
        ItemStack tool = player.m_21205_();
        if (!isExcavationTool(tool)) {
            return;
        }

        Level level = player.m_9236_();
        BlockPos center = event.getPos();
        Direction face = minedFace(player);

        // The finally clears the flag even if a break throws; otherwise every later break would be
        // ignored.
        breaking = true;
        try {
            for (BlockPos pos : area(center, face)) {
                // The centre block is already being broken by this event itself.
                if (pos.equals(center)) {
                    continue;
                }
                BlockState state = level.m_8055_(pos);
                // Each position is checked against the same tool, so mixed blocks around the
                // centre may be left standing.
                if (!isEligible(tool, state)) {
                    continue;
                }
                // The effect packet is sent only when m_9280_ returns true for that position.
                if (player.f_8941_.m_9280_(pos)) {
                    // Show the break effect to the breaking player as well.
                    player.f_8906_.m_9829_(new ClientboundLevelEventPacket(2001, pos, Block.m_49956_(state), false));
                }
            }
        } finally {
            breaking = false;
        }
    }

    public static boolean isExcavationTool(ItemStack stack) {
        if (!(stack.m_41720_() instanceof ShovelItem) && !(stack.m_41720_() instanceof PickaxeItem)) {
            return false;
        }
        return EnchantConfig.level(ModEnchantments.EXCAVATION, stack) > 0;
    }

    public static boolean isEligible(ItemStack tool, BlockState state) {
        // Positions where m_60795_ holds, or whose state m_41735_ rejects for this tool, are not
        // broken.
        return !state.m_60795_() && tool.m_41735_(state);
    }

    /**
     * The 3x3 positions around the centre in the plane perpendicular to the mined face's axis.
     */
    public static List<BlockPos> area(BlockPos center, Direction face) {
        List<BlockPos> positions = new ArrayList<>(9);
        // Example: face UP gives axis Y, so x and z vary and the area lies flat. Face NORTH gives
        // axis Z, so x and y vary. The list always includes the centre.
        Direction.Axis axis = face.m_122434_();
        for (int a = -1; a <= 1; a++) {
            for (int b = -1; b <= 1; b++) {
                BlockPos pos = switch (axis) {
                    case Y -> center.m_7918_(a, 0, b);
                    case Z -> center.m_7918_(a, b, 0);
                    case X -> center.m_7918_(0, a, b);
                };
                positions.add(pos);
            }
        }
        return positions;
    }

    /** The face the player is looking at, used to orient the 3x3 region. */
    private static Direction minedFace(ServerPlayer player) {
        // Reach is 6.0. When the ray hits no block, the face falls back to UP, which gives a flat
        // area.
        HitResult hit = player.m_19907_(6.0D, 0.0F, false);
        return hit instanceof BlockHitResult blockHit ? blockHit.m_82434_() : Direction.UP;
    }
}
