// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);
    ItemStack assemble(C container, RegistryAccess access);
    ItemStack m_8043_(RegistryAccess access);
    RecipeSerializer<?> m_7707_();
    RecipeType<?> getType();
    ResourceLocation getId();
}
