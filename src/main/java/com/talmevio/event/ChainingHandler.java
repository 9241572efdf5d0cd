package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ChainingEnchantment;
import com.talmevio.enchantment.ModEnchantments;
import com.talmevio.network.ChainLinksPacket;
import com.talmevio.network.ModNetwork;
import com.talmevio.sound.ModSounds;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Chaining: a player hit has a 20% chance to chain the victim to up to two of the nearest
 * untamed mobs in {@link #PARTNER_RANGE} blocks. While linked, the whole group is slowed,
 * shares one rattle of the chains, and is pulled back together whenever a member strays more
 * than {@link #LINK_LENGTH} blocks from a neighbour.
 *
 * <p>Links last {@link ChainingEnchantment#durationTicks(int) duration} ticks and are ticked
 * server-side; clients learn of a new link through a {@link ChainLinksPacket} sent to
 * anyone tracking the first mob in the group.
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ChainingHandler {

    /** How far a link can reach when dealing the chains out. */
    private static final double PARTNER_RANGE = 6.0;
    /** Below this separation the chains hang slack and pull nobody. */
    private static final double LINK_LENGTH = 3.0;
    /** Velocity added per block of overstretch. */
    private static final double PULL_STRENGTH = 0.25;
    /** Fraction of movement speed each linked mob loses. */
    private static final double SLOWNESS_FRACTION = 0.30;

    /** Stable id so the fraction is replaced rather than stacked if a mob joins two groups. */
    private static final UUID SLOWNESS_ID = UUID.fromString("a3f1c9d2-7e48-4b6a-8c2d-5e9b1f4a6d38");

    /**
     * Ordered chain: the hit target first, then partners nearest first. Only neighbouring entries
     * are linked, so the first and third mobs are not tied directly. remaining counts down once
     * per server tick.
     */
    private static final class ChainGroup {
        final List<LivingEntity> mobs;
        int remaining;
        /** Game tick of the last rattle, used to throttle the sound to once per second. */
        long lastRattle;
        ChainGroup(List<LivingEntity> mobs, int remaining) {
            this.mobs = mobs;
            this.remaining = remaining;
        }
    }

    private static final List<ChainGroup> GROUPS = new ArrayList<>();

    private ChainingHandler() {}

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        // Links are created and ticked on the server side only.
        if (player.m_9236_().f_46443_) return;
        if (event.getSource().m_7640_() != player) return;

        int level = EnchantConfig.level(ModEnchantments.CHAINING, player.m_21205_());
        if (level <= 0) return;
        // Tamed pets are never chained.
        if (!(event.getEntity() instanceof Mob target) || isTamedPet(target)) return;
        // Checked after the level and target tests. Only rolls below 0.20 go on.
        if (player.m_217043_().m_188500_() >= 0.20) return;

        // Link in up to two untamed neighbours — a chain of three at most.
        List<LivingEntity> chained = new ArrayList<>(3);
        chained.add(target);
        chained.addAll(nearestPartners(target, 2));
        // With no partner in range nothing is linked, slowed or sent.
        if (chained.size() < 2) return;

        int duration = ChainingEnchantment.durationTicks(level);
        GROUPS.add(new ChainGroup(chained, duration));
        chained.forEach(ChainingHandler::applySlowness);

        playChainSound(target);
        int[] ids = chained.stream().mapToInt(Entity::m_19879_).toArray();
        // Addressed relative to the hit target only, the first mob in the group.
        ModNetwork.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> target),
                new ChainLinksPacket(ids, duration));
    }

    /** The nearest untamed mobs in range, closest first, capped at {@code max}. */
    private static List<LivingEntity> nearestPartners(Mob center, int max) {
        AABB area = center.m_20191_().m_82400_(PARTNER_RANGE);
        List<Mob> candidates = center.m_9236_().m_6443_(Mob.class, area,
                m -> m != center && m.m_6084_() && !isTamedPet(m) && center.m_20280_(m) <= PARTNER_RANGE * PARTNER_RANGE);
        candidates.sort(Comparator.comparingDouble(center::m_20280_));
        // Copies the sublist so the group owns its own list rather than a view into candidates.
        return new ArrayList<>(candidates.subList(0, Math.min(max, candidates.size())));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || GROUPS.isEmpty()) return;

        Iterator<ChainGroup> it = GROUPS.iterator();
        while (it.hasNext()) {
            ChainGroup group = it.next();
            // Dead or removed mobs drop out and lose the slowdown at once. Survivors keep their
            // order, so the chain closes over the gap.
            group.mobs.removeIf(mob -> {
                if (mob.m_6084_() && !mob.m_213877_()) return false;
                removeSlowness(mob);
                return true;
            });
            // A group ends early once fewer than two mobs remain. Otherwise it ends when the
            // countdown reaches zero, and its survivors are freed unless another group holds them.
            if (group.mobs.size() < 2 || --group.remaining <= 0) {
                it.remove();
                group.mobs.stream().filter(mob -> GROUPS.stream().noneMatch(g -> g.mobs.contains(mob)))
                        .forEach(ChainingHandler::removeSlowness);
                continue;
            }

            boolean yanked = false;
            for (int i = 0; i < group.mobs.size() - 1; i++) {
                // |= does not short-circuit, so every link is tethered even after an earlier one
                // yanked.
                yanked |= tether(group.mobs.get(i), group.mobs.get(i + 1));
            }
            // Each group shares a single rattle, played at most once per second.
            if (yanked) {
                LivingEntity anchor = group.mobs.get(0);
                long now = anchor.m_9236_().m_46467_();
                // 20 ticks is one second.
                if (now - group.lastRattle >= 20) {
                    group.lastRattle = now;
                    playChainSound(anchor);
                }
            }
        }
    }

    /** Pulls {@code a} and {@code b} together if they have drifted past the link length. */
    private static boolean tether(LivingEntity a, LivingEntity b) {
        Vec3 centerA = a.m_20182_().m_82520_(0, a.m_20206_() * 0.5, 0);
        Vec3 centerB = b.m_20182_().m_82520_(0, b.m_20206_() * 0.5, 0);
        Vec3 toB = centerB.m_82546_(centerA);
        double distance = toB.m_82553_();
        if (distance <= LINK_LENGTH || distance < 1.0e-4) return false;

        Vec3 direction = toB.m_82490_(1.0 / distance); // unit vector a -> b
        // Momentum carrying either mob away is stripped first so it does not cancel the pull.
        cancelOutwardMotion(a, direction.m_82490_(-1));
        cancelOutwardMotion(b, direction);

        // The further the chain is stretched, the harder it pulls, capped at 0.8.
        double strength = Math.min((distance - LINK_LENGTH) * PULL_STRENGTH, 0.8);
        Vec3 pull = direction.m_82490_(strength);
        // Equal and opposite: a moves toward b, b toward a.
        a.m_20256_(a.m_20184_().m_82549_(pull));
        b.m_20256_(b.m_20184_().m_82546_(pull));
        a.f_19864_ = true;
        b.f_19864_ = true;
        return true;
    }

    /** Strips the velocity component carrying a mob away from its link partner. */
    private static void cancelOutwardMotion(LivingEntity entity, Vec3 away) {
        Vec3 velocity = entity.m_20184_();
        double outward = velocity.m_82526_(away);
        // Only the outward component is removed; motion toward the partner is kept.
        if (outward > 0) {
            entity.m_20256_(velocity.m_82546_(away.m_82490_(outward)));
        }
    }

    private static void applySlowness(LivingEntity entity) {
        AttributeInstance attribute = entity.m_21051_(Attributes.f_22279_);
        // Mobs without this attribute are left unslowed.
        if (attribute == null) return;
        attribute.m_22120_(SLOWNESS_ID);
        // MULTIPLY_TOTAL with -0.30 leaves 70% of the speed, so 0.25 becomes 0.175.
        attribute.m_22118_(new AttributeModifier(SLOWNESS_ID, "Chained slowness",
                -SLOWNESS_FRACTION, AttributeModifier.Operation.MULTIPLY_TOTAL));
    }

    private static void removeSlowness(LivingEntity entity) {
        AttributeInstance attribute = entity.m_21051_(Attributes.f_22279_);
        if (attribute != null) attribute.m_22120_(SLOWNESS_ID);
    }

    /** The clink used for both linking up and periodic rattling. */
    private static void playChainSound(LivingEntity at) {
        at.m_9236_().m_6263_(null, at.m_20185_(), at.m_20186_(), at.m_20189_(),
                ModSounds.CHAIN.get(), SoundSource.PLAYERS, 0.9f, 1.0f);
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        // Strips the slowdown before dropping the groups; afterwards no tick would remove it.
        for (ChainGroup group : GROUPS) group.mobs.forEach(ChainingHandler::removeSlowness);
        GROUPS.clear();
    }

    /**
     * Tamed means an owner is set, or a horse reports m_30614_. CleaveHandler has the same test,
     * so keep the two in step.
     */
    private static boolean isTamedPet(LivingEntity entity) {
        if (entity instanceof OwnableEntity ownable && ownable.m_21805_() != null) return true;
        return entity instanceof AbstractHorse horse && horse.m_30614_();
    }
}
