package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.GrindstoneEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Curse of Irreparability, enforced in every repair path:
 *  - Anvil: a damaged cursed item can't be combined with the same item or a repair material.
 *  - Grindstone: two items can't be combined while either of them is cursed.
 *  - Equipped items: any drop in damage between ticks (e.g. from mending) is undone.
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CurseOfIrreparabilityHandler {

    /**
     * Last seen damage for each equipped cursed stack. Weak keys let stacks that are no longer
     * referenced elsewhere fall out of the map.
     */
    private static final Map<ItemStack, Integer> LAST_DAMAGE = new WeakHashMap<>();

    private CurseOfIrreparabilityHandler() {}

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        // Only a cursed item that passes m_41768_ is blocked; otherwise the anvil works as usual.
        if (!isCursed(left) || !left.m_41768_()) {
            return;
        }
        ItemStack right = event.getRight();
        // An empty right slot, as in a plain rename, is let through.
        if (right.m_41619_()) {
            return;
        }
        // Two of the same item combine for repair; a repair ingredient patches it.
        // Either way: the item is irreparable.
        boolean sameItemCombine = right.m_41720_() == left.m_41720_();
        // m_6832_ on the left item decides whether the right item counts as its repair material.
        boolean repairMaterial = left.m_41720_().m_6832_(left, right);
        if (sameItemCombine || repairMaterial) {
            event.setCanceled(true);
        }
    }

    /** Cursed items can't be combined: with both grindstone slots filled, a cursed item in either cancels. */
    @SubscribeEvent
    public static void onGrindstonePlace(GrindstoneEvent.OnPlaceItem event) {
        ItemStack top = event.getTopItem();
        ItemStack bottom = event.getBottomItem();
        // A cursed item alone in the grindstone is not blocked; both slots must be filled.
        if (!top.m_41619_() && !bottom.m_41619_() && (isCursed(top) || isCursed(bottom))) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) {
            return;
        }
        Player player = event.player;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = player.m_6844_(slot);
            // Only equipped, damageable, cursed stacks are tracked, so a repair that happens while
            // unequipped isn't undone here.
            if (stack.m_41619_() || !stack.m_41763_() || !isCursed(stack)) {
                continue;
            }
            Integer last = LAST_DAMAGE.get(stack);
            int current = stack.m_41773_();
            // The first time a stack is seen, its damage is only recorded. Example: last 40, now
            // 30 sets the damage back to 40. A rise in damage is just recorded.
            if (last != null && current < last) {
                // Damage went down since the last tick: the item was repaired, so undo it.
                stack.m_41721_(last);
                current = last;
            }
            LAST_DAMAGE.put(stack, current);
        }
    }

    private static boolean isCursed(ItemStack stack) {
        return EnchantConfig.level(ModEnchantments.CURSE_OF_IRREPARABILITY, stack) > 0;
    }
}
