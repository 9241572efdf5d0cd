/*
 * After a player's direct hit is settled, passes a share of that hit to other living entities near
 * the victim, scaled by the Cleave level of the main-hand item. It runs on LivingDamageEvent, so
 * the share is taken from the amount left after the victim's own reductions. Sneaking widens the
 * targets from Enemy instances to any Mob. The victim, the player and tamed pets are always
 * skipped.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Cleave: hits in a {@code 2 * level} block radius around the victim for {@code 5% * level}
 * of the hit's damage. Hold sneak to hit every mob in range; otherwise monsters only.
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CleaveHandler {

    private CleaveHandler() {}

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        DamageSource source = event.getSource();
        if (!(source.m_7639_() instanceof Player player)) return;
        if (source.m_7640_() != player) return;

        ItemStack weapon = player.m_21205_();
        int level = EnchantConfig.level(ModEnchantments.CLEAVE, weapon);
        if (level <= 0) return;

        LivingEntity struck = event.getEntity();
        Level struckLevel = struck.m_9236_();
        if (struckLevel.f_46443_) return; // server side only

        // Level 2 gives 10%, so a 12-point hit deals 1.2 to each other target.
        float cleaveDamage = event.getAmount() * (0.05f * level);
        // A hit that has already reached zero has nothing to spread, so the search is skipped.
        if (cleaveDamage <= 0) return;

        // Level 2 gives a 4-block radius.
        double radius = 2.0 * level;
        double radiusSqr = radius * radius;
        boolean allMobs = player.m_6144_();

        // The new source keeps the original damage type but names the struck entity as the direct
        // cause and the player as the owner. Splash hits therefore fail the player-direct check
        // above and cannot cleave again.
        DamageSource cleaveSource = new DamageSource(source.m_269150_(), struck, player);
        // The box grows by the radius around the victim's bounds and reaches past the circle at
        // its corners. The distance check below trims it to a sphere around the victim.
        AABB area = struck.m_20191_().m_82400_(radius);
        for (LivingEntity victim : struckLevel.m_6443_(LivingEntity.class, area,
                e -> e != struck && e != player && e.m_6084_() && !isTamedPet(e)
                        && (allMobs ? e instanceof Mob : e instanceof Enemy))) {
            if (struck.m_20280_(victim) <= radiusSqr) {
                victim.m_6469_(cleaveSource, cleaveDamage);
            }
        }
    }

    /**
     * An entity with a non-null owner counts as tamed, as does any AbstractHorse for which
     * m_30614_ returns true.
     */
    private static boolean isTamedPet(LivingEntity entity) {
        if (entity instanceof OwnableEntity ownable && ownable.m_21805_() != null) return true;
        return entity instanceof AbstractHorse horse && horse.m_30614_();
    }
}
