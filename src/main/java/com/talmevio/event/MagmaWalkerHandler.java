/*
 * Turns lava source blocks around a grounded entity into FADING_BASALT while its feet slot carries
 * MAGMA_WALKER, and cancels f_268434_ damage for such entities. onLivingTick uses LAST_POS so that
 * freezeLavaAround runs only when the entity's block position changes. That map is static state
 * shared by all entities: an entry is dropped when the enchantment is absent, and the whole map is
 * emptied on server stop.
 */
package com.talmevio.event;

import com.talmevio.block.ModBlocks;
import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MagmaWalkerHandler {

    // Last block position per entity, so lava is only frozen when the entity moves
    private static final Map<UUID, BlockPos> LAST_POS = new HashMap<>();

    private MagmaWalkerHandler() {
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) {
            return;
        }
        if (!entity.m_20096_()) {
            return;
        }

        // Because the entry is removed when the enchantment is missing, putting the boots back on
        // freezes lava again at once, even without moving.
        int enchLevel = EnchantConfig.level(ModEnchantments.MAGMA_WALKER, entity.m_6844_(EquipmentSlot.FEET));
        if (enchLevel <= 0) {
            LAST_POS.remove(entity.m_20148_());
            return;
        }

        BlockPos current = entity.m_20183_();
        // An entity standing on the same block returns here. On a first tick with no entry, the
        // comparison is against null and the code carries on.
        if (current.equals(LAST_POS.get(entity.m_20148_()))) {
            return;
        }
        LAST_POS.put(entity.m_20148_(), current);

        freezeLavaAround(entity, (ServerLevel) entity.m_9236_(), enchLevel);
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        LAST_POS.clear();
    }

    private static void freezeLavaAround(LivingEntity entity, ServerLevel level, int enchLevel) {
        BlockState basalt = ModBlocks.FADING_BASALT.get().m_49966_();
        // The radius grows by one per level, from 3 at level 1, and is capped at 16, which is
        // reached at level 14.
        int radius = Math.min(16, 2 + enchLevel);
        BlockPos center = entity.m_20183_();
        BlockPos.MutableBlockPos above = new BlockPos.MutableBlockPos();

        // Scans a square one block below the entity's position. The m_203195_ test below trims it
        // to positions within radius of the entity's exact position, so the square's corners are
        // skipped.
        for (BlockPos pos : BlockPos.m_121940_(
                center.m_7918_(-radius, -1, -radius),
                center.m_7918_(radius, -1, radius))) {
            if (!pos.m_203195_(entity.m_20182_(), radius)) {
                continue;
            }
            above.m_122178_(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
            // A lava block is considered only when the block above it satisfies m_60795_.
            if (!level.m_8055_(above).m_60795_()) {
                continue;
            }

            BlockState at = level.m_8055_(pos);
            // Only lava with f_54688_ equal to 0 is replaced, and lava at any other level is left
            // alone.
            boolean lavaSource = at.m_60734_() == Blocks.f_49991_
                    && at.m_61143_(LiquidBlock.f_54688_) == 0;
            // Basalt is placed only where its state passes m_60710_ and the level's m_45752_ check
            // with the empty collision context.
            if (lavaSource && basalt.m_60710_(level, pos) && level.m_45752_(basalt, pos, CollisionContext.m_82749_())) {
                level.m_46597_(pos.m_7949_(), basalt);
            }
        }
    }

    @SubscribeEvent
    public static void onHotFloorDamage(LivingAttackEvent event) {
        if (!event.getSource().m_276093_(DamageTypes.f_268434_)) {
            return;
        }
        // Cancels the attack outright rather than reducing it, for any entity whose feet slot
        // carries the enchantment at level 1 or more.
        if (EnchantConfig.level(ModEnchantments.MAGMA_WALKER, event.getEntity().m_6844_(EquipmentSlot.FEET)) > 0) {
            event.setCanceled(true);
        }
    }
}
