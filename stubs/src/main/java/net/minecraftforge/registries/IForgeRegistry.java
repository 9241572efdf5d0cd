// Stand-in for Forge 47, which can't be had here: what the mod calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new java.util.IdentityHashMap<>();
    public final String name;
    public IForgeRegistry(String name) { this.name = name; }
    /**
     * Returns the value and replaces any entry under the same key, while Forge's register returns
     * void.
     */
    public <T extends V> T register(ResourceLocation key, T value) {
        V old = byKey.put(key, value);
        if (old != null) keys.remove(old);
        keys.put(value, key);
        return value;
    }
    public ResourceLocation getKey(V value) { return keys.get(value); }
    public V getValue(ResourceLocation key) { return byKey.get(key); }
    public Collection<ResourceLocation> getKeys() { return byKey.keySet(); }
}
