// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    protected static final UUID BASE_ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID BASE_ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    protected final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    public static class Properties {
        int durability;
        Supplier<Item> repair;
        double attackDamage, attackSpeed;
        public Properties durability(int durability) { this.durability = durability; return this; }
        public Properties repair(Supplier<Item> repair) { this.repair = repair; return this; }
        /**
         * Has no Minecraft counterpart, where tools take damage and speed from their own
         * constructors.
         */
        public Properties attack(double damage, double speed) { attackDamage = damage; attackSpeed = speed; return this; }
    }

    @Override public Item m_5456_() { return this; }
    public int getMaxDamage() { return properties.durability; }
    /**
     * Uses the repair supplier, while Minecraft's base Item always returns false.
     */
    public boolean m_6832_(ItemStack stack, ItemStack candidate) { return properties.repair != null && candidate.m_41720_() == properties.repair.get(); }
    public boolean isCorrectToolForDrops(BlockState state) { return false; }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

    /**
     * Builds modifiers from the attack values, while Minecraft's base Item returns an empty
     * multimap.
     */
    public Map<Attribute, List<AttributeModifier>> getDefaultAttributeModifiers(EquipmentSlot slot) {
        Map<Attribute, List<AttributeModifier>> map = new HashMap<>();
        if (slot == EquipmentSlot.MAINHAND && (properties.attackDamage != 0 || properties.attackSpeed != 0)) {
            map.put(Attributes.ATTACK_DAMAGE, List.of(new AttributeModifier(BASE_ATTACK_DAMAGE_UUID, "Weapon modifier", properties.attackDamage, AttributeModifier.Operation.ADDITION)));
            map.put(Attributes.f_22283_, List.of(new AttributeModifier(BASE_ATTACK_SPEED_UUID, "Weapon modifier", properties.attackSpeed, AttributeModifier.Operation.ADDITION)));
        }
        return map;
    }
}
