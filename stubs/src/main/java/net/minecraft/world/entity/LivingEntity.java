// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private float health;
    private boolean fallFlying, dead;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        for (Attribute a : List.of(Attributes.MAX_HEALTH, Attributes.f_22279_, Attributes.ATTACK_DAMAGE, Attributes.f_22283_)) attributes.put(a, new AttributeInstance(a.defaultValue()));
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public float m_21233_() { return (float) attributes.get(Attributes.MAX_HEALTH).getValue(); }
    public void m_5634_(float amount) { if (health > 0) setHealth(health + amount); }
    public boolean m_21255_() { return fallFlying; }
    public void setFallFlying(boolean flying) { fallFlying = flying; }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack getItemInHand(InteractionHand hand) { return m_6844_(slot(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(slot(hand), stack); }
    private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public Iterable<ItemStack> m_6168_() { return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD)); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        // Modifiers are swapped at once here; Minecraft applies equipment changes during the
        // entity's next tick.
        m_6844_(slot).getAttributeModifiers(slot).forEach((a, mods) -> mods.forEach(m -> { if (attributes.containsKey(a)) attributes.get(a).m_22120_(m.id()); }));
        equipment.put(slot, stack);
        stack.getAttributeModifiers(slot).forEach((a, mods) -> mods.forEach(m -> { if (attributes.containsKey(a)) attributes.get(a).m_22118_(m); }));
    }

    public void m_21166_(EquipmentSlot slot) { level.seen.add("break " + slot.name().toLowerCase()); }
    public void m_21190_(InteractionHand hand) { m_21166_(slot(hand)); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (level.f_46443_ || dead || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0) return false;
        // Only enchantment protection reduces damage; Minecraft also applies armor points and
        // toughness, resistance, absorption and the post-hit invulnerability window.
        int protection = Math.min(20, EnchantmentHelper.getDamageProtection(m_6168_(), source));
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount() * (1 - protection / 25F));
        if (MinecraftForge.EVENT_BUS.post(damage) || damage.getAmount() <= 0) return false;
        setHealth(health - damage.getAmount());
        if (health <= 0) die(source);
        return true;
    }

    public void die(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        dead = true;
        List<ItemEntity> drops = new ArrayList<>();
        // Drops at most one item from the type's loot field; Minecraft rolls the entity's loot
        // table and may also drop equipment.
        if (m_6095_().loot != null) drops.add(new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), new ItemStack(m_6095_().loot.get())));
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) drops.forEach(level::m_7967_);
        if (source.m_7639_() instanceof Player player) {
            LivingExperienceDropEvent xp = new LivingExperienceDropEvent(this, player, m_6095_().xp);
            if (!MinecraftForge.EVENT_BUS.post(xp)) ExperienceOrb.m_147082_((ServerLevel) level, m_20182_(), xp.getDroppedExperience());
        }
        // Removed at once; in Minecraft a dying entity stays for its death animation and is
        // removed about 20 ticks later.
        discard();
    }

    @Override
    public boolean m_6084_() { return super.m_6084_() && !dead; }

    @Override
    public void tick() {
        if (!MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) super.tick();
    }
}
