// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public class SmeltingRecipe extends AbstractCookingRecipe {
    public SmeltingRecipe(ResourceLocation id, ResourceLocation ingredient, ResourceLocation result, float experience) { super(id, ingredient, result, experience); }
    @Override public RecipeSerializer<?> m_7707_() { return RecipeSerializer.SMELTING_RECIPE; }
    @Override public RecipeType<?> getType() { return RecipeType.f_44108_; }
}
