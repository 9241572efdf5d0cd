package com.talmevio.util;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

/**
 * Shared block-mining helpers.
 */
public final class MiningUtils {
    private MiningUtils() {}

    /**
     * Remove a mined block from the world with {@code setBlock(..., flags = 3)}
     * (replacing it with its fluid's legacy block), while reproducing a
     * break's side effects explicitly: the break particles/sound level event
     * (not sent to {@code player}) and the block-destroy game event.
     * Nothing is dropped.
     */
    public static void removeMinedBlock(ServerLevel level, BlockPos pos, Player player) {
        // The state is read before it is replaced, because the particle event and the game-event
        // context both need the block that was there.
        BlockState state = level.m_8055_(pos);
        // 2001: block-break particles and sound
        level.m_5898_(player, 2001, pos, Block.m_49956_(state));
        // Flags 3 updates neighbours and syncs clients. Placing the fluid's block leaves water
        // behind for a waterlogged block instead of air.
        level.m_7731_(pos, level.m_6425_(pos).m_76188_(), 3);
        level.m_220407_(GameEvent.f_157794_, pos, GameEvent.Context.m_223719_(player, state));
    }

    /**
     * Harvest {@code state} at {@code pos} with {@code tool}: collects the
     * block's drops for that tool, converts them through a smelting recipe
     * when the tool has Smelting Touch (drops without a smelting result are
     * left untouched), breaks the block without its own drops, pops the
     * collected drops at its position and spawns the block's experience plus
     * any smelting experience, boosted by Wisdom.
     */
    public static void harvest(ServerLevel level, BlockState state, BlockPos pos,
                               BlockEntity blockEntity, Player player, ItemStack tool) {
        boolean smelting = EnchantConfig.level(ModEnchantments.SMELTING_TOUCH, tool) > 0;

        List<ItemStack> drops = Block.m_49874_(state, level, pos, blockEntity, player, tool);
        float smeltXp = 0f;
        List<ItemStack> output;
        if (smelting) {
            output = new ArrayList<>(drops.size());
            for (ItemStack drop : drops) {
                // In smelting mode empty stacks are dropped from the output, not carried over.
                if (drop.m_41619_()) continue;
                Optional<SmeltingRecipe> recipe = level.m_7465_().m_44015_(
                        RecipeType.f_44108_,
                        new SimpleContainer(drop),
                        level);
                if (recipe.isPresent()) {
                    ItemStack result = recipe.get().m_8043_(level.m_9598_());
                    if (!result.m_41619_()) {
                        ItemStack out = result.m_41777_();
                        // Scale the single-item result by the drop size. For example, 3 drops with
                        // a 1-item result give 3.
                        out.m_41764_(result.m_41613_() * drop.m_41613_());
                        output.add(out);
                        // Experience is per smelted item and scales the same way, e.g. 0.7 × 3 =
                        // 2.1. It stays a float until the rounding below.
                        smeltXp += recipe.get().m_43750_() * drop.m_41613_();
                        continue;
                    }
                }
                // There is no recipe or the result is empty, so the original drop is kept.
                output.add(drop);
            }
        } else {
            // Without Smelting Touch the collected list is used unchanged.
            output = drops;
        }

        // These levels are passed to getExpDrop so the block's own experience reflects Fortune and
        // Silk Touch.
        int fortune = EnchantmentHelper.m_44843_(Enchantments.f_44987_, tool);
        int silk = EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool);
        // Recipe experience is fractional; round once for the whole block,
        // after summing.
        int xp = state.getExpDrop(level, level.m_213780_(), pos, fortune, silk) + Math.round(smeltXp);
        // Wisdom is applied after smelting experience is added, so it boosts both parts.
        xp = WisdomBoost.apply(tool, xp);

        // The block itself drops nothing; the collected drops are popped below.
        level.m_46953_(pos, false, player);
        for (ItemStack stack : output) {
            Block.m_49840_(level, pos, stack);
        }
        // No orb is spawned when the total is zero.
        if (xp > 0) {
            ExperienceOrb.m_147082_(level, Vec3.m_82512_(pos), xp);
        }
    }
}
