// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Lacks vanilla's facing property.
 */
public class CocoaBlock extends Block {
    public static final IntegerProperty f_51736_ = IntegerProperty.create("age", 0, 2);
    public CocoaBlock(Properties properties) { super(properties, f_51736_); }
}
