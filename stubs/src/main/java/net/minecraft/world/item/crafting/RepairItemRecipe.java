// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RepairItemRecipe extends CustomRecipe {
    public RepairItemRecipe(ResourceLocation id, CraftingBookCategory category) { super(id, category); }

    private static List<ItemStack> stacks(CraftingContainer container) {
        List<ItemStack> found = new ArrayList<>();
        for (int i = 0; i < container.m_6643_(); i++) if (!container.m_8020_(i).m_41619_()) found.add(container.m_8020_(i));
        return found;
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        List<ItemStack> s = stacks(container);
        return s.size() == 2 && s.get(0).m_41720_() == s.get(1).m_41720_() && s.get(0).m_41763_() && s.get(0).m_41613_() == 1 && s.get(1).m_41613_() == 1;
    }

    @Override
    public ItemStack assemble(CraftingContainer container, RegistryAccess access) {
        if (!m_5818_(container, null)) return ItemStack.EMPTY;
        List<ItemStack> s = stacks(container);
        int max = s.get(0).m_41776_();
        int left = (max - s.get(0).m_41773_()) + (max - s.get(1).m_41773_()) + max * 5 / 100;
        // The new stack carries no enchantments, while Minecraft keeps curses from the inputs.
        ItemStack out = new ItemStack(s.get(0).m_41720_());
        out.m_41721_(Math.max(0, max - left));
        return out;
    }

    @Override public RecipeSerializer<?> m_7707_() { return RecipeSerializer.REPAIR_ITEM; }
}
