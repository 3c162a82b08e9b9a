// Stand-in for Minecraft's StainedGlassPaneBlock: only the members this mod calls.
package net.minecraft.world.level.block;

public class StainedGlassPaneBlock {
}
