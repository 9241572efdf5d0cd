// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Registries {
    public static final ResourceKey<?> f_256747_ = root("block");
    public static final ResourceKey<?> f_256939_ = root("entity_type");
    public static final ResourceKey<?> DAMAGE_TYPE = root("damage_type");
    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> root(String name) { return new ResourceKey<>(new ResourceLocation("root"), new ResourceLocation(name)); }
}
