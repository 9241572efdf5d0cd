package com.talmevio.network;

import com.talmevio.client.ChainRenderHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server -> client "Chain" VFX packet: carries the chained entities as raw
 * entity ids plus a duration. On the client this adds one
 * {@link ChainRenderHandler} chain connecting them in order.
 */
public class ChainLinksPacket {
    private final int[] entityIds;
    private final int durationTicks;

    public ChainLinksPacket(int[] entityIds, int durationTicks) {
        this.entityIds = entityIds;
        this.durationTicks = durationTicks;
    }

    public static void encode(ChainLinksPacket msg, FriendlyByteBuf buf) {
        // Field order here must match decode: the id array first, then the duration.
        buf.m_130089_(msg.entityIds);
        buf.m_130130_(msg.durationTicks);
    }

    public static ChainLinksPacket decode(FriendlyByteBuf buf) {
        return new ChainLinksPacket(buf.m_130100_(), buf.m_130242_());
    }

    public static void handle(ChainLinksPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The work is queued onto the main thread, and the DistExecutor wrapper keeps
        // ChainRenderHandler, a client-only class, from being reached on a dedicated server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                ChainRenderHandler.addChain(msg.entityIds, msg.durationTicks)));
        context.setPacketHandled(true);
    }
}
