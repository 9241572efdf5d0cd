// Stand-in host: loads the mod as Forge does and runs the game's part the mod reaches.
package standin;

import java.util.List;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public final class Example {
    public static void main(String[] args) {
        Host host = Host.start();
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.ENCHANTMENTS, ForgeRegistries.BLOCKS, ForgeRegistries.SOUND_EVENTS,
                ForgeRegistries.PARTICLE_TYPES, ForgeRegistries.RECIPE_SERIALIZERS)) {
            var keys = registry.getKeys().stream().filter(k -> k.m_135827_().equals("talmevio")).toList();
            System.out.println(registry.name + " (" + keys.size() + "): " + keys);
        }
        NetworkRegistry.CHANNELS.forEach(c -> System.out.println("channel " + c.name + ": " + c.messageTypes()));
        ModLoadingContext.get().configs.forEach(c -> System.out.println("config " + c.type() + ": " + Host.configFile(c)));
        host.player(0, 64, 0);
        host.tick(20);
        System.out.println("ticked to game time " + host.level.m_46467_());
        host.stop();
    }
}
