// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final EquipmentSlot slot;
    public ArmorItem(Properties properties, EquipmentSlot slot) { super(properties); this.slot = slot; }
    public EquipmentSlot getEquipmentSlot() { return slot; }
}
