// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.inventory;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.GrindstoneEvent;

public class GrindstoneMenu {
    public static ItemStack createResult(ItemStack top, ItemStack bottom) {
        GrindstoneEvent.OnPlaceItem event = new GrindstoneEvent.OnPlaceItem(top, bottom);
        if (MinecraftForge.EVENT_BUS.post(event)) return ItemStack.EMPTY;
        if (!event.getOutput().m_41619_()) return event.getOutput();
        ItemStack out = (top.m_41619_() ? bottom : top).m_41777_();
        if (!top.m_41619_() && !bottom.m_41619_()) {
            if (top.m_41720_() != bottom.m_41720_() || !top.m_41763_()) return ItemStack.EMPTY;
            int max = top.m_41776_();
            out.m_41721_(top.m_41773_() - (max - bottom.m_41773_()) - max * 5 / 100);
        }
        Map<Enchantment, Integer> kept = EnchantmentHelper.m_44831_(out);
        kept.keySet().removeIf(e -> !e.m_6589_());
        // Minecraft's grindstone also resets the repair cost, which this stub keeps.
        EnchantmentHelper.m_44865_(kept, out);
        return out;
    }
}
