package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.AccelerateEnchantment;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Speeds up Accelerate tridents: faster when thrown and harder-hitting on impact. */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class AccelerateHandler {

    private static final String BOOSTED_KEY = "TalmevioAccelerated";

    private AccelerateHandler() {}

    @SubscribeEvent
    public static void onTridentSpawn(EntityJoinLevelEvent event) {
        // Velocity is scaled only on the server side, so client copies of the trident are not
        // boosted a second time.
        if (event.getLevel().f_46443_) return;
        if (!(event.getEntity() instanceof ThrownTrident trident)) return;

        int level = accelerateLevel(trident);
        if (level <= 0) return;
        // A trident is scaled once; joining a level again from saved data or a portal keeps its speed.
        if (trident.getPersistentData().m_128471_(BOOSTED_KEY)) return;
        trident.getPersistentData().m_128379_(BOOSTED_KEY, true);

        // Scale the throw velocity.
        trident.m_20256_(trident.m_20184_().m_82490_(AccelerateEnchantment.speedMultiplier(level)));
    }

    @SubscribeEvent
    public static void onTridentHit(LivingHurtEvent event) {
        // The trident must be the direct source of the hit. Melee stabs with an Accelerate trident
        // in hand are not boosted; only thrown ones are.
        if (!(event.getSource().m_7640_() instanceof ThrownTrident trident)) return;

        int level = accelerateLevel(trident);
        if (level <= 0) return;

        // This multiplies whatever amount the event holds when this handler runs, so it compounds
        // with other multiplicative handlers.
        event.setAmount(event.getAmount() * AccelerateEnchantment.damageMultiplier(level));
    }

    /** Reads the Accelerate level off the trident item the thrown projectile still carries. */
    private static int accelerateLevel(ThrownTrident trident) {
        // Saves the projectile into a fresh tag and rebuilds the item from its "Trident" entry.
        // This runs on every spawn and every hit.
        CompoundTag tag = new CompoundTag();
        trident.m_7380_(tag);
        ItemStack stack = ItemStack.m_41712_(tag.m_128469_("Trident"));
        return EnchantConfig.level(ModEnchantments.ACCELERATE, stack);
    }
}
