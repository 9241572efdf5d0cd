// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private static final List<BlockState> IDS = new ArrayList<>();
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
    private final BlockState defaultState;

    public Block(Properties properties, Property<?>... props) {
        super(properties);
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : props) values.put(p, p.m_6908_().iterator().next());
        defaultState = stateFor(values);
    }

    public BlockState stateFor(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, v -> {
            BlockState s = new BlockState(this, v);
            IDS.add(s);
            return s;
        });
    }

    public final BlockState m_49966_() { return defaultState; }
    public static int m_49956_(BlockState state) { return IDS.indexOf(state); }

    /**
     * Registers a new BlockItem when none exists; vanilla asItem never registers and gives air for
     * blocks without an item.
     */
    @Override
    public Item m_5456_() {
        Item item = ForgeRegistries.ITEMS.getValue(ForgeRegistries.BLOCKS.getKey(this));
        return item != null ? item : ForgeRegistries.ITEMS.register(ForgeRegistries.BLOCKS.getKey(this), new BlockItem(this));
    }

    public boolean canSurvive(BlockState state, Level level, BlockPos pos) { return true; }
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {}
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    protected List<ItemStack> drops(BlockState state, ServerLevel level, ItemStack tool) {
        if (properties.noDrops || (properties.requiresTool && !tool.m_41735_(state))) return List.of();
        if (EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool) > 0) return List.of(new ItemStack(this));
        int count = 1;
        if (properties.fortune) count += Math.max(0, level.m_213780_().m_188503_(EnchantmentHelper.m_44843_(Enchantments.f_44987_, tool) + 2) - 1);
        return List.of(new ItemStack(properties.drop != null ? properties.drop.get() : m_5456_(), count));
    }

    public int getExpDrop(BlockState state, RandomSource random, int fortune, int silkTouch) {
        return silkTouch > 0 || properties.xpMax <= 0 ? 0 : properties.xpMin + random.m_188503_(properties.xpMax - properties.xpMin + 1);
    }

    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        return new ArrayList<>(state.m_60734_().drops(state, level, tool));
    }

    /**
     * Never spawns experience; vanilla follows the drops with spawnAfterBreak on the state.
     */
    public static void dropResources(BlockState state, ServerLevel level, BlockPos pos, Entity entity, ItemStack tool) {
        m_49874_(state, level, pos, null, entity, tool).forEach(stack -> m_49840_(level, pos, stack));
    }

    /**
     * No doTileDrops game rule check and no pickup delay, both of which vanilla applies.
     */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (level.f_46443_ || stack.m_41619_()) return;
        RandomSource r = level.m_213780_();
        level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.25 + r.m_188500_() * 0.5, pos.m_123342_() + 0.25 + r.m_188500_() * 0.5,
                pos.m_123343_() + 0.25 + r.m_188500_() * 0.5, stack));
    }
}
