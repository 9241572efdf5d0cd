// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.level.block;

/**
 * No facing property, unlike vanilla.
 */
public class AttachedStemBlock extends Block {
    public AttachedStemBlock(Properties properties) { super(properties); }
}
