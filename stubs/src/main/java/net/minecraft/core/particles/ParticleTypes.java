// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ParticleTypes {
    public static final SimpleParticleType f_123797_ = ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("crit"), new SimpleParticleType(false));
}
