// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    /**
     * Ignores the block, unlike Minecraft.
     */
    public BlockItem(Block block) { super(new Properties()); }
}
