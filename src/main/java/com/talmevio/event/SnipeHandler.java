package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Implements <b>Snipe</b> (bow): arrows deal <b>+2.5% damage per 10 blocks</b> of
 * distance the arrow travelled before impact, per level.
 *
 * <p>The arrow's spawn position is recorded when it joins the level; at hit
 * time we measure how far it has travelled and scale the damage. The bonus is
 * applied by multiplying the hit's damage amount rather than overwriting it.</p>
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SnipeHandler {

    /**
     * The level key also marks the arrow as tagged. The hit handler ignores any arrow without it.
     */
    private static final String LEVEL_KEY = "TalmevioSnipe";
    private static final String START_X = "TalmevioSnipeX";
    private static final String START_Y = "TalmevioSnipeY";
    private static final String START_Z = "TalmevioSnipeZ";

    private SnipeHandler() {
    }

    @SubscribeEvent
    public static void onArrowSpawn(EntityJoinLevelEvent event) {
        if (event.getLevel().f_46443_) {
            return;
        }
        if (!(event.getEntity() instanceof AbstractArrow arrow)) {
            return;
        }
        // Ricochet rebound arrows are skipped so no new start position is recorded for them.
        if (arrow.getPersistentData().m_128471_("TalmevioRicochetArrow")) {
            return;
        }
        // An arrow that already has a level keeps its first start point. Joining the level again,
        // for example after being reloaded, doesn't reset the distance.
        if (arrow.getPersistentData().m_128441_(LEVEL_KEY)) {
            return;
        }
        if (!(arrow.m_19749_() instanceof LivingEntity shooter)) {
            return;
        }

        // Either hand may hold the bow. The higher Snipe level wins, and anything that isn't a bow
        // counts as 0.
        int level = Math.max(snipeLevel(shooter.m_21205_()),
                snipeLevel(shooter.m_21206_()));
        if (level <= 0) {
            return;
        }

        CompoundTag data = arrow.getPersistentData();
        data.m_128405_(LEVEL_KEY, level);
        data.m_128347_(START_X, arrow.m_20185_());
        data.m_128347_(START_Y, arrow.m_20186_());
        data.m_128347_(START_Z, arrow.m_20189_());
    }

    @SubscribeEvent
    public static void onArrowHit(LivingHurtEvent event) {
        if (!(event.getSource().m_7640_() instanceof AbstractArrow arrow)) {
            return;
        }
        CompoundTag data = arrow.getPersistentData();
        int level = data.m_128451_(LEVEL_KEY);
        if (level <= 0) {
            return;
        }

        // Distance is the straight line from the spawn point to the impact point, not the curved
        // flight path.
        double dx = arrow.m_20185_() - data.m_128459_(START_X);
        double dy = arrow.m_20186_() - data.m_128459_(START_Y);
        double dz = arrow.m_20189_() - data.m_128459_(START_Z);
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

        // +2.5% per level, per 10 blocks travelled; multiplies the total through setAmount.
        float multiplier = 1.0f + (float) (0.025 * level * (distance / 10.0));
        // Example: level 2 after 40 blocks gives 1 + 0.025 × 2 × 4 = 1.2, so 20% more damage.
        // Point-blank hits stay close to 1.0.
        event.setAmount(event.getAmount() * multiplier);
    }

    private static int snipeLevel(ItemStack stack) {
        if (!(stack.m_41720_() instanceof BowItem)) {
            return 0;
        }
        return EnchantConfig.level(ModEnchantments.SNIPE, stack);
    }
}
