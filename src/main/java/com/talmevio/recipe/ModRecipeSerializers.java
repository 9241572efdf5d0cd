package com.talmevio.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers this mod's own {@link RecipeSerializer}s, currently only the
 * {@link CurseAwareRepairItemRecipe} serializer.
 */
public final class ModRecipeSerializers {
    private ModRecipeSerializers() {}

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "talmevio");

    /**
     * Registered as "repair_item" under the "talmevio" namespace. Recipe files that name this
     * type are built as CurseAwareRepairItemRecipe from their id and category, so renaming it
     * breaks them.
     */
    public static final RegistryObject<RecipeSerializer<CurseAwareRepairItemRecipe>> REPAIR_ITEM =
            RECIPE_SERIALIZERS.register("repair_item",
                    () -> new SimpleCraftingRecipeSerializer<>(CurseAwareRepairItemRecipe::new));
}
