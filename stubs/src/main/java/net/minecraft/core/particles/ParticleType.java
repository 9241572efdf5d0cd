// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    /**
     * The flag is dropped here, unlike the game, which keeps it.
     */
    protected ParticleType(boolean overrideLimiter) {}
}
