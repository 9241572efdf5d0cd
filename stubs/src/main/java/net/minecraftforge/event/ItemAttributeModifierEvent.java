// Stand-in for Forge 47, which can't be had here: what the mod calls.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class ItemAttributeModifierEvent extends Event {
    private final ItemStack stack;
    private final EquipmentSlot slot;
    private final Map<Attribute, List<AttributeModifier>> modifiers = new HashMap<>();
    public ItemAttributeModifierEvent(ItemStack stack, EquipmentSlot slot, Map<Attribute, List<AttributeModifier>> original) {
        this.stack = stack; this.slot = slot;
        original.forEach((a, m) -> modifiers.put(a, new ArrayList<>(m)));
    }
    public ItemStack getItemStack() { return stack; }
    public EquipmentSlot getSlotType() { return slot; }
    /**
     * This returns the live, mutable map, so callers can change it directly; Forge returns a
     * read-only view.
     */
    public Map<Attribute, List<AttributeModifier>> getModifiers() { return modifiers; }
    public boolean addModifier(Attribute attribute, AttributeModifier modifier) { return modifiers.computeIfAbsent(attribute, a -> new ArrayList<>()).add(modifier); }
}
