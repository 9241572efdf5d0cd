// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public abstract class AbstractArrow extends Projectile {
    protected double baseDamage = 2.0;
    protected AbstractArrow(EntityType<?> type, LivingEntity shooter, Level level) {
        super(type, level);
        setOwner(shooter);
        setPos(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
    }

    protected DamageSource damageSource() { return m_269291_().arrow(this, m_19749_()); }
    protected float hitDamage() { return (float) Math.ceil(m_20184_().m_82553_() * baseDamage); }

    @Override
    protected void onHitEntity(EntityHitResult hit) {
        hit.m_82443_().m_6469_(damageSource(), hitDamage());
        // Discarded even when no damage is dealt; Minecraft's arrow bounces back then.
        discard();
    }
}
