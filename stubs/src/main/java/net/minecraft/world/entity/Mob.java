// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public boolean doHurtTarget(Entity target) {
        // No knockback, enchantment bonus or fire aspect, unlike Minecraft's doHurtTarget.
        return target.m_6469_(m_269291_().mobAttack(this), (float) m_21051_(Attributes.ATTACK_DAMAGE).getValue());
    }
}
