// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public boolean m_9280_(BlockPos pos) {
        ServerLevel level = (ServerLevel) player.m_9236_();
        BlockState state = level.m_8055_(pos);
        ItemStack tool = player.m_21205_();
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, player);
        if (MinecraftForge.EVENT_BUS.post(event) || state.m_60795_()) return false;
        level.m_5898_(player, 2001, pos, Block.m_49956_(state));
        level.m_7731_(pos, level.m_6425_(pos).m_76188_(), 3);
        level.m_220407_(GameEvent.f_157794_, pos, GameEvent.Context.m_223719_(player, state));
        if (player.m_7500_()) return true;
        ItemStack used = tool.m_41777_();
        // Always costs one durability and always drops. The game lets the item decide any wear and
        // drops only when the tool can harvest the block.
        if (tool.m_41763_()) tool.m_41622_(1, player, p -> p.m_21166_(EquipmentSlot.MAINHAND));
        Block.dropResources(state, level, pos, player, used);
        ExperienceOrb.m_147082_(level, Vec3.m_82512_(pos), event.getExpToDrop());
        return true;
    }

    public InteractionResult useItem(ServerPlayer player, ItemStack stack, InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        return stack.m_41720_().use(player.m_9236_(), player, hand);
    }
}
