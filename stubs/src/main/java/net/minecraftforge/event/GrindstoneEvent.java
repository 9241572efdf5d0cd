// Stand-in for Forge 47, which can't be had here: what the mod calls.
package net.minecraftforge.event;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class GrindstoneEvent extends Event {
    private final ItemStack top, bottom;
    private ItemStack output = ItemStack.EMPTY;
    /**
     * Unlike Forge, it carries no experience amount, so no xp can be read or set.
     */
    protected GrindstoneEvent(ItemStack top, ItemStack bottom) { this.top = top; this.bottom = bottom; }
    public ItemStack getTopItem() { return top; }
    public ItemStack getBottomItem() { return bottom; }
    public ItemStack getOutput() { return output; }
    public void setOutput(ItemStack output) { this.output = output; }

    public static class OnPlaceItem extends GrindstoneEvent {
        public OnPlaceItem(ItemStack top, ItemStack bottom) { super(top, bottom); }
    }
}
