// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class NetherWartBlock extends Block {
    public static final IntegerProperty f_54967_ = IntegerProperty.create("age", 0, 3);
    public NetherWartBlock(Properties properties) { super(properties, f_54967_); }
}
