// Stand-in for Minecraft's WorldData: only the members this mod calls.
package net.minecraft.world.level.storage;

public interface WorldData {
    String getLevelName();
}
