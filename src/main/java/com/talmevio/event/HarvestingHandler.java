/*
 * Replaces the normal break of a mature crop with a custom harvest when the breaker's held tool
 * has the HARVESTING enchantment. onBlockBreak filters the event, cancels it, then takes one of
 * three drop paths: a sugar cane column walk, fixed crop-and-seed rolls for two specific blocks,
 * or the block's own drop computation at a raised fortune. Every path adds harvestLevel on top of
 * the tool's existing f_44987_ level, so the enchantment works as extra fortune. isMatureCrop
 * decides which blocks qualify, and any block it rejects breaks normally.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;
import com.talmevio.util.MiningUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.SugarCaneBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class HarvestingHandler {

    /**
     * Blocks in this tag count as crops only through isAtMaxAge. Blocks already matched by the
     * instanceof checks in isMatureCrop never reach the tag test.
     */
    private static final TagKey<Block> HARVESTING_CROPS = TagKey.m_203882_(
            Registries.f_256747_,
            new ResourceLocation("talmevio", "harvesting_crops"));

    private HarvestingHandler() {
    }

    /**
     * Returns early and leaves the event untouched for a null player, when m_7500_ is true,
     * outside a ServerLevel, without the enchantment, or for an immature crop. The break is
     * cancelled and replaced only after every one of these checks passes.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        if (player == null || player.m_7500_()) {
            return;
        }
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        ItemStack tool = player.m_21205_();
        int harvestLevel = EnchantConfig.level(ModEnchantments.HARVESTING, tool);
        if (harvestLevel <= 0) {
            return;
        }

        BlockState state = event.getState();
        if (!isMatureCrop(state)) {
            return;
        }

        // Cancelling stops the normal break and its drops, so from here this method must remove
        // the block and spawn everything it yields.
        event.setCanceled(true);
        BlockPos pos = event.getPos();
        // The block entity and the drop list are both taken before removeMinedBlock runs, while
        // the block is still in place.
        BlockEntity blockEntity = level.m_7702_(pos);
        // Example: a tool with f_44987_ at 2 and HARVESTING at 1 gives fortune 3.
        int fortune = EnchantmentHelper.m_44843_(Enchantments.f_44987_, tool) + harvestLevel;

        Block block = state.m_60734_();
        if (block instanceof SugarCaneBlock) {
            harvestSugarCane(level, pos, player, fortune);
            return;
        }

        List<ItemStack> drops;
        if (block == Blocks.f_50092_) {
            // These two blocks skip the block's own drop computation and get one crop stack and
            // one seed stack from grainDrops.
            drops = grainDrops(Items.f_42405_, Items.f_42404_, fortune, level.m_213780_());
        } else if (block == Blocks.f_50444_) {
            drops = grainDrops(Items.f_42732_, Items.f_42733_, fortune, level.m_213780_());
        } else {
            drops = dropsWithFortune(state, level, pos, blockEntity, player, tool, fortune);
        }

        MiningUtils.removeMinedBlock(level, pos, player);
        for (ItemStack drop : drops) {
            // Stacks for which m_41619_ is true are skipped instead of spawned.
            if (!drop.m_41619_()) {
                Block.m_49840_(level, pos, drop);
            }
        }
    }

    /**
     * Every cane from pos upward is removed, and each one drops its own roll. A column of 3 with
     * fortune 2 yields three stacks, each 1 plus a draw with bound 3.
     */
    private static void harvestSugarCane(ServerLevel level, BlockPos pos, Player player, int fortune) {
        // Collect the cane column from the broken block upwards
        List<BlockPos> column = new ArrayList<>();
        BlockPos cursor = pos;
        while (true) {
            BlockState cursorState = level.m_8055_(cursor);
            if (!(cursorState.m_60734_() instanceof SugarCaneBlock)) {
                break;
            }
            column.add(cursor);
            cursor = cursor.m_7494_();
        }

        // Break from the top down so the upper canes don't pop off on their own
        for (int i = column.size() - 1; i >= 0; i--) {
            BlockPos canePos = column.get(i);
            // Only the cane the player actually broke goes through removeMinedBlock, and the canes
            // above it are removed with m_46953_.
            if (canePos.equals(pos)) {
                MiningUtils.removeMinedBlock(level, canePos, player);
            } else {
                level.m_46953_(canePos, false, player);
            }
            int count = 1 + level.m_213780_().m_188503_(fortune + 1);
            Block.m_49840_(level, canePos, new ItemStack(Items.f_41909_, count));
        }
    }

    /**
     * Seeds scale with half the fortune under integer division. Fortune 3 gives a crop bound of 4
     * and a seed bound of 3 / 2 + 1 = 2, and each count is 1 plus its draw.
     */
    private static List<ItemStack> grainDrops(Item crop, Item seed, int fortune, RandomSource random) {
        int cropCount = 1 + random.m_188503_(fortune + 1);
        int seedCount = 1 + random.m_188503_(fortune / 2 + 1);
        List<ItemStack> drops = new ArrayList<>(2);
        drops.add(new ItemStack(crop, cropCount));
        drops.add(new ItemStack(seed, seedCount));
        return drops;
    }

    /**
     * Produces the block's normal drops as if the tool's f_44987_ level were fortune. The
     * enchantment map of copy is rewritten, with the entry removed at fortune 0, and copy is the
     * stack that Block.m_49874_ receives.
     */
    private static List<ItemStack> dropsWithFortune(
            BlockState state,
            ServerLevel level,
            BlockPos pos,
            BlockEntity blockEntity,
            Player player,
            ItemStack tool,
            int fortune) {
        ItemStack copy = tool.m_41777_();
        Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(copy);
        if (fortune > 0) {
            enchants.put(Enchantments.f_44987_, fortune);
        } else {
            enchants.remove(Enchantments.f_44987_);
        }
        EnchantmentHelper.m_44865_(enchants, copy);
        return Block.m_49874_(state, level, pos, blockEntity, player, copy);
    }

    /**
     * Sugar cane counts as mature in any state, nether wart needs f_54967_ of at least 3, and
     * cocoa needs f_51736_ of at least 2. A block that matches none of these cases returns false
     * and so breaks normally.
     */
    private static boolean isMatureCrop(BlockState state) {
        if (state.m_60734_() instanceof CropBlock crop) {
            return crop.m_52307_(state);
        }
        if (state.m_60734_() instanceof SugarCaneBlock) {
            return true;
        }
        if (state.m_60734_() instanceof NetherWartBlock) {
            return state.m_61143_(NetherWartBlock.f_54967_) >= 3;
        }
        if (state.m_60734_() instanceof CocoaBlock) {
            return state.m_61143_(CocoaBlock.f_51736_) >= 2;
        }
        if (state.m_204336_(HARVESTING_CROPS)) {
            return isAtMaxAge(state);
        }
        return false;
    }

    // Blocks without an "age" property count as mature
    private static boolean isAtMaxAge(BlockState state) {
        // Only the first integer property named "age" is consulted. Example: possible values 0 to
        // 7 give a max of 7, so only age 7 passes.
        for (Property<?> property : state.m_61147_()) {
            if (property instanceof IntegerProperty age
                    && property.m_61708_().equals("age")) {
                int max = age.m_6908_().stream().mapToInt(Integer::intValue).max().orElse(0);
                return state.m_61143_(age) >= max;
            }
        }
        return true;
    }
}
