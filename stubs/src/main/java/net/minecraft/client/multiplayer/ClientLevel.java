// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Level server;
    public ClientLevel(Level server) { super(true); this.server = server; }
    /**
     * Entity lookups read the server level here; Minecraft's client keeps its own entities.
     */
    @Override public Entity m_6815_(int id) { return server.m_6815_(id); }
}
