// Stand-in for Minecraft's IntegratedServer: only the members this mod calls. The server a singleplayer
// client runs for itself.
package net.minecraft.client.server;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {
    public IntegratedServer(Path worldDir) {
        super(worldDir);
    }
}
