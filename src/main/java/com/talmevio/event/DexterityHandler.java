/*
 * Adds an attack-speed modifier to an item's main-hand attributes whenever the game collects them,
 * scaled by the item's Dexterity level. Other slots and stacks without the enchantment get no
 * modifier.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.DexterityEnchantment;
import com.talmevio.enchantment.ModEnchantments;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dexterity: each level adds 10% attack speed (Multiply Total) to an item held in the main hand.
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class DexterityHandler {

    /**
     * A fixed UUID gives the modifier the same identity each time the attributes are built, rather
     * than a new one per query.
     */
    private static final UUID ATTACK_SPEED_ID = UUID.fromString("8a4f0e2c-3b1d-4e6a-9c2f-1d3b5a7e9c01");

    private DexterityHandler() {}

    @SubscribeEvent
    public static void onItemAttributes(ItemAttributeModifierEvent event) {
        if (event.getSlotType() != EquipmentSlot.MAINHAND) {
            return;
        }
        ItemStack stack = event.getItemStack();
        int level = EnchantConfig.level(ModEnchantments.DEXTERITY, stack);
        if (level <= 0) {
            return;
        }
        // At level 3 the bonus is 3 × ATTACK_SPEED_PER_LEVEL. MULTIPLY_TOTAL then scales the final
        // attack speed by (1 + bonus), after additive modifiers.
        double bonus = DexterityEnchantment.ATTACK_SPEED_PER_LEVEL * level;
        event.addModifier(Attributes.f_22283_, new AttributeModifier(
                ATTACK_SPEED_ID, "Dexterity attack speed", bonus,
                AttributeModifier.Operation.MULTIPLY_TOTAL));
    }
}
