// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

public class AnvilMenu {
    private final Player player;
    public ItemStack left = ItemStack.EMPTY, right = ItemStack.EMPTY, result = ItemStack.EMPTY;
    public String itemName = "";
    public AnvilMenu(Player player) { this.player = player; }

    public void createResult() {
        result = ItemStack.EMPTY;
        if (left.m_41619_()) return;
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, itemName, player);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        if (!event.getOutput().m_41619_()) { result = event.getOutput(); return; }
        ItemStack out = left.m_41777_();
        int max = left.m_41776_();
        // Repair only: no enchantment merging, renaming or level cost, unlike Minecraft's anvil.
        if (!right.m_41619_() && right.m_41720_() == left.m_41720_() && left.m_41763_()) out.m_41721_(left.m_41773_() - (max - right.m_41773_()) - max * 12 / 100);
        else if (!right.m_41619_() && left.m_41720_().m_6832_(left, right)) out.m_41721_(left.m_41773_() - max / 4);
        else if (!right.m_41619_()) return;
        result = out;
    }
}
