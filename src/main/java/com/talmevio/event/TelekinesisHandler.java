package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Implements <b>Telekinesis</b>: drops and xp produced by breaking blocks,
 * fishing, interacting with entities or killing mobs with a Telekinesis item
 * go straight into the player's inventory and xp bar.
 *
 * <p>Drops from block breaks, fishing and entity interactions are caught
 * through short capture windows, all scoped to the owning player and valid
 * only for the game tick in which they were opened:</p>
 * <ul>
 *   <li>{@link #onBlockBreak}: drops spawning within 30 blocks of the broken
 *       block.</li>
 *   <li>{@link #onItemFished}: a sphere around the player large enough to
 *       reach the hook.</li>
 *   <li>{@link #onEntityInteract}: drops spawning within 4 blocks of the
 *       interacted entity.</li>
 * </ul>
 * Each window is stored as a {@link Capture} and every
 * {@link EntityJoinLevelEvent} spawn of an item or xp orb is checked against
 * it; any match lands in the owning player's inventory instead of on the
 * ground. Any overflow that doesn't fit stays as a normal dropped item.
 * Mob kills are handled by flagging the victim and redirecting its drops and
 * xp directly.
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TelekinesisHandler {

    /**
     * This flag is written on a victim at death and read later by the drops and xp handlers.
     */
    private static final String KILL_KEY = "TalmevioTelekinesis";

    /**
     * A capture window: items and orbs spawning in the player's level at
     * {@code gameTime} within {@code radius} of {@code center} go to the player.
     */
    private record Capture(ServerPlayer player, long gameTime, Vec3 center, double radius) {}

    /**
     * Holds captures from one game tick at most, because addCapture and onEntityJoin both drop
     * entries stamped with any other tick.
     */
    private static final List<Capture> CAPTURES = new ArrayList<>();
    /**
     * The last game tick the xp sound played, per player UUID.
     */
    private static final Map<UUID, Long> LAST_XP_SOUND = new HashMap<>();

    private TelekinesisHandler() {
    }

    /**
     * Highest priority so the window is open before other listeners run. Drops that spawn later in
     * the same tick fall inside it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player) || player.m_7500_()) {
            return;
        }
        if (!hasTelekinesis(player.m_21205_())) {
            return;
        }
        Vec3 center = Vec3.m_82512_(event.getPos());
        addCapture(new Capture(player, player.m_9236_().m_46467_(), center, 30.0));
    }

    /**
     * Instead of letting the broken block spawn {@link ExperienceOrb}s, its xp
     * is given directly to the player and zeroed on the event so no orbs
     * spawn at all. The xp-pickup sound is capped to one per 2 game ticks per
     * player. Lowest priority so the final xp value of the event is read.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBlockBreakXp(BlockEvent.BreakEvent event) {
        // A cancelled break gives no xp.
        if (event.isCanceled()) {
            return;
        }
        if (!(event.getPlayer() instanceof ServerPlayer player) || player.m_7500_()) {
            return;
        }
        if (!hasTelekinesis(player.m_21205_())) {
            return;
        }
        if (event.getExpToDrop() <= 0) {
            return;
        }
        // The xp is granted before the event value is zeroed. Zeroing alone would lose it.
        player.m_6756_(event.getExpToDrop());
        playXpSound(player);
        event.setExpToDrop(0);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onItemFished(ItemFishedEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // Fishing accepts the enchantment in either hand, while block breaking checks only one.
        if (!hasTelekinesis(player.m_21205_())
                && !hasTelekinesis(player.m_21206_())) {
            return;
        }
        // Centered on the player, with a radius that reaches past the hook.
        Vec3 hook = event.getHookEntity().m_20182_();
        // Example: a hook 10 blocks away gives a 14-block radius around the player.
        double radius = hook.m_82554_(player.m_20182_()) + 4.0;
        addCapture(new Capture(player, player.m_9236_().m_46467_(), player.m_20182_(), radius));
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // Uses the stack the event reports for the interaction.
        if (!hasTelekinesis(event.getItemStack())) {
            return;
        }
        addCapture(new Capture(player, player.m_9236_().m_46467_(),
                event.getTarget().m_20182_(), 4.0));
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().f_46443_) {
            return;
        }
        boolean item = event.getEntity() instanceof ItemEntity;
        boolean orb = event.getEntity() instanceof ExperienceOrb;
        if (!item && !orb) {
            return;
        }
        long now = event.getLevel().m_46467_();
        // Prune anything that's past the window (so CAPTURES can't grow
        // unbounded over a server's lifetime) or whose player has been removed.
        CAPTURES.removeIf(c -> c.gameTime() != now || c.player().m_213877_());
        // Only the first matching capture, in insertion order, receives the entity. The return
        // below stops any later capture from claiming it too.
        for (Capture capture : CAPTURES) {
            // A capture applies only to entities joining the same level object as its player.
            if (capture.player().m_9236_() != event.getLevel()) {
                continue;
            }
            if (event.getEntity().m_20182_().m_82554_(capture.center()) > capture.radius()) {
                continue;
            }
            if (item) {
                ItemEntity itemEntity = (ItemEntity) event.getEntity();
                ItemStack remainder = itemEntity.m_32055_().m_41777_();
                capture.player().m_150109_().m_36054_(remainder);
                // Whatever the inventory leaves in remainder decides whether the drop is cancelled
                // or shrunk.
                if (remainder.m_41619_()) {
                    // Fully absorbed - the item entity never joins the level.
                    event.setCanceled(true);
                } else {
                    // Partially absorbed (inventory full): leave the leftover
                    // stack as a normal dropped item.
                    itemEntity.m_32045_(remainder);
                }
            } else {
                // Move the orb's xp value over and cancel the join.
                capture.player().m_6756_(((ExperienceOrb) event.getEntity()).m_20801_());
                playXpSound(capture.player());
                event.setCanceled(true);
            }
            return;
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) {
            return;
        }
        // A melee kill uses the player's held weapon; a thrown trident uses the
        // trident entity's own item stack instead.
        ItemStack weapon = event.getSource().m_7640_() instanceof ThrownTrident trident
                ? tridentStack(trident) : player.m_21205_();
        if (hasTelekinesis(weapon)) {
            event.getEntity().getPersistentData().m_128379_(KILL_KEY, true);
        }
    }

    /**
     * Lowest priority so drops added or changed by other listeners are absorbed too.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDrops(LivingDropsEvent event) {
        if (!event.getEntity().getPersistentData().m_128471_(KILL_KEY)) {
            return;
        }
        if (!(event.getSource().m_7639_() instanceof ServerPlayer player)) {
            return;
        }
        // Absorbed drops are gathered here and removed after the loop, rather than while the list
        // is being iterated.
        List<ItemEntity> taken = new ArrayList<>();
        for (ItemEntity drop : event.getDrops()) {
            ItemStack remainder = drop.m_32055_().m_41777_();
            player.m_150109_().m_36054_(remainder);
            if (remainder.m_41619_()) {
                taken.add(drop);
            } else {
                drop.m_32045_(remainder);
            }
        }
        event.getDrops().removeAll(taken);
        // If nothing is left to drop, the event is cancelled. Otherwise the leftover drops spawn
        // as usual.
        if (event.getDrops().isEmpty()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onExperienceDrop(LivingExperienceDropEvent event) {
        if (!event.getEntity().getPersistentData().m_128471_(KILL_KEY)) {
            return;
        }
        // A flagged victim never drops orbs. Xp reaches a player only when one is named and the
        // amount is positive.
        Player player = event.getAttackingPlayer();
        if (player != null && event.getDroppedExperience() > 0) {
            player.m_6756_(event.getDroppedExperience());
            playXpSound(player);
        }
        // Cancel the drop so no orbs spawn.
        event.setCanceled(true);
    }

    /**
     * Captures and the xp-sound throttle map are both static, so without this they'd
     * leak across a server restart/world switch in the same JVM.
     */
    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        CAPTURES.clear();
        LAST_XP_SOUND.clear();
    }

    /**
     * Clears captures from earlier ticks but keeps those from this tick, so several players acting
     * in the same tick each keep their window.
     */
    private static void addCapture(Capture capture) {
        CAPTURES.removeIf(c -> c.gameTime() != capture.gameTime());
        CAPTURES.add(capture);
    }

    private static void playXpSound(Player player) {
        long now = player.m_9236_().m_46467_();
        Long last = LAST_XP_SOUND.get(player.m_20148_());
        // Example: a sound at tick 100 blocks tick 101 and allows tick 102.
        if (last != null && now - last < 2) {
            return;
        }
        LAST_XP_SOUND.put(player.m_20148_(), now);
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11871_, SoundSource.PLAYERS,
                0.1f, (player.m_217043_().m_188501_() - player.m_217043_().m_188501_()) * 0.35f + 0.9f);
    }

    private static boolean hasTelekinesis(ItemStack stack) {
        return EnchantConfig.level(ModEnchantments.TELEKINESIS, stack) > 0;
    }

    /**
     * Saves the trident into a fresh tag and builds the stack from its "Trident" entry.
     */
    private static ItemStack tridentStack(ThrownTrident trident) {
        CompoundTag tag = new CompoundTag();
        trident.m_7380_(tag);
        return ItemStack.m_41712_(tag.m_128469_("Trident"));
    }
}
