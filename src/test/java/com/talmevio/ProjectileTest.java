/*
 * Tests the mod's enchantments on bows, tridents, fishing rods and elytra. Each test builds a
 * player at (0, 64, 0) holding an enchanted item at a chosen pitch, uses it through the player's
 * f_8941_, ticks the Host and checks speed, damage, particles or drops. Targets are 20-health
 * zombies placed along +z, where yaw 0 sends projectiles, so expected health reads as 20 minus the
 * damage.
 */
package com.talmevio;

import static com.talmevio.enchantment.ModEnchantments.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.registries.RegistryObject;

class ProjectileTest extends HostTest {
    /**
     * With WIN the roll copies the catch and with LOSE it does not, as the double-hooked tests
     * show. fish seeds the player's m_217043_ with one of them just before reeling in.
     */
    private static final long WIN = 4096, LOSE = 0; // first roll 0.098 / 0.731

    /**
     * Makes a new player on every call; xRot 0 aims level and -90 straight up.
     */
    private ServerPlayer p(ItemStack held, float xRot) {
        ServerPlayer p = host.player(0, 64, 0);
        p.setItemSlot(EquipmentSlot.MAINHAND, held);
        p.setRot(0, xRot);
        return p;
    }

    private static void use(ServerPlayer p, InteractionHand h) { p.f_8941_.useItem(p, p.getItemInHand(h), h); }

    /**
     * Throws if no such entity exists, and with several returns the first in the level's order.
     */
    private <T> T one(Class<T> c) { return c.cast(host.level.getEntities().stream().filter(c::isInstance).findFirst().orElseThrow()); }

    private long count(Class<?> c) { return host.level.getEntities().stream().filter(c::isInstance).count(); }

    private Monster zombie(double x, double y, double z) { return host.spawn(EntityType.ZOMBIE, x, y, z); }

    /**
     * Shoots level with the bow and returns the arrow, so the level must not already hold another
     * arrow.
     */
    private Arrow shoot(RegistryObject<Enchantment> e, int l) {
        use(p(enchanted(Items.BOW, e, l), 0), MAIN_HAND);
        return one(Arrow.class);
    }

    /**
     * Compares by the length of the difference within 1e-6 and prints the actual vector on
     * failure.
     */
    private static void at(Vec3 want, Vec3 got) { assertEquals(0, want.m_82546_(got).m_82553_(), 1e-6, got.toString()); }

    @Test
    void accelerateThrowsFasterAndHitsHarder() {
        Monster z = zombie(0, 64, 6);
        use(p(enchanted(Items.TRIDENT, ACCELERATE, 4), 0), MAIN_HAND);
        // 2.5 × 1.5 gives 3.75 for the thrown trident. After two ticks the hit should take 8 × 2 =
        // 16 of the zombie's 20 health.
        assertEquals(2.5 * 1.5, one(ThrownTrident.class).m_20184_().m_82553_(), 1e-9);
        host.tick(2);
        assertEquals(20 - 8 * 2, z.getHealth(), 1e-4);
    }

    @Test
    void accelerateLeavesAMeleeStabAlone() {
        Monster z = zombie(1, 64, 0);
        ServerPlayer p = p(enchanted(Items.TRIDENT, ACCELERATE, 4), 0);
        p.m_5706_(z);
        // The stab should take exactly the player's attack damage reading, with nothing added by
        // Accelerate.
        assertEquals(20 - p.m_21051_(Attributes.ATTACK_DAMAGE).getValue(), z.getHealth(), 1e-4);
    }

    @Test
    void aimingTurnsTheArrowToTheNearestMobUntilItDies() {
        // The zombie at (3, 64, 3) is to the side, and the nearest mob apart from the shooter.
        // After one tick the speed stays 3 but nearly all of it points along +x. Once the hit has
        // landed, moving the zombie no longer changes the velocity.
        Monster z = zombie(3, 64, 3);
        Arrow a = shoot(AIMING, 1);
        host.tick();
        Vec3 v = a.m_20184_();
        assertEquals(3, v.m_82553_(), 1e-9);
        assertTrue(v.f_82479_ > 2.9, v.toString());
        host.tick();
        assertTrue(z.getHealth() < 20);
        z.setPos(3, 64, 0);
        host.tick();
        at(v, a.m_20184_());
    }

    @Test
    void aimingSkipsTheOwnerAndFarMobsAndDropsAStoppedArrow() {
        // At (5.5, 64, 3) the zombie is out of reach, so the arrow keeps (0, 0, 3) and ignores the
        // shooter. After a tick at rest the arrow stays unsteered, even with the zombie moved to
        // (1, 64, 3) and the speed restored.
        Monster z = zombie(5.5, 64, 3);
        Arrow a = shoot(AIMING, 1);
        host.tick();
        at(new Vec3(0, 0, 3), a.m_20184_());
        a.m_20256_(Vec3.ZERO);
        host.tick();
        z.setPos(1, 64, 3);
        a.m_20256_(new Vec3(0, 0, 3));
        host.tick();
        at(new Vec3(0, 0, 3), a.m_20184_());
    }

    @Test
    void precisionBoostsAHeadShotWithCrits() {
        // A head-height hit should deal 6 × 1.25 = 7.5, leaving 12.5, and record 12 crit
        // particles.
        Monster z = zombie(0, 64, 4);
        shoot(PRECISION, 4);
        host.tick(2);
        assertEquals(20 - 6 * 1.25, z.getHealth(), 1e-4);
        assertTrue(host.level.seen.contains("particle minecraft:crit 12"));
    }

    @Test
    void precisionLeavesABodyShotAlone() {
        // Raising the zombie by 0.5 puts the arrow on its body: the plain 6 damage leaves 14 and
        // no crit particle is recorded.
        Monster z = zombie(0, 64.5, 4);
        shoot(PRECISION, 4);
        host.tick(2);
        assertEquals(14, z.getHealth(), 1e-4);
        assertTrue(host.level.seen.stream().noneMatch(s -> s.contains("crit")));
    }

    private void snipe(boolean rejoin) {
        // The zombie 20 blocks out is hit within seven ticks, and damage is 6 × (1 + 0.005 × the
        // arrow's m_20189_), about 6.6 at 20. With rejoin, m_7967_ adds the arrow to the level
        // again after three ticks, which must not reset the point the distance is measured from.
        Monster z = zombie(0, 64, 20);
        Arrow a = shoot(SNIPE, 2);
        host.tick(3);
        if (rejoin) host.level.m_7967_(a);
        host.tick(4);
        assertTrue(a.m_20189_() > 19 && a.m_213877_());
        assertEquals(20 - 6 * (1 + 0.005 * a.m_20189_()), z.getHealth(), 1e-3);
    }

    @Test
    void snipeGrowsWithTheDistanceFromTheSpawnPoint() { snipe(false); }

    @Test
    void snipeKeepsTheFirstStartWhenTheArrowJoinsAgain() { snipe(true); }

    @Test
    void spikedHookHurtsWhatItHits() {
        // Level 3 should deal 2 × 3 = 6 within three ticks of the cast.
        Monster z = zombie(0, 64, 3);
        use(p(enchanted(Items.FISHING_ROD, SPIKED, 3), 0), MAIN_HAND);
        host.tick(3);
        assertEquals(20 - 2 * 3, z.getHealth(), 1e-4);
    }

    @Test
    void spikedNeverHurtsTheRodsOwner() {
        // Cast straight up, so the player who cast it is the only thing the hook can strike; 80
        // ticks give it time to come down.
        ServerPlayer p = p(enchanted(Items.FISHING_ROD, SPIKED, 3), -90);
        use(p, MAIN_HAND);
        host.tick(80);
        at(Vec3.ZERO, one(FishingHook.class).m_20184_()); // fell back and hooked its owner
        assertEquals(20, p.getHealth());
    }

    /**
     * Lays 16 blocks of water along +z at y 63, casts, and waits 12 ticks for the hook to settle.
     * It then seeds the player's m_217043_ right before reeling in, so the copy roll is fixed.
     */
    private void fish(ServerPlayer p, InteractionHand h, long seed) {
        for (int z = 0; z < 16; z++) host.level.m_46597_(new BlockPos(0, 63, z), Blocks.WATER.m_49966_());
        use(p, h);
        host.tick(12);
        p.m_217043_().setSeed(seed);
        use(p, h);
    }

    @Test
    void doubleHookedCopiesTheCatchWithExperience() {
        fish(p(enchanted(Items.FISHING_ROD, DOUBLE_HOOKED, 3), 0), MAIN_HAND, WIN);
        // Two cod and two orbs: the copy brings its own experience along with the item.
        assertEquals(2, host.level.getEntities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == Items.COD).count());
        assertEquals(2, count(ExperienceOrb.class));
    }

    @Test
    void doubleHookedCopiesEveryDropOrNone() {
        ServerPlayer p = p(ItemStack.EMPTY, 0);
        p.setItemSlot(EquipmentSlot.OFFHAND, enchanted(Items.FISHING_ROD, DOUBLE_HOOKED, 3));
        // Registered at HIGHEST so the diamond is already among the drops when the copy is
        // decided.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGHEST, false, ItemFishedEvent.class, e -> {
            if (e.getEntity() == p) e.getDrops().add(new ItemStack(Items.DIAMOND));
        });
        fish(p, OFF_HAND, WIN);
        // WIN yields cod and diamond twice, 4 items. The LOSE cast adds only its two originals, 6
        // in all, so drops are copied as a set or not at all.
        assertEquals(4, count(ItemEntity.class));
        fish(p, OFF_HAND, LOSE);
        assertEquals(6, count(ItemEntity.class));
    }

    /**
     * A plain elytra goes on the chest first, and for CHEST the enchanted one replaces it. The
     * method returns the z velocity after using the held item.
     */
    private double push(boolean glide, ItemStack held, EquipmentSlot slot) {
        ServerPlayer p = p(held, 0);
        p.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.ELYTRA));
        p.setItemSlot(slot, enchanted(Items.ELYTRA, PROPULSION, 3));
        p.setFallFlying(glide);
        use(p, MAIN_HAND);
        return p.m_20184_().f_82481_;
    }

    @Test
    void propulsionAddsToTheRocketsPush() {
        // Propulsion should add 0.1 to the 1.5 push.
        assertEquals(1.5 + 0.1, push(true, new ItemStack(Items.FIREWORK_ROCKET), EquipmentSlot.CHEST), 1e-9);
    }

    @Test
    void propulsionOnlyGlidingWithARocketAndOnTheChest() {
        // Not gliding, or holding cod, leaves the speed at 0. With the enchanted elytra on the
        // legs, 0.85 is expected, below the 1.6 of the chest case.
        assertEquals(0, push(false, new ItemStack(Items.FIREWORK_ROCKET), EquipmentSlot.CHEST), 1e-9);
        assertEquals(0, push(true, new ItemStack(Items.COD), EquipmentSlot.CHEST), 1e-9);
        assertEquals(0.85, push(true, new ItemStack(Items.FIREWORK_ROCKET), EquipmentSlot.LEGS), 1e-9);
    }
}
