/*
 * Checks combat and damage enchantments by measuring health lost, health gained or durability used
 * after one hit or damage call. Most tests give a player an iron sword with the enchantment, spawn
 * a mob on the x axis at y 64, and attack with m_5706_. A plain hit lands for 6, so each effect
 * shows as a change from that number.
 */
package com.talmevio;

import static com.talmevio.enchantment.ModEnchantments.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.TamableAnimal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.RegistryObject;

class HitTest extends HostTest {
    private ServerPlayer armed(RegistryObject<Enchantment> e, int level) {
        ServerPlayer p = host.player(0, 64, 0);
        p.setItemSlot(MAINHAND, enchanted(Items.IRON_SWORD, e, level));
        return p;
    }

    private LivingEntity mob(EntityType<? extends LivingEntity> type, double x) { return host.spawn(type, x, 64, 0); }

    /**
     * m_21233_ minus current health, so an entity at full health reads 0.
     */
    private static float lost(LivingEntity e) { return e.m_21233_() - e.getHealth(); }

    /**
     * Always level 2 with the mob at x 1. A matching type loses 6 plus 2.5 per level, which is 11.
     */
    private float slay(RegistryObject<Enchantment> e, EntityType<? extends LivingEntity> type) {
        LivingEntity t = mob(type, 1);
        armed(e, 2).m_5706_(t);
        return lost(t);
    }

    private void hurt(LivingEntity e, ResourceKey<DamageType> key, float amount) { e.m_6469_(host.level.damageSources().source(key), amount); }

    @Test
    void slayersAddTwoAndAHalfPerLevelToTheirClassOrTag() {
        assertEquals(11, slay(BUTCHERING, EntityType.COW));
        assertEquals(11, slay(BUTCHERING, EntityType.SQUID));
        assertEquals(11, slay(CUBISM, EntityType.SLIME));
        assertEquals(11, slay(ENDER_SLAYER, EntityType.ENDERMAN));
        assertEquals(11, slay(ILLAGERS_BANE, EntityType.PILLAGER));
        assertEquals(11, slay(ILLAGERS_BANE, EntityType.VEX));
        assertEquals(11, slay(SMOLDERING, EntityType.STRAY));
    }

    @Test
    void slayersGiveNothingOnAnUntaggedType() {
        // ZOMBIE matches none of the five, so each one gives only the base 6.
        for (RegistryObject<Enchantment> e : java.util.List.of(BUTCHERING, CUBISM, ENDER_SLAYER, ILLAGERS_BANE, SMOLDERING)) assertEquals(6, slay(e, EntityType.ZOMBIE), e.getId().toString());
    }

    @Test
    void backstabMultipliesAHitFromBehind() {
        LivingEntity z = mob(EntityType.ZOMBIE, 0);
        // The zombie faces -x, so the player at x 2 strikes its back, and Backstab 3 turns the 6
        // into 9.
        z.setRot(90, 0); // faces -x
        ServerPlayer p = armed(BACKSTAB, 3);
        p.setPos(2, 64, 0);
        p.m_5706_(z);
        assertEquals(9, lost(z));
    }

    @Test
    void backstabSkipsHitsFromTheFrontAndArrows() {
        LivingEntity front = mob(EntityType.ZOMBIE, 0), shot = mob(EntityType.ZOMBIE, 0);
        front.setRot(90, 0);
        shot.setRot(-90, 0);
        ServerPlayer p = armed(BACKSTAB, 3);
        // From x -2 the player stands before front. shot faces +x, so its back is toward the
        // player, yet the arrow still deals only its 6.
        p.setPos(-2, 64, 0);
        p.m_5706_(front);
        shot.m_6469_(host.level.damageSources().arrow(new Arrow(host.level, p), p), 6);
        assertEquals(6, lost(front));
        assertEquals(6, lost(shot));
    }

    @Test
    void breathkeeperIgnoresDrowningWithATenthPerLevel() {
        ServerPlayer p = host.player(0, 64, 0);
        p.setItemSlot(HEAD, enchanted(Items.IRON_HELMET, BREATHKEEPER, 2));
        p.m_217043_().setSeed(8000); // first roll 0.16
        // Level 2 blocks the drowning hit on the 0.16 roll and lets all 4 through on the 0.25
        // roll.
        hurt(p, DamageTypes.f_268722_, 4);
        assertEquals(0, lost(p));
        p.m_217043_().setSeed(7000); // first roll 0.25
        hurt(p, DamageTypes.f_268722_, 4);
        assertEquals(4, lost(p));
    }

    @Test
    void breathkeeperIgnoresOnlyDrowningAndDryingOut() {
        ServerPlayer p = host.player(0, 64, 0);
        // At level 10 the f_268612_ hit is blocked without any seeding. The f_268515_ and GENERIC
        // hits still land, 4 each for 8 in total.
        p.setItemSlot(HEAD, enchanted(Items.IRON_HELMET, BREATHKEEPER, 10));
        hurt(p, DamageTypes.f_268612_, 4);
        assertEquals(0, lost(p));
        hurt(p, DamageTypes.f_268515_, 4);
        hurt(p, DamageTypes.GENERIC, 4);
        assertEquals(8, lost(p));
    }

    @Test
    void arcaneProtectionGivesTwoEpfPerLevelAgainstMagic() {
        ServerPlayer p = host.player(0, 64, 0);
        p.setItemSlot(CHEST, enchanted(Items.IRON_CHESTPLATE, ARCANE_PROTECTION, 4));
        // Level 4 gives 8 EPF, a 32% cut, so 10 damage becomes 6.8.
        hurt(p, DamageTypes.f_268515_, 10);
        assertEquals(6.8f, lost(p), 1e-4);
    }

    @Test
    void arcaneProtectionReducesIndirectMagicButNotOtherDamage() {
        ServerPlayer p = host.player(0, 64, 0);
        p.setItemSlot(CHEST, enchanted(Items.IRON_CHESTPLATE, ARCANE_PROTECTION, 4));
        // f_268530_ is cut the same way, while the GENERIC 5 afterwards lands in full: 6.8 + 5 =
        // 11.8.
        hurt(p, DamageTypes.f_268530_, 10);
        assertEquals(6.8f, lost(p), 1e-4);
        hurt(p, DamageTypes.GENERIC, 5);
        assertEquals(11.8f, lost(p), 1e-4);
    }

    @Test
    void cleaveSplashesMonstersNearTheStruckMob() {
        LivingEntity a = mob(EntityType.ZOMBIE, 2), b = mob(EntityType.ZOMBIE, 5);
        // Cleave 2 splashes 0.6 onto b at x 5, three blocks from the struck zombie at x 2.
        armed(CLEAVE, 2).m_5706_(a);
        assertEquals(0.6f, lost(b), 1e-4);
    }

    @Test
    void cleaveSparesStruckFarAndPetsReachesAllMobsOnlyWhenSneakingAndNeverChains() {
        LivingEntity a = mob(EntityType.ZOMBIE, 2), far = host.spawn(EntityType.ZOMBIE, -1.5, 64, -3.5); // 4.9 away, inside the box
        mob(EntityType.ZOMBIE, 5); // in reach of a, so a chained splash would come back to a
        LivingEntity cow = mob(EntityType.COW, 3), horse = mob(EntityType.HORSE, 3);
        TamableAnimal wolf = host.spawn(EntityType.WOLF, 3, 64, 0);
        AbstractHorse tamed = host.spawn(EntityType.HORSE, 3, 64, 0);
        ServerPlayer p = armed(CLEAVE, 2);
        wolf.setOwnerUUID(p.m_20148_());
        tamed.setTamed(true);
        p.m_5706_(a);
        // a loses exactly 6, so splashing the zombie at x 5 does not splash back onto a, and the
        // cow is spared while not sneaking.
        assertEquals(6, lost(a));
        assertEquals(0, lost(cow));
        p.setShiftKeyDown(true);
        // While sneaking, the splash reaches the cow and the untamed horse, but never the owned
        // wolf, the tamed horse or far.
        p.m_5706_(a);
        assertEquals(0.6f, lost(cow), 1e-4);
        assertEquals(0.6f, lost(horse), 1e-4);
        assertEquals(0, lost(wolf) + lost(tamed) + lost(far));
    }

    private static ItemStack[] armour(LivingEntity e, int head, int chest) {
        // A level of 0 gives plain armour. The boots never carry Corrosion, so only the head and
        // chest levels vary.
        ItemStack[] s = {head > 0 ? enchanted(Items.IRON_HELMET, CORROSION, head) : new ItemStack(Items.IRON_HELMET),
                chest > 0 ? enchanted(Items.IRON_CHESTPLATE, CORROSION, chest) : new ItemStack(Items.IRON_CHESTPLATE), new ItemStack(Items.IRON_BOOTS)};
        e.setItemSlot(HEAD, s[0]);
        e.setItemSlot(CHEST, s[1]);
        e.setItemSlot(FEET, s[2]);
        return s;
    }

    @Test
    void corrosionWearsTheVictimsArmourAndTheAttackersWeapon() {
        Monster z = host.spawn(EntityType.ZOMBIE, 1, 64, 0);
        ItemStack[] worn = armour(z, 0, 0);
        ServerPlayer p = armed(CORROSION, 2);
        p.m_5706_(z);
        // Corrosion 2 on the sword takes 2 durability from each of the three worn pieces.
        for (ItemStack s : worn) assertEquals(2, s.m_41773_());
        ServerPlayer q = host.player(0, 64, 0);
        armour(q, 0, 2);
        ItemStack axe = new ItemStack(Items.IRON_AXE);
        z.setItemSlot(MAINHAND, axe);
        // In the reverse case, the zombie's plain axe hits q, whose chestplate has Corrosion 2,
        // and the axe loses 2.
        z.doHurtTarget(q);
        assertEquals(2, axe.m_41773_());
    }

    @Test
    void corrosionWearsBothWaysOnOneHitByTheHighestArmourLevel() {
        LivingEntity z = mob(EntityType.ZOMBIE, 1);
        ItemStack[] worn = armour(z, 1, 3);
        ServerPlayer p = armed(CORROSION, 2);
        p.m_5706_(z);
        // The armour loses the sword's level of 2, while the sword's 3 follows the higher of the
        // armour levels 1 and 3.
        for (ItemStack s : worn) assertEquals(2, s.m_41773_());
        assertEquals(3, p.m_21205_().m_41773_());
    }

    @Test
    void lifestealHealsOnePercentOfMaxHealthPerLevel() {
        ServerPlayer p = armed(LIFESTEAL, 3);
        // From 10 health, two hits with Lifesteal 3 each heal 3% of the player's 20, which is 0.6,
        // giving 11.2.
        p.setHealth(10);
        p.m_5706_(mob(EntityType.ZOMBIE, 1));
        p.m_5706_(host.player(1, 64, 0));
        assertEquals(11.2f, p.getHealth(), 1e-4);
    }

    @Test
    void lifestealSkipsImmuneTypesAndSelfHits() {
        ServerPlayer p = armed(LIFESTEAL, 3);
        p.setHealth(10);
        // STRAY and IRON_GOLEM heal nothing. The self-hit costs the sword's 6 and heals nothing,
        // leaving 4.
        p.m_5706_(mob(EntityType.STRAY, 1));
        p.m_5706_(mob(EntityType.IRON_GOLEM, 1));
        assertEquals(10, p.getHealth());
        p.m_5706_(p);
        assertEquals(4, p.getHealth());
    }

    @Test
    void magmaWalkerCancelsHotFloorDamageForItsWearerOnly() {
        ServerPlayer p = host.player(0, 64, 0), q = host.player(0, 64, 0);
        p.setItemSlot(FEET, enchanted(Items.IRON_BOOTS, MAGMA_WALKER, 1));
        // f_268434_ damage is cancelled only for p, who wears Magma Walker, while q takes the full
        // 3, and GENERIC damage still hurts p.
        hurt(p, DamageTypes.f_268434_, 3);
        hurt(q, DamageTypes.f_268434_, 3);
        assertEquals(0, lost(p));
        assertEquals(3, lost(q));
        hurt(p, DamageTypes.GENERIC, 3);
        assertEquals(3, lost(p));
    }
}
