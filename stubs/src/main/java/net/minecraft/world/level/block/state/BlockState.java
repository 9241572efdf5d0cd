// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.registries.ForgeRegistries;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }

    public Block m_60734_() { return block; }
    /**
     * Only the AIR block counts; vanilla also counts cave air and void air.
     */
    public boolean m_60795_() { return block == Blocks.AIR; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(ForgeRegistries.BLOCKS.getKey(block)); }
    public boolean m_60710_(Level level, BlockPos pos) { return block.canSurvive(this, level, pos); }
    public Collection<Property<?>> m_61147_() { return values.keySet(); }
    /**
     * An absent property gives null; vanilla throws.
     */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) { return (T) values.get(property); }
    /**
     * Stores any property or value; vanilla throws for ones the block lacks.
     */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(property, value);
        return block.stateFor(next);
    }
    public boolean requiresCorrectToolForDrops() { return block.properties.requiresTool; }
    public FluidState getFluidState() { return block instanceof LiquidBlock ? new FluidState(this) : FluidState.EMPTY; }
    public int getExpDrop(Level level, RandomSource random, BlockPos pos, int fortune, int silkTouch) { return block.getExpDrop(this, random, fortune, silkTouch); }
    @Override public String toString() { return ForgeRegistries.BLOCKS.getKey(block) + values.toString(); }
}
