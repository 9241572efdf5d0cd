package com.talmevio.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Per-enchantment enable/disable toggles. Effects read their toggle at the moment
 * they fire, so a disabled enchantment stops doing anything while items that
 * already carry it keep it.
 */
public final class EnchantConfig {
    /**
     * Each name becomes a config key defaulting to true. An enchantment whose name is missing here
     * gets no toggle, so isEnabled always reports it as enabled.
     */
    private static final List<String> NAMES = List.of(
            "timber", "growth", "smelting_touch", "veinminer",
            "replenish", "double_hooked", "magma_walker", "wisdom", "arcane_protection",
            "rejuvenate", "lifesteal", "dexterity", "harvesting", "snipe",
            "precision", "ender_slayer", "smoldering", "illagers_bane", "cubism", "sculk_smite", "butchering",
            "aiming", "cleave", "freeze",
            "farmers_grace", "breathkeeper", "kinetic_protection",
            "spiked", "propulsion",
            "curse_of_fragility", "exploding", "ricochet", "first_strike", "excavation",
            "farmhand", "shockwave", "curse_of_hollowness", "delicate", "accelerate",
            "backstab",
            "extension", "rainbow", "curse_of_permanence", "corrosion", "telekinesis",
            "curse_of_irreparability", "chaining"
    );

    /**
     * Filled only by the static block below and only read afterwards.
     */
    private static final Map<String, ForgeConfigSpec.BooleanValue> TOGGLES = new HashMap<>();
    public static final ForgeConfigSpec SPEC;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.comment(
                        "Enable or disable individual enchantments.",
                        "Disabled enchantments cannot be obtained and their effects do nothing,",
                        "but items that already have them keep them (harmless) in case you re-enable later.")
                .push("enchantments");
        // Every toggle is defined inside the "enchantments" section, between push and pop.
        for (String name : NAMES) {
            TOGGLES.put(name, builder.define(name, true));
        }
        builder.pop();
        SPEC = builder.build();
    }

    private EnchantConfig() {
    }

    /**
     * Takes the bare name as listed in NAMES, not a namespaced key.
     */
    public static boolean isEnabled(String name) {
        ForgeConfigSpec.BooleanValue toggle = TOGGLES.get(name);
        // Unknown names and reads before the config is loaded count as enabled.
        return toggle == null || !SPEC.isLoaded() || toggle.get();
    }

    /**
     * Keys that are absent, or whose m_135827_ is not "talmevio", always count as enabled. Only
     * this mod's keys reach the toggle lookup.
     */
    public static boolean isEnabled(Enchantment enchantment) {
        ResourceLocation key = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
        return key == null || !key.m_135827_().equals("talmevio") || isEnabled(key.m_135815_());
    }

    /** The enchantment's level on the stack, or 0 when disabled in the config. */
    public static int level(RegistryObject<Enchantment> enchantment,
                            ItemStack stack) {
        // The toggle is checked before the stack is read, so a disabled enchantment yields 0
        // whatever level the item carries.
        if (!isEnabled(enchantment.getId().m_135815_())) return 0;
        return EnchantmentHelper.m_44843_(enchantment.get(), stack);
    }
}
