// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute("generic.max_health", 20);
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed", 0.25);
    public static final Attribute ATTACK_DAMAGE = new Attribute("generic.attack_damage", 1);
    public static final Attribute f_22283_ = new Attribute("generic.attack_speed", 4);
}
