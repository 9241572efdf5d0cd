package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Curse of Permanence: an item carrying it can't be worked in the anvil's left slot. */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CurseOfPermanenceHandler {

    private CurseOfPermanenceHandler() {}

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        // Every anvil use is cancelled, including a rename with an empty right slot. A cursed item
        // in the right slot is not checked.
        if (EnchantConfig.level(ModEnchantments.CURSE_OF_PERMANENCE, event.getLeft()) > 0) {
            event.setCanceled(true);
        }
    }
}
