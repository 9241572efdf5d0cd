// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
    /**
     * One shared instance, while Minecraft's manager comes from the level or server.
     */
    public static final RecipeManager INSTANCE = new RecipeManager();
    public final Map<ResourceLocation, Recipe<?>> byId = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return byId.values().stream().filter(r -> r.getType() == type).map(r -> (T) r).filter(r -> r.m_5818_(container, level)).findFirst();
    }
}
