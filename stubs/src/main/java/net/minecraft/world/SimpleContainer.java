// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;
    public SimpleContainer(int size) { items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }
    public SimpleContainer(ItemStack... stacks) { items = new ArrayList<>(Arrays.asList(stacks)); }
    @Override public int m_6643_() { return items.size(); }
    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }
    /**
     * Unlike the game, oversized stacks are not capped and setChanged is not called.
     */
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
}
