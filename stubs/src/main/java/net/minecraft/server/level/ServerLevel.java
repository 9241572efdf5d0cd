// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage storage = new DimensionDataStorage();

    public ServerLevel(MinecraftServer server) { super(false); this.server = server; }

    public MinecraftServer getServer() { return server; }
    public DimensionDataStorage m_8895_() { return storage; }

    /**
     * Sends nothing and returns count. The game returns how many players it sent the particles to,
     * which can be 0.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        seen.add("particle " + ForgeRegistries.PARTICLE_TYPES.getKey((ParticleType<?>) particle) + " " + count);
        return count;
    }

    public void tick() {
        for (ScheduledTick t : List.copyOf(scheduled)) {
            if (t.due() > gameTime) continue;
            scheduled.remove(t);
            BlockState state = m_8055_(t.pos());
            if (state.m_60734_() == t.block()) t.block().m_213897_(state, this, t.pos(), random);
        }
        for (Entity e : List.copyOf(entities)) {
            if (!e.m_213877_()) e.tick();
        }
        entities.removeIf(Entity::m_213877_);
    }

    public void advanceTime() { gameTime++; }
}
