// Stand-in for Minecraft's WorldlyContainer: only the members this mod calls.
package net.minecraft.world;

public interface WorldlyContainer {
}
