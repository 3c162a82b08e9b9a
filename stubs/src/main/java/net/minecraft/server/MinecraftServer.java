// Stand-in for Minecraft's MinecraftServer: only the members this mod and the launcher call. Holds the
// levels and the players; tickServer posts ServerTickEvent.Pre, ticks each level, then posts Post.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
	private final Path worldDir;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList();
	private int tickCount;

	public MinecraftServer(Path worldDir) {
		this.worldDir = worldDir;
	}

	public ServerLevel createLevel(ResourceKey<Level> dimension, long seed) {
		ServerLevel level = new ServerLevel(this, dimension, seed);
		levels.put(dimension, level);
		return level;
	}

	/** The world is named after its folder. */
	public net.minecraft.world.level.storage.WorldData getWorldData() {
		return () -> worldDir.getFileName().toString();
	}

	public ServerLevel getLevel(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public Path getWorldPath(LevelResource resource) {
		return worldDir.resolve(resource.getId()).normalize();
	}

	public int getTickCount() {
		return tickCount;
	}

	public void tickServer() {
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(() -> true, this));
		tickCount++;
		for (ServerLevel level : levels.values()) {
			level.tick();
		}
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(() -> true, this));
	}
}
