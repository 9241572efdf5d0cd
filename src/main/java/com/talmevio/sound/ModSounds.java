/*
 * Declares the mod's three sound events in one deferred register under the talmevio namespace; the
 * RegistryObject holders resolve only after SOUND_EVENTS has been registered with the mod event
 * bus.
 */
package com.talmevio.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's custom {@link SoundEvent}s, registered into
 * {@link ForgeRegistries#SOUND_EVENTS}.
 */
public final class ModSounds {
    private ModSounds() {}

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "talmevio");

    /**
     * Each registry name matches its event's location, and that location is the id the client uses
     * to find the sound's definition.
     */
    public static final RegistryObject<SoundEvent> FREEZE_DAMAGE = SOUND_EVENTS.register("freeze_damage",
            () -> SoundEvent.m_262824_(new ResourceLocation("talmevio", "freeze_damage")));

    public static final RegistryObject<SoundEvent> SHOCKWAVE = SOUND_EVENTS.register("shockwave",
            () -> SoundEvent.m_262824_(new ResourceLocation("talmevio", "shockwave")));

    public static final RegistryObject<SoundEvent> CHAIN = SOUND_EVENTS.register("chain",
            () -> SoundEvent.m_262824_(new ResourceLocation("talmevio", "chain")));
}
