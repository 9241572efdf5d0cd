package com.talmevio.recipe;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RepairItemRecipe;
import net.minecraft.world.level.Level;

/**
 * Vanilla's {@code RepairItemRecipe} with one extra gate at the start of
 * {@code matches}: if any stack in the grid carries Curse of Irreparability,
 * the whole recipe is rejected.
 */
public class CurseAwareRepairItemRecipe extends RepairItemRecipe {
    public CurseAwareRepairItemRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        // Every slot is checked before delegating, so one cursed stack anywhere in the grid blocks
        // the repair even when vanilla's matching would succeed.
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_() && EnchantConfig.level(ModEnchantments.CURSE_OF_IRREPARABILITY, stack) > 0) {
                return false;
            }
        }
        return super.m_5818_(container, level);
    }

    /**
     * Points at the serializer registered in ModRecipeSerializers. That serializer constructs this
     * class, so loaded recipes keep the curse check.
     */
    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.REPAIR_ITEM.get();
    }
}
