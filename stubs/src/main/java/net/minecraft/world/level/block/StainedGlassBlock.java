// Stand-in for Minecraft's StainedGlassBlock: only the members this mod calls.
package net.minecraft.world.level.block;

public class StainedGlassBlock {
}
