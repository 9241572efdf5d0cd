// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public abstract class Projectile extends Entity {
    private Entity owner;
    private boolean leftOwner;
    protected Projectile(EntityType<?> type, Level level) { super(type, level); }
    public Entity m_19749_() { return owner; }
    public void setOwner(Entity owner) { this.owner = owner; }

    @Override
    public void tick() {
        if (owner != null && !leftOwner) leftOwner = !owner.m_20191_().intersects(m_20191_().m_82400_(1));
        Vec3 from = m_20182_(), step = m_20184_();
        super.tick();
        int steps = (int) Math.ceil(step.m_82553_() / 0.1);
        for (int i = 1; i <= steps; i++) {
            Vec3 p = from.m_82549_(step.m_82490_((double) i / steps));
            // Only living entities are tested and blocks are ignored; Minecraft's projectiles also
            // hit blocks and other entities.
            for (Entity e : level.m_6443_(LivingEntity.class, m_20191_().m_82400_(step.m_82553_() + 2), e -> (e != owner || leftOwner) && e.m_6084_())) {
                if (!e.m_20191_().m_82400_(0.3).intersects(new AABB(p.f_82479_, p.f_82480_, p.f_82481_, p.f_82479_, p.f_82480_, p.f_82481_).m_82400_(0.01))) continue;
                setPos(p.f_82479_, p.f_82480_, p.f_82481_);
                EntityHitResult hit = new EntityHitResult(e);
                if (!MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit))) onHitEntity(hit);
                return;
            }
        }
    }

    protected void onHitEntity(EntityHitResult hit) {}
}
