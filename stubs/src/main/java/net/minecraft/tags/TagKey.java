// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Membership here comes only from the static map that bind fills, unlike Minecraft, where tag
 * contents come from loaded data.
 */
public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static final Map<TagKey<?>, Set<ResourceLocation>> BOUND = new HashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<?> registry, ResourceLocation location) { return new TagKey<>(registry.location(), location); }
    public boolean contains(ResourceLocation id) { return id != null && BOUND.getOrDefault(this, Set.of()).contains(id); }
    public void bind(ResourceLocation id) { BOUND.computeIfAbsent(this, k -> new HashSet<>()).add(id); }
}
