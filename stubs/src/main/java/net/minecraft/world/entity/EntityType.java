// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.TamableAnimal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Monster> ZOMBIE = reg("zombie", Monster::new, 0.6F, 1.95F, () -> Items.ROTTEN_FLESH, 5);
    public static final EntityType<Monster> ENDERMAN = reg("enderman", Monster::new, 0.6F, 2.9F, null, 5);
    public static final EntityType<Monster> SLIME = reg("slime", Monster::new, 1.0F, 1.0F, null, 1);
    public static final EntityType<Monster> STRAY = reg("stray", Monster::new, 0.6F, 1.99F, null, 5);
    public static final EntityType<Monster> VEX = reg("vex", Monster::new, 0.4F, 0.8F, null, 3);
    public static final EntityType<Raider> PILLAGER = reg("pillager", Raider::new, 0.6F, 1.95F, null, 5);
    public static final EntityType<Mob> SQUID = reg("squid", Mob::new, 0.8F, 0.8F, null, 1);
    public static final EntityType<Mob> IRON_GOLEM = reg("iron_golem", Mob::new, 1.4F, 2.7F, null, 0);
    public static final EntityType<Animal> COW = reg("cow", Animal::new, 0.9F, 1.4F, () -> Items.BEEF, 2);
    public static final EntityType<Sheep> SHEEP = reg("sheep", Sheep::new, 0.9F, 1.3F, null, 2);
    public static final EntityType<TamableAnimal> WOLF = reg("wolf", TamableAnimal::new, 0.6F, 0.85F, null, 2);
    public static final EntityType<AbstractHorse> HORSE = reg("horse", AbstractHorse::new, 1.4F, 1.6F, null, 2);
    public static final EntityType<Entity> PLAYER = reg("player", null, 0.6F, 1.8F, null, 0);
    public static final EntityType<Entity> ITEM = reg("item", null, 0.25F, 0.25F, null, 0);
    public static final EntityType<Entity> EXPERIENCE_ORB = reg("experience_orb", null, 0.5F, 0.5F, null, 0);
    public static final EntityType<Entity> ARROW = reg("arrow", null, 0.5F, 0.5F, null, 0);
    public static final EntityType<Entity> TRIDENT = reg("trident", null, 0.5F, 0.5F, null, 0);
    public static final EntityType<Entity> FISHING_BOBBER = reg("fishing_bobber", null, 0.25F, 0.25F, null, 0);

    private final BiFunction<EntityType<T>, Level, T> factory;
    public final float width, height;
    public final Supplier<Item> loot;
    public final int xp;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height, Supplier<Item> loot, int xp) {
        this.factory = factory; this.width = width; this.height = height; this.loot = loot; this.xp = xp;
    }

    private static <T extends Entity> EntityType<T> reg(String name, BiFunction<EntityType<T>, Level, T> factory, float w, float h, Supplier<Item> loot, int xp) {
        return ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(name), new EntityType<>(factory, w, h, loot, xp));
    }

    /**
     * Throws NullPointerException for types registered here with a null factory. The game's create
     * returns the new entity, or null for types such as the player that cannot be made this way.
     */
    public T create(Level level) { return factory.apply(this, level); }
    public boolean m_204039_(TagKey<EntityType<?>> tag) { return tag.contains(ForgeRegistries.ENTITY_TYPES.getKey(this)); }
}
