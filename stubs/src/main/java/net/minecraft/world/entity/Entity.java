// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    protected final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    protected final RandomSource random = RandomSource.create();
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    protected boolean onGround, removed, shiftKeyDown;
    public boolean f_19812_, f_19864_;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public Level m_9236_() { return level; }
    public EntityType<?> m_6095_() { return type; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public CompoundTag getPersistentData() { return persistentData; }
    public RandomSource m_217043_() { return random; }
    public DamageSources m_269291_() { return level.damageSources(); }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 m_20182_() { return position; }
    /**
     * Ignores partialTicks. The game interpolates between the last and current tick's position.
     */
    public Vec3 m_20318_(float partialTicks) { return position; }
    public BlockPos m_20183_() { return BlockPos.containing(position.f_82479_, position.f_82480_, position.f_82481_); }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public double m_20188_() { return position.f_82480_ + type.height * 0.85; }
    public float m_20206_() { return type.height; }
    public AABB m_20191_() {
        double w = type.width / 2;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + type.height, m_20189_() + w);
    }
    public double m_20280_(Entity other) { return position.m_82546_(other.position).m_82556_(); }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public void setRot(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }
    public Vec3 m_20154_() {
        double f = Math.toRadians(xRot), g = Math.toRadians(-yRot);
        return new Vec3(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }

    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    public void discard() { removed = true; }
    public boolean m_5833_() { return false; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean m_20096_() { return onGround; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public void m_7380_(CompoundTag tag) {}
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public void m_146852_(GameEvent event, Entity entity) { level.seen.add("gameEvent " + event.name()); }

    /**
     * Spawns even an empty stack and sets no pickup delay. The game returns null for an empty
     * stack.
     */
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }

    /**
     * Applies velocity and sets onGround from the block below. The game's Entity.tick does
     * neither, moving and checking ground only through collision.
     */
    public void tick() {
        position = position.m_82549_(deltaMovement);
        BlockState below = level.m_8055_(BlockPos.containing(m_20185_(), m_20186_() - 0.01, m_20189_()));
        onGround = !below.m_60795_() && !(below.m_60734_() instanceof LiquidBlock);
    }

    /**
     * Steps 0.01 along the look and treats any non-air block as a full cube, ignoring fluids and
     * partialTicks. The game clips against block shapes and misses with a BlockHitResult.
     */
    public HitResult m_19907_(double distance, float partialTicks, boolean fluids) {
        Vec3 eye = new Vec3(m_20185_(), m_20188_(), m_20189_()), look = m_20154_();
        BlockPos last = BlockPos.containing(eye.f_82479_, eye.f_82480_, eye.f_82481_);
        for (double d = 0; d <= distance; d += 0.01) {
            Vec3 p = eye.m_82549_(look.m_82490_(d));
            BlockPos pos = BlockPos.containing(p.f_82479_, p.f_82480_, p.f_82481_);
            if (pos.equals(last)) continue;
            int dx = last.m_123341_() - pos.m_123341_(), dy = last.m_123342_() - pos.m_123342_(), dz = last.m_123343_() - pos.m_123343_();
            last = pos;
            if (level.m_8055_(pos).m_60795_()) continue;
            Direction face = dy > 0 ? Direction.UP : dy < 0 ? Direction.DOWN : dx > 0 ? Direction.EAST : dx < 0 ? Direction.WEST : dz > 0 ? Direction.SOUTH : Direction.NORTH;
            return new BlockHitResult(p, face, pos);
        }
        return new HitResult(eye.m_82549_(look.m_82490_(distance))) {};
    }
}
