/*
 * Creates the mod's network channel and registers its message types on it; register() must run
 * before any ChainLinksPacket is sent.
 */
package com.talmevio.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * This mod's own {@link SimpleChannel}, used for server->client VFX packets.
 */
public final class ModNetwork {
    private ModNetwork() {}

    private static final String PROTOCOL = "1";

    /**
     * Client and server each accept the other only when its protocol string equals PROTOCOL.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("talmevio", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals);

    public static void register() {
        int id = 0;
        // Ids follow call order, so ChainLinksPacket is id 0.
        CHANNEL.registerMessage(id++, ChainLinksPacket.class,
                ChainLinksPacket::encode, ChainLinksPacket::decode, ChainLinksPacket::handle);
    }
}
