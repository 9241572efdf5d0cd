/*
 * Central registry for all 35 enchantments: one deferred register, attached to the mod bus by
 * Talmevio, holds a RegistryObject per enchantment, built from a constructor reference when the
 * registry event fires. The constructors run only then, so no enchantment instance exists at class
 * load. isExclusiveSlayer is the shared exclusion test that IllagersBaneEnchantment and
 * SmolderingEnchantment call from their compatibility checks, which is why it compares against the
 * live registry objects.
 */
package com.talmevio.enchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers every enchantment of the mod. Each registry name is the lower-case key its config
 * toggle uses in {@link com.talmevio.config.EnchantConfig}.
 */
public final class ModEnchantments {
    /**
     * The private constructor keeps this class a pure holder of static registry fields.
     */
    private ModEnchantments() {}

    /**
     * The namespace given here prefixes every registry name below, giving ids such as
     * talmevio:aiming.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "talmevio");

    /**
     * Fields are ordered alphabetically by registry name. Each name doubles as the config key, so
     * renaming one breaks its config toggle. It is also the id written into saved item data, so a
     * rename changes what existing saves refer to.
     */
    public static final RegistryObject<Enchantment> ACCELERATE = ENCHANTMENTS.register("accelerate", AccelerateEnchantment::new);
    public static final RegistryObject<Enchantment> AIMING = ENCHANTMENTS.register("aiming", AimingEnchantment::new);
    public static final RegistryObject<Enchantment> ARCANE_PROTECTION = ENCHANTMENTS.register("arcane_protection", ArcaneProtectionEnchantment::new);
    public static final RegistryObject<Enchantment> BACKSTAB = ENCHANTMENTS.register("backstab", BackstabEnchantment::new);
    public static final RegistryObject<Enchantment> BREATHKEEPER = ENCHANTMENTS.register("breathkeeper", BreathkeeperEnchantment::new);
    public static final RegistryObject<Enchantment> BUTCHERING = ENCHANTMENTS.register("butchering", ButcheringEnchantment::new);
    /**
     * CHAINING, DOUBLE_HOOKED, PROPULSION and SPIKED point at classes that also expose static
     * per-level helpers; those helpers take a level and never touch the registry.
     */
    public static final RegistryObject<Enchantment> CHAINING = ENCHANTMENTS.register("chaining", ChainingEnchantment::new);
    public static final RegistryObject<Enchantment> CLEAVE = ENCHANTMENTS.register("cleave", CleaveEnchantment::new);
    public static final RegistryObject<Enchantment> CORROSION = ENCHANTMENTS.register("corrosion", CorrosionEnchantment::new);
    public static final RegistryObject<Enchantment> CUBISM = ENCHANTMENTS.register("cubism", CubismEnchantment::new);
    public static final RegistryObject<Enchantment> CURSE_OF_FRAGILITY = ENCHANTMENTS.register("curse_of_fragility", CurseOfFragilityEnchantment::new);
    public static final RegistryObject<Enchantment> CURSE_OF_HOLLOWNESS = ENCHANTMENTS.register("curse_of_hollowness", CurseOfHollownessEnchantment::new);
    public static final RegistryObject<Enchantment> CURSE_OF_IRREPARABILITY = ENCHANTMENTS.register("curse_of_irreparability", CurseOfIrreparabilityEnchantment::new);
    public static final RegistryObject<Enchantment> CURSE_OF_PERMANENCE = ENCHANTMENTS.register("curse_of_permanence", CurseOfPermanenceEnchantment::new);
    public static final RegistryObject<Enchantment> DELICATE = ENCHANTMENTS.register("delicate", DelicateEnchantment::new);
    public static final RegistryObject<Enchantment> DEXTERITY = ENCHANTMENTS.register("dexterity", DexterityEnchantment::new);
    public static final RegistryObject<Enchantment> DOUBLE_HOOKED = ENCHANTMENTS.register("double_hooked", DoubleHookedEnchantment::new);
    public static final RegistryObject<Enchantment> ENDER_SLAYER = ENCHANTMENTS.register("ender_slayer", EnderSlayerEnchantment::new);
    public static final RegistryObject<Enchantment> EXCAVATION = ENCHANTMENTS.register("excavation", ExcavationEnchantment::new);
    public static final RegistryObject<Enchantment> FIRST_STRIKE = ENCHANTMENTS.register("first_strike", FirstStrikeEnchantment::new);
    public static final RegistryObject<Enchantment> HARVESTING = ENCHANTMENTS.register("harvesting", HarvestingEnchantment::new);
    public static final RegistryObject<Enchantment> ILLAGERS_BANE = ENCHANTMENTS.register("illagers_bane", IllagersBaneEnchantment::new);
    public static final RegistryObject<Enchantment> LIFESTEAL = ENCHANTMENTS.register("lifesteal", LifestealEnchantment::new);
    public static final RegistryObject<Enchantment> MAGMA_WALKER = ENCHANTMENTS.register("magma_walker", MagmaWalkerEnchantment::new);
    public static final RegistryObject<Enchantment> PRECISION = ENCHANTMENTS.register("precision", PrecisionEnchantment::new);
    public static final RegistryObject<Enchantment> PROPULSION = ENCHANTMENTS.register("propulsion", PropulsionEnchantment::new);
    public static final RegistryObject<Enchantment> RAINBOW = ENCHANTMENTS.register("rainbow", RainbowEnchantment::new);
    public static final RegistryObject<Enchantment> REJUVENATE = ENCHANTMENTS.register("rejuvenate", RejuvenateEnchantment::new);
    public static final RegistryObject<Enchantment> SMELTING_TOUCH = ENCHANTMENTS.register("smelting_touch", SmeltingTouchEnchantment::new);
    public static final RegistryObject<Enchantment> SMOLDERING = ENCHANTMENTS.register("smoldering", SmolderingEnchantment::new);
    public static final RegistryObject<Enchantment> SNIPE = ENCHANTMENTS.register("snipe", SnipeEnchantment::new);
    public static final RegistryObject<Enchantment> SPIKED = ENCHANTMENTS.register("spiked", SpikedEnchantment::new);
    public static final RegistryObject<Enchantment> TELEKINESIS = ENCHANTMENTS.register("telekinesis", TelekinesisEnchantment::new);
    public static final RegistryObject<Enchantment> VEINMINER = ENCHANTMENTS.register("veinminer", VeinminerEnchantment::new);
    /**
     * WISDOM is the last entry; adding an enchantment needs a field here and a config key of the
     * same name.
     */
    public static final RegistryObject<Enchantment> WISDOM = ENCHANTMENTS.register("wisdom", WisdomEnchantment::new);

    /**
     * True for the flat +2.5/level slayers that exclude each other: Butchering, Cubism,
     * Illager's Bane and Smoldering. Ender Slayer is not one of them.
     */
    public static boolean isExclusiveSlayer(Enchantment e) {
        // Identity comparison is enough because the registry holds one instance per entry. Each
        // call resolves four RegistryObjects, so it must not run before registration completes;
        // once they are resolved, a null argument simply returns false. Example: SMOLDERING.get()
        // gives true, ENDER_SLAYER.get() gives false.
        return e == BUTCHERING.get() || e == CUBISM.get()
                || e == ILLAGERS_BANE.get() || e == SMOLDERING.get();
    }
}
