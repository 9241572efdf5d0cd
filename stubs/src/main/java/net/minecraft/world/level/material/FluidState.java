// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    public static final FluidState EMPTY = new FluidState(null);
    private final BlockState legacy;
    public FluidState(BlockState legacy) { this.legacy = legacy; }
    public boolean isEmpty() { return legacy == null; }
    public BlockState m_76188_() { return legacy == null ? Blocks.AIR.m_49966_() : legacy; }
}
