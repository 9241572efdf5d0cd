// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public final List<Packet> sent = new ArrayList<>();
    /**
     * Collects packets in sent instead of sending them, unlike the game.
     */
    public void m_9829_(Packet packet) { sent.add(packet); }
}
