package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.BackstabEnchantment;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Backstab: raises damage to a player's target when the player attacks from behind.
 * "Behind" means the target's horizontal facing points away from the attacker.
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BackstabHandler {

    private BackstabHandler() {}

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player attacker)) return;
        // Only direct hits count; the player's projectiles are excluded.
        if (event.getSource().m_7640_() != attacker) return;
        LivingEntity target = event.getEntity();

        if (!isBehind(attacker, target)) return;

        int level = EnchantConfig.level(ModEnchantments.BACKSTAB, attacker.m_21205_());
        if (level <= 0) return;

        // Each level adds one sixth. Level 3 gives ×1.5 and level 6 gives ×2.0.
        event.setAmount(event.getAmount() * (1.0f + BackstabEnchantment.DAMAGE_PER_LEVEL * level));
    }

    /** True when the target's facing points away from the spot the attacker is standing. */
    private static boolean isBehind(Player attacker, LivingEntity target) {
        // Height is ignored; only the horizontal offset between the two matters.
        Vec3 toAttacker = new Vec3(attacker.m_20185_() - target.m_20185_(), 0, attacker.m_20189_() - target.m_20189_());
        if (toAttacker.m_82556_() < 1.0e-4) return false; // overlapping — no meaningful front arc
        Vec3 facing = target.m_20154_().m_82542_(1, 0, 1); // aim vector flattened to ground plane
        if (facing.m_82556_() < 1.0e-4) return false; // staring straight up or down
        // A negative dot product means more than 90° between facing and attacker. An attacker
        // exactly to the side (dot 0) is not behind.
        return facing.m_82541_().m_82526_(toAttacker.m_82541_()) < 0; // attacker in the rear hemisphere
    }
}
