/*
 * Checks the configuration toggles and the static rules of the enchantments. Turning a toggle off
 * must remove both the in-game effect and every way of obtaining the enchantment. The registered
 * enchantments must keep their exclusions, accepted items, levels, cost windows and curse flags.
 * Each measuring helper spawns fresh entities in host.level and returns one number, so a single
 * loop can compare the off and on results.
 */
package com.talmevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;

class ConfigRulesTest extends HostTest {
    /**
     * The cow starts at 20. Butchering 2 on an iron sword gives 11 damage, the sword's 6 plus 2.5
     * per level, or 6 with the toggle off.
     */
    private float butcheredCowDamage() {
        ServerPlayer player = host.player(0, 64, 0);
        player.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.IRON_SWORD, ModEnchantments.BUTCHERING, 2));
        LivingEntity cow = host.spawn(EntityType.COW, 1, 64, 0);
        player.m_5706_(cow);
        return 20 - cow.getHealth();
    }

    private int excavatedBlocks() {
        // The player stands at y 65 looking down at a stone 3x3 at y 64. The helper counts
        // positions where m_60795_ holds: 9 when Excavation acts and 1 when only the aimed block
        // breaks.
        ServerPlayer player = host.player(0.5, 65, 0.5);
        player.setRot(0, 90);
        player.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.IRON_PICKAXE, ModEnchantments.EXCAVATION, 1));
        for (BlockPos p : BlockPos.m_121940_(new BlockPos(-1, 64, -1), new BlockPos(1, 64, 1))) host.level.m_46597_(p, Blocks.STONE.m_49966_());
        player.f_8941_.m_9280_(new BlockPos(0, 64, 0));
        int broken = 0;
        for (BlockPos p : BlockPos.m_121940_(new BlockPos(-1, 64, -1), new BlockPos(1, 64, 1))) if (host.level.m_8055_(p).m_60795_()) broken++;
        return broken;
    }

    private float magicDamageTaken() {
        LivingEntity zombie = host.spawn(EntityType.ZOMBIE, 5, 64, 5);
        zombie.setItemSlot(EquipmentSlot.CHEST, enchanted(Items.IRON_CHESTPLATE, ModEnchantments.ARCANE_PROTECTION, 4));
        // A zombie with Arcane Protection 4 takes 10 points of f_268515_ damage. It loses 6.8 with
        // the toggle on and the full 10 with it off.
        zombie.m_6469_(host.level.damageSources().source(DamageTypes.f_268515_), 10);
        return 20 - zombie.getHealth();
    }

    @Test
    void aDisabledToggleStopsEffectsAndObtainingUntilEnabledAgain() throws Exception {
        // Off is checked before on, so the second pass also proves that a toggle can be enabled
        // again.
        for (boolean on : new boolean[]{false, true}) {
            for (String name : List.of("butchering", "excavation", "arcane_protection")) toggle(name, on);
            assertEquals(on ? 11 : 6, butcheredCowDamage(), 1e-4);
            assertEquals(on ? 9 : 1, excavatedBlocks());
            assertEquals(on ? 6.8F : 10, magicDamageTaken(), 1e-4);
            Enchantment e = ModEnchantments.BUTCHERING.get();
            // With the toggle on, m_6592_, m_6594_ and isAllowedOnBooks all hold. With it off,
            // none of them does, which the || form checks.
            assertEquals(on, e.m_6592_() && e.m_6594_() && e.isAllowedOnBooks());
            assertEquals(on, e.m_6592_() || e.m_6594_() || e.isAllowedOnBooks());
        }
    }

    @Test
    void magmaWalkerFollowsItsToggle() throws Exception {
        toggle("magma_walker", false);
        LivingEntity zombie = host.spawn(EntityType.ZOMBIE, 0.5, 64, 0.5);
        zombie.setItemSlot(EquipmentSlot.FEET, enchanted(Items.IRON_BOOTS, ModEnchantments.MAGMA_WALKER, 1));
        // The f_268434_ hit must land while the toggle is off, and f_49991_ at 1,63,0 must be
        // unchanged after two ticks.
        assertTrue(zombie.m_6469_(host.level.damageSources().source(DamageTypes.f_268434_), 1));
        host.level.m_46597_(new BlockPos(0, 63, 0), Blocks.STONE.m_49966_());
        host.level.m_46597_(new BlockPos(1, 63, 0), Blocks.f_49991_.m_49966_());
        host.tick(2);
        assertEquals(Blocks.f_49991_, host.level.m_8055_(new BlockPos(1, 63, 0)).m_60734_());
    }

    /**
     * Both sides are required because each enchantment answers isCompatibleWith for itself.
     */
    private static boolean compatible(Enchantment a, Enchantment b) { return a.isCompatibleWith(b) && b.isCompatibleWith(a); }

    @Test
    void exclusionsHoldBothWays() {
        // Each key and value must be incompatible from both sides: ACCELERATE with f_44957_,
        // BACKSTAB with FIRST_STRIKE, and EXCAVATION with VEINMINER.
        Map<RegistryObject<Enchantment>, Enchantment> pairs = Map.of(ModEnchantments.ACCELERATE, Enchantments.f_44957_,
                ModEnchantments.BACKSTAB, ModEnchantments.FIRST_STRIKE.get(), ModEnchantments.EXCAVATION, ModEnchantments.VEINMINER.get());
        pairs.forEach((a, b) -> assertFalse(a.get().isCompatibleWith(b) || b.isCompatibleWith(a.get()), a.getId().toString()));
        List<Enchantment> slayers = List.of(ModEnchantments.BUTCHERING.get(), ModEnchantments.CUBISM.get(), ModEnchantments.ILLAGERS_BANE.get(), ModEnchantments.SMOLDERING.get());
        for (Enchantment a : slayers) {
            // The slayers reject one another, including each one paired with itself, yet all of
            // them stay compatible with ENDER_SLAYER.
            for (Enchantment b : slayers) assertFalse(a.isCompatibleWith(b) || b.isCompatibleWith(a));
            assertTrue(compatible(a, ModEnchantments.ENDER_SLAYER.get()));
        }
        Enchantment arcane = ModEnchantments.ARCANE_PROTECTION.get();
        // Arcane Protection is excluded from the four listed protections, but it stays compatible
        // with FALL_PROTECTION.
        for (Enchantment p : List.of(Enchantments.ALL_DAMAGE_PROTECTION, Enchantments.FIRE_PROTECTION, Enchantments.BLAST_PROTECTION, Enchantments.PROJECTILE_PROTECTION)) {
            assertFalse(arcane.isCompatibleWith(p) || p.isCompatibleWith(arcane));
        }
        assertTrue(compatible(arcane, Enchantments.FALL_PROTECTION));
        assertTrue(compatible(ModEnchantments.ACCELERATE.get(), ModEnchantments.BACKSTAB.get()));
    }

    @Test
    void itemsLevelsCostsAndFlags() {
        Map<RegistryObject<Enchantment>, List<Item>> accepts = Map.of(
                ModEnchantments.ACCELERATE, List.of(Items.TRIDENT), ModEnchantments.BUTCHERING, List.of(Items.IRON_SWORD, Items.IRON_AXE),
                ModEnchantments.DELICATE, List.of(Items.IRON_AXE), ModEnchantments.EXCAVATION, List.of(Items.IRON_SHOVEL, Items.IRON_PICKAXE),
                ModEnchantments.CORROSION, List.of(Items.IRON_SWORD, Items.IRON_AXE, Items.IRON_BOOTS),
                ModEnchantments.CURSE_OF_HOLLOWNESS, List.of(Items.IRON_SWORD, Items.IRON_AXE, Items.IRON_PICKAXE, Items.IRON_SHOVEL, Items.BOW, Items.CROSSBOW, Items.TRIDENT, Items.FISHING_ROD));
        List<Item> all = List.of(Items.IRON_SWORD, Items.IRON_AXE, Items.IRON_PICKAXE, Items.IRON_SHOVEL, Items.BOW, Items.CROSSBOW, Items.TRIDENT,
                Items.FISHING_ROD, Items.IRON_BOOTS, Items.SHEARS);
        // For every item in the list, m_6081_ must match the accepted list exactly.
        // canApplyAtEnchantingTable must match too, except for CURSE_OF_HOLLOWNESS, which is not
        // checked at the table.
        accepts.forEach((e, items) -> {
            for (Item item : all) {
                assertEquals(items.contains(item), e.get().m_6081_(new ItemStack(item)), e.getId() + " on " + item);
                if (e != ModEnchantments.CURSE_OF_HOLLOWNESS) assertEquals(items.contains(item), e.get().canApplyAtEnchantingTable(new ItemStack(item)));
            }
        });
        Map<RegistryObject<Enchantment>, Integer> maxLevels = Map.of(ModEnchantments.ACCELERATE, 4, ModEnchantments.ARCANE_PROTECTION, 4,
                ModEnchantments.BACKSTAB, 3, ModEnchantments.BUTCHERING, 5, ModEnchantments.CORROSION, 2, ModEnchantments.DEXTERITY, 2,
                ModEnchantments.BREATHKEEPER, 2, ModEnchantments.EXCAVATION, 1, ModEnchantments.CURSE_OF_FRAGILITY, 1);
        maxLevels.forEach((e, max) -> assertEquals(max, e.get().m_6586_(), e.getId().toString()));
        for (RegistryObject<Enchantment> e : ModEnchantments.ENCHANTMENTS.getEntries()) {
            Enchantment x = e.get();
            // Curses are recognised by the curse_of_ prefix on the id path, and both m_6589_ and
            // m_6591_ must be true exactly for those.
            boolean curse = e.getId().m_135815_().startsWith("curse_of_");
            assertEquals(curse, x.m_6589_(), e.getId().toString());
            assertEquals(curse, x.m_6591_(), e.getId().toString());
            // At every level, m_6183_ must be below m_6175_ and must never fall as the level
            // rises. WisdomEnchantment's 15 to 33 against 65 to 83 meets both rules.
            for (int level = 1; level <= x.m_6586_(); level++) {
                assertTrue(x.m_6183_(level) < x.m_6175_(level));
                if (level > 1) assertTrue(x.m_6183_(level) >= x.m_6183_(level - 1));
            }
        }
        assertEquals(List.of(19, 39), List.of(ModEnchantments.ACCELERATE.get().m_6183_(2), ModEnchantments.ACCELERATE.get().m_6175_(2)));
    }
}
