/*
 * Bootstraps the mod when the loader constructs it. Each deferred register is attached to the mod
 * event bus so its entries are created when the registry events fire. The common config spec is
 * registered, and the instance subscribes itself so that onCommonSetup can later queue the network
 * channel setup.
 */
package com.talmevio;

import com.talmevio.block.ModBlocks;
import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;
import com.talmevio.network.ModNetwork;
import com.talmevio.particle.ModParticles;
import com.talmevio.recipe.ModRecipeSerializers;
import com.talmevio.sound.ModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: registers the enchantments, the block, sounds, particles and the
 * recipe serializer on the mod bus, the common config, and the network channel in common setup.
 */
@Mod("talmevio")
public final class Talmevio {
    public Talmevio() {
        // Every register call below needs this mod-specific bus, because the Forge game bus does
        // not carry the registry events.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEnchantments.ENCHANTMENTS.register(modBus);
        ModBlocks.BLOCKS.register(modBus);
        ModSounds.SOUND_EVENTS.register(modBus);
        ModParticles.PARTICLES.register(modBus);
        ModRecipeSerializers.RECIPE_SERIALIZERS.register(modBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, EnchantConfig.SPEC);
        // Without this, the instance's @SubscribeEvent method is never found and the network
        // messages are never registered.
        modBus.register(this);
    }

    @SubscribeEvent
    public void onCommonSetup(FMLCommonSetupEvent event) {
        // Message registration is not thread-safe, so it runs on the main thread.
        event.enqueueWork(ModNetwork::register);
    }
}
