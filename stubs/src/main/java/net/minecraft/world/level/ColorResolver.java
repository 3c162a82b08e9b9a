// Stand-in for Minecraft's ColorResolver: only the members this mod calls (no biomes here, so none).
package net.minecraft.world.level;

public interface ColorResolver {
}
