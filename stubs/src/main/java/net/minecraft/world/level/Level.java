// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level {
    public final boolean f_46443_;
    public final List<String> seen = new ArrayList<>();
    protected final Map<Long, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final RandomSource random = RandomSource.create();
    protected final GameRules rules = new GameRules();
    protected long gameTime;
    private final DamageSources damageSources = new DamageSources();
    protected record ScheduledTick(BlockPos pos, Block block, long due) {}
    protected final List<ScheduledTick> scheduled = new ArrayList<>();

    protected Level(boolean clientSide) { f_46443_ = clientSide; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos.m_121878_(), Blocks.AIR.m_49966_()); }
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).getFluidState(); }
    /**
     * Always null here; vanilla returns the block entity stored at that position, if any.
     */
    public BlockEntity m_7702_(BlockPos pos) { return null; }

    /**
     * Ignores flags and always returns true; vanilla returns false when the state is unchanged and
     * also sends neighbour updates.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (state.m_60795_()) blocks.remove(pos.m_121878_()); else blocks.put(pos.m_121878_(), state);
        if (old.m_60734_() != state.m_60734_()) state.m_60734_().m_6807_(state, this, pos, old, false);
        return true;
    }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        m_5898_(null, 2001, pos, Block.m_49956_(state));
        if (drop && this instanceof ServerLevel level) Block.dropResources(state, level, pos, breaker, ItemStack.EMPTY);
        m_7731_(pos, m_6425_(pos).m_76188_(), 3);
        m_220407_(GameEvent.f_157794_, pos, GameEvent.Context.m_223719_(breaker, state));
        return true;
    }
    public void m_186460_(BlockPos pos, Block block, int delay) { scheduled.add(new ScheduledTick(pos.m_7949_(), block, gameTime + delay)); }
    /**
     * Tests the full block cube whatever the state or context; vanilla uses the state's collision
     * shape.
     */
    public boolean m_45752_(BlockState state, BlockPos pos, CollisionContext context) {
        AABB box = new AABB(pos);
        return entities.stream().noneMatch(e -> !e.m_213877_() && e.m_20191_().intersects(box));
    }

    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : List.copyOf(entities)) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(area) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }
    public List<Entity> getEntities() { return entities.stream().filter(e -> !e.m_213877_()).toList(); }
    public Entity m_6815_(int id) { return entities.stream().filter(e -> e.m_19879_() == id && !e.m_213877_()).findFirst().orElse(null); }
    public List<Player> players() { return getEntities().stream().filter(Player.class::isInstance).map(Player.class::cast).toList(); }
    public Player m_45924_(double x, double y, double z, double distance, boolean skipCreative) {
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Player p : players()) {
            if (p.m_5833_() || (skipCreative && p.m_7500_())) continue;
            double dx = p.m_20185_() - x, dy = p.m_20186_() - y, dz = p.m_20189_() - z, d = dx * dx + dy * dy + dz * dz;
            if (d < best) { best = d; nearest = p; }
        }
        return nearest;
    }

    public long m_46467_() { return gameTime; }
    public GameRules m_46469_() { return rules; }
    public RandomSource m_213780_() { return random; }
    public DamageSources damageSources() { return damageSources; }
    public RecipeManager m_7465_() { return RecipeManager.INSTANCE; }
    public RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }

    /**
     * Sound, level event and game event calls only append text to seen; vanilla sends them to
     * nearby players and listeners.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { seen.add("sound " + sound.getLocation()); }
    public void m_5898_(Player except, int type, BlockPos pos, int data) { seen.add("levelEvent " + type + " " + pos); }
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) { seen.add("gameEvent " + event.name()); }
}
