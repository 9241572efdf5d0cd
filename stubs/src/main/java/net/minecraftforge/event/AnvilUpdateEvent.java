// Stand-in for Forge 47, which can't be had here: what the mod calls.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class AnvilUpdateEvent extends Event {
    private final ItemStack left, right;
    private final String name;
    private final Player player;
    private ItemStack output = ItemStack.EMPTY;
    /**
     * Unlike Forge, it takes and keeps no level cost, so no cost can be read or set.
     */
    public AnvilUpdateEvent(ItemStack left, ItemStack right, String name, Player player) { this.left = left; this.right = right; this.name = name; this.player = player; }
    public ItemStack getLeft() { return left; }
    public ItemStack getRight() { return right; }
    public String getName() { return name; }
    public Player getPlayer() { return player; }
    public ItemStack getOutput() { return output; }
    public void setOutput(ItemStack output) { this.output = output; }
}
