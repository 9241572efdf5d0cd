// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class AbstractCookingRecipe implements Recipe<Container> {
    private final ResourceLocation id, ingredient, result;
    private final float experience;
    protected AbstractCookingRecipe(ResourceLocation id, ResourceLocation ingredient, ResourceLocation result, float experience) {
        this.id = id; this.ingredient = ingredient; this.result = result; this.experience = experience;
    }
    /**
     * Matches one exact item id, while Minecraft tests an Ingredient, which may list several items
     * or a tag.
     */
    @Override public boolean m_5818_(Container container, Level level) { return ingredient.equals(ForgeRegistries.ITEMS.getKey(container.m_8020_(0).m_41720_())); }
    @Override public ItemStack assemble(Container container, RegistryAccess access) { return m_8043_(access); }
    @Override public ItemStack m_8043_(RegistryAccess access) { return new ItemStack(ForgeRegistries.ITEMS.getValue(result)); }
    @Override public ResourceLocation getId() { return id; }
    public float m_43750_() { return experience; }
}
