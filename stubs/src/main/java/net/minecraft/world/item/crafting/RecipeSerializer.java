// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeSerializer<T extends Recipe<?>> {
    RecipeSerializer<RepairItemRecipe> REPAIR_ITEM = ForgeRegistries.RECIPE_SERIALIZERS.register(new ResourceLocation("crafting_special_repairitem"),
            new SimpleCraftingRecipeSerializer<>(RepairItemRecipe::new));
    /**
     * Needs an item ingredient and experience, while Minecraft also takes tags, defaults
     * experience to 0 and reads cookingtime.
     */
    RecipeSerializer<SmeltingRecipe> SMELTING_RECIPE = ForgeRegistries.RECIPE_SERIALIZERS.register(new ResourceLocation("smelting"),
            (id, json) -> new SmeltingRecipe(id, new ResourceLocation(json.getAsJsonObject("ingredient").get("item").getAsString()),
                    new ResourceLocation(json.get("result").getAsString()), json.get("experience").getAsFloat()));

    T fromJson(ResourceLocation id, JsonObject json);
}
