// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends Item {
    private final TagKey<Block> mineable;
    public DiggerItem(Properties properties, TagKey<Block> mineable) { super(properties); this.mineable = mineable; }
    /**
     * Checks only the tag, while Minecraft also checks the tool's tier.
     */
    @Override public boolean isCorrectToolForDrops(BlockState state) { return state.m_204336_(mineable); }
}
