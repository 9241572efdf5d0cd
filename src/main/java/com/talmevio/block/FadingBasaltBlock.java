/*
 * A temporary block: placing it schedules one block tick, and that tick replaces it with the
 * default state of Blocks.f_49991_, so the block removes itself without any outside cleanup.
 */
package com.talmevio.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Basalt that Magma Walker puts over lava sources. Once placed it schedules a tick
 * {@value #FADE_TICKS} ticks ahead, and on that tick it turns back into a lava source.
 */
public class FadingBasaltBlock extends Block {
    /** 20 ticks a second, so the basalt lasts 10 seconds. */
    public static final int FADE_TICKS = 200;

    public FadingBasaltBlock(Properties properties) {
        super(properties);
    }

    /**
     * Runs on every placement, so each block gets its own countdown of FADE_TICKS, starting from
     * the moment it was set.
     */
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
        level.m_186460_(pos, this, FADE_TICKS);
    }

    /**
     * The replacement state is fixed, whatever block the basalt was laid over.
     */
    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.m_46597_(pos, Blocks.f_49991_.m_49966_());
    }
}
