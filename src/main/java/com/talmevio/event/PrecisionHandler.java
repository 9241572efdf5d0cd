/*
 * Gives arrows shot from a PRECISION bow a damage bonus on hits at head height. onArrowSpawn
 * stores the shooter's enchantment level in the arrow's persistent data under LEVEL_KEY when the
 * arrow joins a level, and onArrowHit later reads it back. As a result, the bonus follows the
 * arrow rather than whatever the shooter holds at impact.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class PrecisionHandler {

    private static final String LEVEL_KEY = "TalmevioPrecision";
    private static final double HEAD_MARGIN = 0.25;

    private PrecisionHandler() {
    }

    @SubscribeEvent
    public static void onArrowSpawn(EntityJoinLevelEvent event) {
        if (event.getLevel().f_46443_) {
            return;
        }
        if (!(event.getEntity() instanceof AbstractArrow arrow)) {
            return;
        }
        // Arrows flagged TalmevioRicochetArrow are never tagged here.
        if (arrow.getPersistentData().m_128471_("TalmevioRicochetArrow")) {
            return;
        }
        // An arrow that already carries LEVEL_KEY keeps its stored level rather than having it
        // read again from the shooter.
        if (arrow.getPersistentData().m_128441_(LEVEL_KEY)) {
            return;
        }
        if (!(arrow.m_19749_() instanceof LivingEntity shooter)) {
            return;
        }

        // The higher level of the two held stacks wins and the levels are not added together; a
        // non-bow in either hand counts as 0.
        int level = Math.max(precisionLevel(shooter.m_21205_()), precisionLevel(shooter.m_21206_()));
        if (level > 0) {
            arrow.getPersistentData().m_128405_(LEVEL_KEY, level);
        }
    }

    @SubscribeEvent
    public static void onArrowHit(LivingHurtEvent event) {
        if (!(event.getSource().m_7640_() instanceof AbstractArrow arrow)) {
            return;
        }

        int level = arrow.getPersistentData().m_128451_(LEVEL_KEY);
        if (level <= 0) {
            return;
        }

        // Only hits at head height get the bonus
        LivingEntity target = event.getEntity();
        double headLevel = target.m_20188_() - HEAD_MARGIN;
        // Example: with m_20188_ at 1.62, the arrow's m_20186_ must be at least 1.37 for the hit
        // to count.
        if (arrow.m_20186_() < headLevel) {
            return;
        }

        // Each level adds 6.25%, so level 4 multiplies by 1.25 and turns 8 damage into 10.
        float multiplier = 1.0F + (float) (0.0625 * level);
        event.setAmount(event.getAmount() * multiplier);

        if (target.m_9236_() instanceof ServerLevel serverLevel) {
            // Emits 12 particles at the target's x, m_20188_ and z, with spreads of 0.3, 0.2 and
            // 0.3 and a speed of 0.25.
            serverLevel.m_8767_(ParticleTypes.f_123797_, target.m_20185_(), target.m_20188_(), target.m_20189_(),
                    12, 0.3, 0.2, 0.3, 0.25);
        }
    }

    private static int precisionLevel(ItemStack stack) {
        if (!(stack.m_41720_() instanceof BowItem)) {
            return 0;
        }
        return EnchantConfig.level(ModEnchantments.PRECISION, stack);
    }
}
