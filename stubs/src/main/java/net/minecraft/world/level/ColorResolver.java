// Stand-in for Minecraft's ColorResolver: only the members this mod calls.
package net.minecraft.world.level;

public interface ColorResolver {
}
