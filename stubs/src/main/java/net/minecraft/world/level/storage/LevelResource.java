// Stand-in for Minecraft's LevelResource: only the members this mod calls.
package net.minecraft.world.level.storage;

public class LevelResource {
}
