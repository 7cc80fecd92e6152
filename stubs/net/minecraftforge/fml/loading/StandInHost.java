// Stand-in for Forge's mod loader and the game around the mod: loads the mod once, then makes worlds and players and presses keys for tests, the example and the data run.
package net.minecraftforge.fml.loading;

import com.mojang.blaze3d.platform.InputConstants;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class StandInHost {
    private static final int GLFW_PRESS = 1;
    private static StandInHost loaded;

    private final Options options = new Options();
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions = new HashMap<>();
    @Nullable
    private ServerPlayer localPlayer;

    /** Loads the mod the first time; later calls hand back the same host. */
    public static synchronized StandInHost load() {
        if (loaded == null) {
            loaded = new StandInHost();
            loaded.start();
        }
        return loaded;
    }

    private StandInHost() {
    }

    /** As Forge does: construct the @Mod class, register the subscribers, fire the registries (blocks first), then setup. */
    private void start() {
        List<Class<?>> classes = scanModClasses();
        List<String> modIds = readModIds();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                if (!modIds.contains(mod.value())) {
                    throw new IllegalStateException("@Mod(\"" + mod.value() + "\") is not declared in META-INF/mods.toml " + modIds);
                }
                construct(type);
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Forge fills an empty modid with the id of the mod being loaded; here the default
            // empty modid matches no declared id, so a subscriber must name its mod to be
            // registered.
            if (subscriber != null && modIds.contains(subscriber.modid())) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        modBus.post(new RegisterEvent((ForgeRegistry<?>) ForgeRegistries.BLOCKS));
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            if (registry != ForgeRegistries.BLOCKS) {
                modBus.post(new RegisterEvent(registry));
            }
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent(options));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layerDefinitions));
        LootModifierManager.load();
    }

    private static void construct(Class<?> type) {
        try {
            type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + type.getName(), e.getCause() == null ? e : e.getCause());
        }
    }

    /** The classes beside META-INF/mods.toml: the mod's own folder of classes. */
    private static List<Class<?>> scanModClasses() {
        try {
            URL toml = StandInHost.class.getClassLoader().getResource("META-INF/mods.toml");
            if (toml == null || !"file".equals(toml.getProtocol())) {
                throw new IllegalStateException("No mod found: META-INF/mods.toml is not in a folder on the class path");
            }
            Path root = Paths.get(toml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                // Each class file found is loaded, uninitialized, so its annotations can be read;
                // Forge's loader reads them from its scan of the mod file instead of loading every
                // class.
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                    classes.add(Class.forName(name, false, StandInHost.class.getClassLoader()));
                }
            }
            return classes;
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Failed to scan the mod's classes", e);
        }
    }

    private static List<String> readModIds() {
        try (InputStream in = StandInHost.class.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            // A pattern stands in for a TOML parser: it finds a modId only in double quotes and
            // only if no '[' comes between [[mods]] and it, so such an entry, which Forge would
            // read, is missed here and its @Mod class throws in start.
            Matcher ids = Pattern.compile("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<String> modIds = new ArrayList<>();
            while (ids.find()) {
                modIds.add(ids.group(1));
            }
            return modIds;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new server with an empty overworld. */
    public ServerLevel newLevel() {
        return new MinecraftServer().m_129783_();
    }

    /** A player joins the level at (0.5, 64, 0.5), as the local client's player. */
    public ServerPlayer addPlayer(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level.m_7654_(), level);
        player.m_7678_(0.5, 64, 0.5, 0.0F, 0.0F);
        level.m_7967_(player);
        localPlayer = player;
        return player;
    }

    @Nullable
    public ServerPlayer localPlayer() {
        return localPlayer;
    }

    /** The key mappings the game's options hold. */
    public KeyMapping[] keyMappings() {
        return options.f_92059_;
    }

    /** Presses a key in game: its mappings are clicked, then InputEvent.Key is posted. */
    public void pressKey(int keyCode) {
        KeyMapping.m_90835_(InputConstants.m_84827_(keyCode, -1));
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(keyCode, -1, GLFW_PRESS, 0));
    }

    /** The model layers registered by the mod. */
    public EntityModelSet entityModels() {
        return new EntityModelSet(layerDefinitions);
    }
}
