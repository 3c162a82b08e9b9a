// Stand-in for Minecraft's ClientLevel: only the members this mod calls. The client's copy of a level: its
// entities are its own, its blocks those of the integrated server's level, as if every chunk had been sent.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension, long seed) {
        super(dimension, true, seed);
    }

    @Override
    public LevelChunk getChunkAt(BlockPos pos) {
        ServerLevel level = Minecraft.getInstance().hasSingleplayerServer() ? Minecraft.getInstance().getSingleplayerServer().getLevel(dimension()) : null;
        return level != null ? level.getChunkAt(pos) : super.getChunkAt(pos);
    }
}
