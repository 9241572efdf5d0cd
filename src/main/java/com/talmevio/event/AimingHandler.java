package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Aiming: arrows shot from Aiming-enchanted bows are steered each tick toward the nearest
 * living entity inside {@link #HOMING_RANGE} blocks.
 *
 * <p>Arrows are marked with a flag in their persistent data and tracked while in flight.
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class AimingHandler {

    /** Radius in blocks around an arrow that is searched for a homing target. */
    public static final double HOMING_RANGE = 5.0;

    /**
     * An arrow that rejoins the level with this flag is tracked again without re-checking the
     * shooter's bow.
     */
    private static final String AIMING_FLAG = "TalmevioAiming";

    /**
     * Arrows in flight, touched only from server events. Entries leave when the arrow dies, is
     * removed or nearly stops, and all are dropped at server stop.
     */
    private static final List<AbstractArrow> TRACKED = new ArrayList<>();

    private AimingHandler() {}

    @SubscribeEvent
    public static void onArrowSpawn(EntityJoinLevelEvent event) {
        if (event.getLevel().f_46443_) return;
        if (!(event.getEntity() instanceof AbstractArrow arrow)) return;

        // Ricochet arrows are never steered.
        if (arrow.getPersistentData().m_128471_("TalmevioRicochetArrow")) return;

        if (arrow.getPersistentData().m_128471_(AIMING_FLAG)) {
            // Already flagged as aiming: keep tracking it.
            TRACKED.add(arrow);
            return;
        }

        if (!(arrow.m_19749_() instanceof LivingEntity shooter)) return;
        // The bow may be in either hand. The higher level decides, and a non-bow in a hand counts
        // as 0.
        int level = Math.max(aimingLevel(shooter.m_21205_()), aimingLevel(shooter.m_21206_()));
        if (level <= 0) return;

        // Only the flag is stored, not the level, so steering is identical at every Aiming level.
        arrow.getPersistentData().m_128379_(AIMING_FLAG, true);
        TRACKED.add(arrow);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Steering happens once per tick, in the END phase only.
        if (event.phase != TickEvent.Phase.END || TRACKED.isEmpty()) return;

        Iterator<AbstractArrow> it = TRACKED.iterator();
        while (it.hasNext()) {
            AbstractArrow arrow = it.next();
            if (!arrow.m_6084_() || arrow.m_213877_()) {
                it.remove();
                continue;
            }
            Vec3 velocity = arrow.m_20184_();
            if (velocity.m_82556_() < 1.0e-4) {
                // Effectively stopped — nothing left to steer.
                it.remove();
                continue;
            }
            steerTowardTarget(arrow, velocity);
        }
    }

    /**
     * Finds the nearest eligible living entity within {@link #HOMING_RANGE} and points the
     * arrow straight at it. The retarget preserves speed, so only the direction changes.
     */
    private static void steerTowardTarget(AbstractArrow arrow, Vec3 velocity) {
        Entity owner = arrow.m_19749_();
        Level level = arrow.m_9236_();
        AABB area = arrow.m_20191_().m_82400_(HOMING_RANGE);

        LivingEntity nearest = null;
        // The box is inflated by HOMING_RANGE, but only candidates closer than 5.0 blocks (squared
        // 25.0) can win. This trims the box corners to a sphere.
        double nearestSqr = HOMING_RANGE * HOMING_RANGE;
        for (LivingEntity candidate : level.m_6443_(LivingEntity.class, area,
                e -> e != owner && e.m_6084_() && !e.m_5833_())) {
            double distSqr = arrow.m_20280_(candidate);
            if (distSqr < nearestSqr) {
                nearestSqr = distSqr;
                nearest = candidate;
            }
        }
        if (nearest == null) return;

        // Aim at the middle of the target's body rather than its feet.
        Vec3 targetPoint = nearest.m_20182_().m_82520_(0, nearest.m_20206_() * 0.5, 0);
        Vec3 toTarget = targetPoint.m_82546_(arrow.m_20182_());
        double distance = toTarget.m_82553_();
        // Guards the division below when the arrow already sits at the target's middle.
        if (distance < 1.0e-4) return;

        double speed = velocity.m_82553_();
        // Scaling by speed / distance gives a vector as long as the current speed. For example,
        // speed 3 and distance 4 give a factor of 0.75. The turn is instant, with no turn-rate
        // limit.
        arrow.m_20256_(toTarget.m_82490_(speed / distance));
        arrow.f_19812_ = true;
    }

    /** Only bows count; any other item yields level 0. */
    private static int aimingLevel(ItemStack stack) {
        if (!(stack.m_41720_() instanceof BowItem)) return 0;
        return EnchantConfig.level(ModEnchantments.AIMING, stack);
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        // The list is static, so it is cleared to keep arrows from a stopped server out of the
        // next one run in the same process.
        TRACKED.clear();
    }
}
