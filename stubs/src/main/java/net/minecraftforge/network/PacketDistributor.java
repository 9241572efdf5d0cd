// Stand-in for Forge 47, which can't be had here: what the mod calls.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>();
    public record PacketTarget(PacketDistributor<?> distributor, Object target) {}
    public PacketTarget with(Supplier<T> target) { return new PacketTarget(this, target.get()); }
}
