// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity directEntity, causingEntity;
    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) { this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity; }
    public Holder<DamageType> m_269150_() { return type; }
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.m_203565_(key); }
    public Entity m_7639_() { return causingEntity; }
    public Entity m_7640_() { return directEntity; }
}
