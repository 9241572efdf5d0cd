// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public abstract class CustomRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final CraftingBookCategory category;
    protected CustomRecipe(ResourceLocation id, CraftingBookCategory category) { this.id = id; this.category = category; }
    @Override public ResourceLocation getId() { return id; }
    public CraftingBookCategory category() { return category; }
    @Override public ItemStack m_8043_(RegistryAccess access) { return ItemStack.EMPTY; }
}
