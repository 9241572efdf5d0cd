package com.talmevio.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry holder for the mod's particle types.
 */
public final class ModParticles {
    private ModParticles() {}

    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "talmevio");

    /**
     * The RegistryObject resolves only after PARTICLES has been registered on the mod event bus.
     * Calling get() earlier fails.
     */
    public static final RegistryObject<SimpleParticleType> FROZEN_SNOWFLAKE = PARTICLES.register(
            "frozen_snowflake",
            // false: does not override the client's particle limiter.
            () -> new SimpleParticleType(false)
    );
}
