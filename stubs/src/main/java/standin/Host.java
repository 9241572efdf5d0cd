// Stand-in host: loads the mod as Forge does and runs the game's part the mod reaches.
package standin;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
    public static final IEventBus MOD_BUS = new EventBus();
    public static final List<Object> MODS = new ArrayList<>();
    private static boolean loaded;

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.overworld();
    public final Minecraft client = new Minecraft(new ClientLevel(level));

    private Host() {}

    public static Host start() {
        if (!loaded) {
            loaded = true;
            try {
                loadMods();
            } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
                throw new IllegalStateException("mod loading failed", e);
            }
        }
        return new Host();
    }

    public ServerPlayer player(double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(x, y, z);
        level.m_7967_(player);
        return player;
    }

    public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level);
        entity.setPos(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    public void tick() { server.tick(); client.tick(); }
    public void tick(int times) { for (int i = 0; i < times; i++) tick(); }
    public void frame() { client.renderFrame(0); }
    public void stop() { server.stop(); }

    public static Path gameDir() { return Paths.get(System.getProperty("standin.gameDir", "run")).toAbsolutePath(); }
    public static Path configFile(ModConfig config) { return gameDir().resolve("config").resolve(config.fileName()); }

    public static void loadConfigs() throws IOException {
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = configFile(config);
            Files.createDirectories(file.getParent());
            CommentedFileConfig data = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build();
            data.load();
            config.spec().setConfig(data);
            data.save();
            data.close();
        }
    }

    private static void loadMods() throws ReflectiveOperationException, IOException, URISyntaxException {
        // The side is fixed to client, so only client-side subscribers register below, while Forge
        // takes it from the launch.
        FMLEnvironment.dist = Dist.CLIENT;
        for (String boot : List.of("world.level.block.Blocks", "world.item.Items", "world.item.enchantment.Enchantments",
                "world.item.crafting.RecipeSerializer", "world.entity.EntityType", "core.particles.ParticleTypes")) {
            Class.forName("net.minecraft." + boot);
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Paths.get(url.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path f : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                    classes.add(Class.forName(name, false, loader));
                }
            }
        }
        for (Class<?> cls : classes) {
            Mod mod = cls.getAnnotation(Mod.class);
            if (mod == null) continue;
            ModLoadingContext.get().activeModId = mod.value();
            new FMLJavaModLoadingContext(MOD_BUS);
            MODS.add(cls.getDeclaredConstructor().newInstance());
        }
        for (Class<?> cls : classes) {
            Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(cls);
        }
        // One empty RegisterEvent covers every registry, while Forge posts one per registry.
        MOD_BUS.post(new RegisterEvent());
        // All configs, server ones too, load once from one config folder, while Forge loads server
        // configs per world.
        loadConfigs();
        // Data loads once here, vanilla first, so a mod recipe with the same id replaces it, while
        // Forge loads data packs at server start.
        loadData(loader, "vanilla/data");
        loadData(loader, "data");
        // Setup events run in turn on this thread, not in parallel as in Forge.
        MOD_BUS.post(new FMLCommonSetupEvent());
        MOD_BUS.post(new FMLClientSetupEvent());
    }

    private static void loadData(ClassLoader loader, String base) throws IOException, URISyntaxException {
        for (URL url : Collections.list(loader.getResources(base))) {
            Path root = Paths.get(url.toURI());
            try (Stream<Path> files = Files.walk(root)) {
                for (Path f : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                    String[] parts = root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), "/").replaceAll("\\.json$", "").split("/", 3);
                    JsonObject json;
                    try (Reader reader = Files.newBufferedReader(f)) {
                        json = JsonParser.parseReader(reader).getAsJsonObject();
                    }
                    if (parts[1].equals("recipes")) {
                        ResourceLocation id = new ResourceLocation(parts[0], parts[2]);
                        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
                        // Recipes of an unregistered type are skipped without any message.
                        if (serializer != null) RecipeManager.INSTANCE.byId.put(id, serializer.fromJson(id, json));
                    } else if (parts[1].equals("tags")) {
                        String[] kind = parts[2].split("/", 2);
                        // Every tag folder other than blocks goes to items, and the file's replace
                        // flag is ignored.
                        TagKey<?> tag = TagKey.m_203882_(kind[0].equals("blocks") ? Registries.f_256747_ : Registries.f_256939_, new ResourceLocation(parts[0], kind[1]));
                        for (JsonElement value : json.getAsJsonArray("values")) tag.bind(new ResourceLocation(value.getAsString()));
                    }
                }
            }
        }
    }
}
