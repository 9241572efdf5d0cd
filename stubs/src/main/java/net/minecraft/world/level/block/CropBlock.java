// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
    public final IntegerProperty age;
    private final Supplier<Item> seed, crop;
    public CropBlock(Properties properties, IntegerProperty age, Supplier<Item> seed, Supplier<Item> crop) {
        super(properties, age);
        this.age = age; this.seed = seed; this.crop = crop;
    }
    public boolean m_52307_(BlockState state) { return state.m_61143_(age) >= age.m_6908_().size() - 1; }
    @Override
    protected List<ItemStack> drops(BlockState state, ServerLevel level, ItemStack tool) {
        if (!m_52307_(state)) return List.of(new ItemStack(seed.get()));
        // Seeds are 1 to 3 whatever the tool; vanilla loot tables add more with Fortune.
        return List.of(new ItemStack(crop.get()), new ItemStack(seed.get(), 1 + level.m_213780_().m_188503_(3)));
    }
}
