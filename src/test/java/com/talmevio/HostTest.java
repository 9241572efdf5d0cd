/*
 * Base for the mod's tests. Before each test it starts a new Host, deletes the mod's first config
 * file and reloads configs so every toggle is back at its default, and after each test it stops
 * the host. Helpers build enchanted stacks and flip a single toggle in that same file.
 */
package com.talmevio;

import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;


import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.RegistryObject;
import standin.Host;

/** Each test runs in a fresh server of the stand-in host, the mod loaded once as Forge loads it. */
public abstract class HostTest {
    protected Host host;

    @BeforeEach
    void startHost() throws Exception {
        host = Host.start();
        // Every toggle back on, as the file's defaults, so no test sees another's config.
        Files.deleteIfExists(Host.configFile(ModLoadingContext.get().configs.get(0)));
        Host.loadConfigs();
    }

    @AfterEach
    void stopHost() {
        host.stop();
    }

    protected static ItemStack enchanted(Item item, RegistryObject<Enchantment> enchantment, int level) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(enchantment.get(), level);
        return stack;
    }

    /** Sets one toggle in the config file and has the host read it again. */
    protected static void toggle(String name, boolean on) throws Exception {
        var file = Host.configFile(ModLoadingContext.get().configs.get(0));
        // Replaces every occurrence of "name = <opposite>" with the new value. A toggle already at
        // that value, or a name not in the file, leaves the file unchanged. A longer key ending in
        // the same name is switched too.
        Files.writeString(file, Files.readString(file).replace(name + " = " + !on, name + " = " + on));
        Host.loadConfigs();
    }
}
