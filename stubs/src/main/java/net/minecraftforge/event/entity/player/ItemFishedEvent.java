// Stand-in for Forge 47, which can't be had here: what the mod calls.
package net.minecraftforge.event.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;

public class ItemFishedEvent extends PlayerEvent {
    private final List<ItemStack> stacks;
    private final FishingHook hook;
    /**
     * Final here, while Forge's damageRodBy can change it after construction.
     */
    private final int rodDamage;
    public ItemFishedEvent(List<ItemStack> stacks, int rodDamage, FishingHook hook) { super(hook.m_37168_()); this.stacks = new ArrayList<>(stacks); this.rodDamage = rodDamage; this.hook = hook; }
    public List<ItemStack> getDrops() { return stacks; }
    public FishingHook getHookEntity() { return hook; }
    public int getRodDamage() { return rodDamage; }
}
