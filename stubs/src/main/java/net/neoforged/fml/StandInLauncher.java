// The stand-in's launcher: does the host's part of starting the mod, and no more.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.invoke.MethodHandles;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class StandInLauncher {
    /** The program as it runs: its folder (config/, world/), the mod's instance, the server, its one level and the player on it. */
    public record Running(Path gameDir, Object mod, MinecraftServer server, ServerLevel level, ServerPlayer player) {
    }

    private static Running running;
    private static IEventBus modBus;
    private static ModContainer container;
    private static Path configDir;

    /** Args: "client" (the default) or "server", then the number of server ticks (default 100). */
    public static void main(String[] args) throws Exception {
        Dist dist = args.length > 0 && args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 100;
        start(dist, Path.of("run"));
        for (int i = 0; i < ticks; i++) {
            running.server().tickServer();
            if (dist == Dist.CLIENT) {
                Minecraft.getInstance().tick();
            }
        }
        String modId = modInfo().get("modId");
        List<String> registered = new ArrayList<>();
        for (ResourceLocation registryId : BuiltInRegistries.REGISTRY.keySet()) {
            long count = BuiltInRegistries.REGISTRY.get(registryId).keySet().stream().filter(id -> id.getNamespace().equals(modId)).count();
            if (count > 0) {
                registered.add(count + " " + registryId.getPath());
            }
        }
        System.out.println(modId + " on " + dist + ": registered " + String.join(", ", registered) + "; ran "
                + running.server().getTickCount() + " server ticks");
    }

    /**
     * Starts the mod found on the classpath on dist, with its config/ and world/ in gameDir. The game
     * starts once per JVM, as its registries are global: later calls return the same running program.
     */
    public static synchronized Running start(Dist dist, Path gameDir) throws Exception {
        if (running != null) {
            return running;
        }
        FMLEnvironment.dist = dist;
        Config modInfo = modInfo();
        String modId = modInfo.get("modId");
        ModList.set(modId, modInfo.get("version"));
        modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        container = new ModContainer(modId);

        Class<?> modClass = null;
        for (Class<?> c : classesBesideModsToml()) {
            EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
            }
            if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) {
                modClass = c;
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No class annotated @Mod(\"" + modId + "\") beside META-INF/neoforge.mods.toml");
        }
        // Only a constructor taking (IEventBus, ModContainer) is looked for; FML also accepts
        // other parameter lists, such as none at all.
        Object mod = modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);

        configDir = gameDir.resolve("config");
        loadConfigs(type -> type != ModConfig.Type.SERVER);

        // The game's own entries first, then one RegisterEvent per registry, in the order they were created.
        for (Class<?> bootstrap : List.of(Fluids.class, Blocks.class, Items.class, EntityType.class, NeoForgeRegistries.class)) {
            MethodHandles.lookup().ensureInitialized(bootstrap);
        }
        for (ResourceLocation registryId : List.copyOf(BuiltInRegistries.REGISTRY.keySet())) {
            modBus.post(new RegisterEvent(BuiltInRegistries.REGISTRY.get(registryId)));
        }
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            modBus.post(new RegisterKeyMappingsEvent());
            modBus.post(new RegisterClientExtensionsEvent());
            modBus.post(new RegisterMenuScreensEvent());
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        }
        // Each tab's contents event is posted once, here at start-up; NeoForge posts it whenever a
        // tab rebuilds its display items.
        for (ResourceLocation tabId : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(tabId);
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, tab.getDisplayItems()));
        }

        // On the client dist the server is the integrated one, and the client gets its own level and player.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)), "Player");
        MinecraftServer server = dist == Dist.CLIENT ? new IntegratedServer(gameDir.resolve("world")) : new MinecraftServer(gameDir.resolve("world"));
        if (dist == Dist.CLIENT) {
            Minecraft minecraft = Minecraft.getInstance();
            minecraft.singleplayerServer = (IntegratedServer) server;
            minecraft.level = new ClientLevel(Level.OVERWORLD, 0L);
            minecraft.player = new LocalPlayer(minecraft.level, profile);
        }
        // Server configs come from the same config folder as the others; NeoForge reads them from
        // the world's serverconfig folder.
        loadConfigs(type -> type == ModConfig.Type.SERVER);
        ServerLifecycleHooks.handleServerAboutToStart(server);
        ServerLevel level = server.createLevel(Level.OVERWORLD, 0L);
        ServerPlayer player = new ServerPlayer(server, level, profile);
        if (dist == Dist.CLIENT) {
            // The local player is the client's copy of this player: the same id.
            Minecraft.getInstance().player.setId(player.getId());
            Minecraft.getInstance().level.addFreshEntity(Minecraft.getInstance().player);
        }
        server.getPlayerList().placeNewPlayer(player);
        running = new Running(gameDir, mod, server, level, player);
        return running;
    }

    /** Common and client configs load once the mod is built, server configs when the server starts. */
    private static void loadConfigs(Predicate<ModConfig.Type> types) throws IOException {
        for (ModConfig config : container.configs) {
            if (types.test(config.getType())) {
                config.load(configDir);
                modBus.post(new ModConfigEvent.Loading(config));
            }
        }
    }

    /** What the host does when config files change on disk: reads them again and posts ModConfigEvent.Reloading. */
    public static synchronized void reloadConfigs() throws IOException {
        // Every config is read again and gets a Reloading event, changed or not, server ones
        // included; NeoForge posts it only for a file that changed.
        for (ModConfig config : container.configs) {
            config.load(configDir);
            modBus.post(new ModConfigEvent.Reloading(config));
        }
    }

    /** The first [[mods]] entry of META-INF/neoforge.mods.toml. */
    private static Config modInfo() throws IOException {
        try (Reader reader = new InputStreamReader(StandInLauncher.class.getClassLoader().getResourceAsStream("META-INF/neoforge.mods.toml"), StandardCharsets.UTF_8)) {
            // Any later [[mods]] entries in the file are ignored here; FML loads every mod the
            // file lists.
            return new TomlParser().parse(reader).<List<Config>>get("mods").get(0);
        }
    }

    /** Every class in the classpath folder that holds META-INF/neoforge.mods.toml, loaded but not initialised. */
    private static List<Class<?>> classesBesideModsToml() throws IOException, URISyntaxException {
        URL toml = StandInLauncher.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        Path root = Path.of(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(f -> f.toString().endsWith(".class")).map(f -> {
                String name = root.relativize(f).toString().replace('\\', '/').replace('/', '.');
                try {
                    return Class.forName(name.substring(0, name.length() - ".class".length()), false, StandInLauncher.class.getClassLoader());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }).<Class<?>>map(c -> c).toList();
        }
    }
}
