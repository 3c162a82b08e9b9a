// Stand-in for Minecraft's Mirror: only the members this mod calls.
package net.minecraft.world.level.block;

public enum Mirror {
}
