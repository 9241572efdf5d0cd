/*
 * Tests the Chaining sword enchantment. A direct hit with the player's random seeded to PASS links
 * the victim to its nearest eligible mobs, slows them, plays a chain sound and sends a
 * ChainLinksPacket that the client draws. The helpers place zombies along the x axis at y 64. They
 * read back movement speed, x velocity, sounds recorded in host.level.seen, and line vertices
 * recorded by the client renderer. Later ticks check pulling, expiry and cleanup.
 */
package com.talmevio;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import com.talmevio.enchantment.ModEnchantments;
import com.talmevio.network.ChainLinksPacket;
import com.talmevio.network.ModNetwork;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.TamableAnimal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Items;

class ChainingTest extends HostTest {
    /**
     * PASS links and FAIL does not, so the level 1 chance lies between those two rolls.
     */
    static final long PASS = 7309, FAIL = 7300; // first rolls 0.1999 and 0.2007
    ServerPlayer p;

    void player(int level) {
        p = host.player(0, 64, 0);
        p.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.IRON_SWORD, ModEnchantments.CHAINING, level));
    }
    Mob z(double x, double z) { return host.spawn(EntityType.ZOMBIE, x, 64, z); }
    Mob z(double x) { return z(x, 0); }
    /**
     * The seed is set immediately before m_5706_, so the roll that decides linking is the first
     * one drawn from that random.
     */
    void hit(Mob m, long seed) { p.m_217043_().setSeed(seed); p.m_5706_(m); }
    /**
     * Compares the current f_22279_ value. 0.25 is the unslowed value used below and 0.175 is 70%
     * of it.
     */
    static void speed(double want, Mob... ms) { for (Mob m : ms) assertEquals(want, m.m_21051_(Attributes.f_22279_).getValue(), 1e-9); }
    static void vx(double want, Mob m) { assertEquals(want, m.m_20184_().f_82479_, 1e-9); }
    static void put(Mob m, double x, double vx) { m.setPos(x, 64, 0); m.m_20334_(vx, 0, 0); }
    long rattles() { return host.level.seen.stream().filter("sound talmevio:chain"::equals).count(); }
    List<Vector3f> drawn() { return host.client.m_91269_().m_110104_().drawn.stream().map(v -> v.pos()).toList(); }

    @Test
    void hitLinksTheTwoNearestSlowsThemAndTheClientDrawsTheChain() {
        player(1);
        // The victim is at x 2 with zombies at 3, 5 and 7. Only the two nearest, at 3 and 5, are
        // linked, and the one at 7 keeps full speed.
        Mob far = z(7), b = z(5), a = z(3), v = z(2);
        int sent = ModNetwork.CHANNEL.sent.size();
        hit(v, PASS);
        speed(0.175, v, a, b);
        speed(0.25, far);
        assertEquals(1, rattles());
        assertEquals(sent + 1, ModNetwork.CHANNEL.sent.size());
        assertInstanceOf(ChainLinksPacket.class, ModNetwork.CHANNEL.sent.get(sent));
        host.frame();
        // Links attach at half of the zombie's 1.95 height above its feet. The four vertices form
        // two segments, victim to a and a to b.
        float y = 64 + 1.95F / 2;
        List<Vector3f> want = List.of(new Vector3f(2, y, 0), new Vector3f(3, y, 0), new Vector3f(3, y, 0), new Vector3f(5, y, 0));
        assertEquals(4, drawn().size());
        for (int i = 0; i < 4; i++) assertTrue(want.get(i).equals(drawn().get(i), 1e-4F), drawn().toString());
    }

    @Test
    void failedRollTamedOrLoneVictimOrIndirectHitLinksNothing() {
        player(1);
        Mob v = z(2), lone = z(30);
        TamableAnimal w = host.spawn(EntityType.WOLF, 2, 64, 1);
        w.setOwnerUUID(p.m_20148_());
        AbstractHorse h = host.spawn(EntityType.HORSE, 2, 64, -1);
        h.setTamed(true);
        z(4);
        int sent = ModNetwork.CHANNEL.sent.size();
        hit(v, FAIL);
        hit(w, PASS);
        hit(h, PASS);
        hit(lone, PASS);
        p.m_217043_().setSeed(PASS);
        // The arrow damage source counts as indirect, so nothing links even with PASS seeded.
        v.m_6469_(p.m_269291_().arrow(new Arrow(host.level, p), p), 1); // not a direct hit
        speed(0.25, v, lone, w, h);
        assertEquals(0, rattles());
        assertEquals(sent, ModNetwork.CHANNEL.sent.size());
    }

    @Test
    void petsAndMobsBeyondSixBlocksAreNeverPartners() {
        player(1);
        // out is 6.5 blocks from v and in is exactly 6 along z, so a partner exactly 6 blocks away
        // is still linked.
        Mob v = z(30), out = z(36.5), in = z(30, 6);
        TamableAnimal w = host.spawn(EntityType.WOLF, 31, 64, 0);
        w.setOwnerUUID(p.m_20148_());
        AbstractHorse h = host.spawn(EntityType.HORSE, 29, 64, 0);
        h.setTamed(true);
        hit(v, PASS);
        speed(0.175, v, in);
        speed(0.25, out, w, h);
    }

    @Test
    void stretchedLinksPullBothTogetherAndRattleAtMostOncePerSecond() {
        player(1);
        host.tick(20);
        Mob v = z(2), a = z(5.4), b = z(-2);
        hit(v, PASS);
        // After one tick, v has x velocity 0.1, a has -0.9 and b has 0.8. b's outward -0.5 is
        // removed before the pull is added.
        put(b, -2, -0.5); // moving away from a: stripped before the pull
        host.tick();
        vx(0.1, v);
        vx(-0.9, a);
        vx(0.8, b);
        for (int i = 1; i < 20; i++) {
            put(v, 2, 0); put(a, 5.4, 0); put(b, -2, 0);
            host.tick();
        }
        // The positions are reset every tick to keep the links stretched. Within the first second
        // there are only two rattles, the hit's and the first pull's, and a third comes on the
        // twentieth tick.
        assertEquals(2, rattles());
        host.tick();
        assertEquals(3, rattles());
    }

    @Test
    void deadMembersDropOutAndAGroupUnderTwoEnds() {
        player(1);
        Mob v = z(2), a = z(3), b = z(6);
        hit(v, PASS);
        // b kills a with a mob attack of 100. On the next tick a drops out with its speed
        // restored, and v and b, now 4 apart, are pulled together at 0.25.
        a.m_6469_(a.m_269291_().mobAttack(b), 100);
        host.tick();
        speed(0.25, a);
        speed(0.175, v, b);
        vx(0.25, v); // the chain closes over the gap
        vx(-0.25, b);
        int drawn = drawn().size();
        host.frame();
        // The remaining pair draws one link, which adds two vertices in the next frame.
        assertEquals(drawn + 2, drawn().size());
        // With b gone, the group falls below two members and ends, which restores v.
        b.discard();
        host.tick();
        speed(0.25, v, b);
    }

    @Test
    void groupAndClientChainEndWithTheDuration() {
        player(2);
        Mob v = z(2), a = z(3);
        hit(v, PASS);
        // At level 2, the mobs are still slowed and the chain is drawn after 139 ticks. One tick
        // later both are restored, and the next frame adds nothing, so the count stays 2.
        host.tick(139);
        host.frame();
        speed(0.175, v, a);
        assertEquals(2, drawn().size());
        host.tick();
        host.frame();
        speed(0.25, v, a);
        assertEquals(2, drawn().size());
    }

    @Test
    void aMobChainedAgainStaysSlowedUntilItsLastGroupEnds() {
        player(1);
        Mob v = z(2), a = z(3);
        hit(v, PASS);
        // The second hit starts a new group at tick 50. Both mobs are still slowed at tick 100,
        // and both are back to 0.25 by tick 150.
        host.tick(50);
        hit(a, PASS);
        host.tick(50);
        speed(0.175, v, a);
        host.tick(50);
        speed(0.25, v, a);
    }

    @Test
    void serverStopClearsEveryGroup() {
        player(1);
        Mob v = z(2), a = z(6), w = z(20), b = z(24);
        hit(v, PASS);
        hit(w, PASS);
        // Stopping the host must restore every speed and leave no group behind, so a and b gain no
        // velocity on the next tick.
        host.stop();
        speed(0.25, v, a, w, b);
        host.tick();
        vx(0, a);
        vx(0, b);
    }
}
