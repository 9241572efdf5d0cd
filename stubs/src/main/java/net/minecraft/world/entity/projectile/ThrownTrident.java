// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ThrownTrident extends AbstractArrow {
    private final ItemStack tridentItem;
    public ThrownTrident(Level level, LivingEntity shooter, ItemStack stack) {
        super(EntityType.TRIDENT, shooter, level);
        tridentItem = stack.m_41777_();
    }
    @Override public void m_7380_(CompoundTag tag) { tag.put("Trident", tridentItem.save(new CompoundTag())); }
    @Override protected DamageSource damageSource() { return m_269291_().trident(this, m_19749_()); }
    @Override protected float hitDamage() { return 8.0F; }
    @Override
    protected void onHitEntity(EntityHitResult hit) {
        hit.m_82443_().m_6469_(damageSource(), hitDamage());
        // Stops in place; Minecraft's trident bounces back, adds impaling damage and can call
        // lightning with channeling.
        m_20256_(Vec3.ZERO);
    }
}
