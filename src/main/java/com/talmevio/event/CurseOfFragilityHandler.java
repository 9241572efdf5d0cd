package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.CurseOfFragilityEnchantment;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Curse of Fragility: once a cursed equipped item's damage reaches its usable durability, it
 * breaks: the break effect is broadcast for its slot and the stack is consumed.
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CurseOfFragilityHandler {

    private CurseOfFragilityHandler() {}

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick in the END phase, and returns when the level's f_46443_ is set.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) {
            return;
        }
        Player player = event.player;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = player.m_6844_(slot);
            if (stack.m_41619_() || !stack.m_41763_()) {
                continue;
            }
            // Only equipped, damageable items with the curse are checked; anything else wears out
            // normally.
            if (EnchantConfig.level(ModEnchantments.CURSE_OF_FRAGILITY, stack) <= 0) {
                continue;
            }
            // Damage below the threshold keeps the item; at or above it, the item breaks on this
            // tick.
            if (stack.m_41773_() < CurseOfFragilityEnchantment.usableDurability(stack.m_41776_())) {
                continue;
            }
            // Break the item: show the break effect, then consume the stack.
            player.m_21166_(slot);
            // The effect call comes first, while the slot still holds the stack.
            stack.m_41774_(1);
        }
    }
}
