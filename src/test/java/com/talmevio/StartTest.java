/*
 * Checks what loading the mod leaves behind: its entries in Forge's registries, the boolean
 * toggles in its first config file and the single message type on its network channel. It then
 * checks that the event bus delivers a posted event to the mod's handler.
 */
package com.talmevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.talmevio.block.ModBlocks;
import com.talmevio.enchantment.ModEnchantments;
import com.talmevio.network.ChainLinksPacket;
import com.talmevio.network.ModNetwork;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

class StartTest extends HostTest {
    @Test
    void loadingTheModRegistersEverythingUnderItsConfigNames() throws Exception {
        // Only keys whose m_135827_ is "talmevio" count, so other entries in the registry cannot
        // change the 35.
        List<ResourceLocation> enchantments = ForgeRegistries.ENCHANTMENTS.getKeys().stream().filter(k -> k.m_135827_().equals("talmevio")).toList();
        assertEquals(35, enchantments.size());
        String config = Files.readString(Host.configFile(ModLoadingContext.get().configs.get(0)));
        // 47 lines read "name = true": 35 for the enchantments checked below and 12 more.
        // HostTest's reset before each test is what makes them all true here.
        assertEquals(47, config.lines().filter(l -> l.matches("\\s*\\w+ = true")).count());
        // Each enchantment's m_135815_ must appear as a toggle line, so config keys follow the
        // registry names.
        for (ResourceLocation key : enchantments) assertTrue(config.contains(key.m_135815_() + " = true"), key.toString());
        assertEquals(ModBlocks.FADING_BASALT.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("talmevio", "fading_basalt")));
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("talmevio", "chain")));
        assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("talmevio", "frozen_snowflake")));
        assertNotNull(ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("talmevio", "repair_item")));
        assertEquals(List.of(ChainLinksPacket.class), ModNetwork.CHANNEL.messageTypes());
    }

    @Test
    void aPostedEventReachesASubscribedHandler() {
        var event = new ItemAttributeModifierEvent(enchanted(Items.IRON_SWORD, ModEnchantments.DEXTERITY, 1), EquipmentSlot.MAINHAND, java.util.Map.of());
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event);
        assertEquals(1, event.getModifiers().size());
    }
}
