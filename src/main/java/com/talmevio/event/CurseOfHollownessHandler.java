package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Curse of Hollowness: no experience. Blocks mined with a hollow tool drop none, mobs killed
 * with a hollow weapon (a thrown trident is traced back to its item stack) drop none, and a
 * hollow fishing rod keeps its catch but loses its XP orbs. Fishing orbs are matched against
 * the game tick of the nearby player's most recent hollow-rod catch.
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CurseOfHollownessHandler {

    private static final String KILL_KEY = "TalmevioHollowKill";
    private static final String FISH_TICK_KEY = "TalmevioHollowFishTick";

    private CurseOfHollownessHandler() {}

    /**
     * LOWEST runs after the other handlers, so any experience they add is still zeroed here.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        // Breaks without a player, or with no experience to drop, are left alone.
        if (player == null || event.getExpToDrop() <= 0) {
            return;
        }
        if (!hasHollowness(player.m_21205_())) {
            return;
        }
        event.setExpToDrop(0);
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only kills credited to a player through m_7639_ are marked.
        if (!(event.getSource().m_7639_() instanceof Player player)) {
            return;
        }
        // A thrown trident is no longer in the player's hand; read the stack it carries instead.
        ItemStack attackTool = event.getSource().m_7640_() instanceof ThrownTrident trident
                ? tridentStack(trident) : player.m_21205_();
        if (hasHollowness(attackTool)) {
            // The mark is kept in the dying entity's persistent data until onExperienceDrop reads
            // it.
            event.getEntity().getPersistentData().m_128379_(KILL_KEY, true);
        }
    }

    /**
     * LOWEST, so this zero overrides any change other handlers make to the drop.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onExperienceDrop(LivingExperienceDropEvent event) {
        if (event.getEntity().getPersistentData().m_128471_(KILL_KEY)) {
            event.setDroppedExperience(0);
        }
    }

    /**
     * HIGHEST runs before default-priority handlers, so orbs they spawn during this catch, such as
     * Double-Hooked's bonus, already see the recorded tick.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onItemFished(ItemFishedEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_) {
            return;
        }
        if (hasHollowRod(player.m_21205_()) || hasHollowRod(player.m_21206_())) {
            // Only the latest catch's tick is kept; a later catch overwrites it. A rod in either
            // hand counts.
            player.getPersistentData().m_128356_(FISH_TICK_KEY, player.m_9236_().m_46467_());
        }
    }

    /**
     * Strip fishing XP from the cast that just landed: orbs spawning within two blocks of a
     * player in the same game tick as that player's most recent hollow-rod catch.
     */
    @SubscribeEvent
    public static void onExperienceOrbSpawn(EntityJoinLevelEvent event) {
        if (event.getLevel().f_46443_ || !(event.getEntity() instanceof ExperienceOrb orb)) {
            return;
        }
        Level level = event.getLevel();
        // Goes to the nearest player within 2 blocks, so an orb from any other source landing by
        // that player in the same tick is cancelled too.
        Player player = level.m_45924_(orb.m_20185_(), orb.m_20186_(), orb.m_20189_(), 2.0D, false);
        if (player == null) {
            return;
        }
        // Exact tick match: orbs that spawn even one tick later are kept.
        if (player.getPersistentData().m_128454_(FISH_TICK_KEY) == level.m_46467_()) {
            event.setCanceled(true);
        }
    }

    private static boolean hasHollowness(ItemStack stack) {
        return EnchantConfig.level(ModEnchantments.CURSE_OF_HOLLOWNESS, stack) > 0;
    }

    private static boolean hasHollowRod(ItemStack stack) {
        return stack.m_41720_() instanceof FishingRodItem && hasHollowness(stack);
    }

    private static ItemStack tridentStack(ThrownTrident trident) {
        CompoundTag tag = new CompoundTag();
        trident.m_7380_(tag);
        // Reads the stack out of the trident's saved data under "Trident"; only its enchantments
        // are checked.
        return ItemStack.m_41712_(tag.m_128469_("Trident"));
    }
}
