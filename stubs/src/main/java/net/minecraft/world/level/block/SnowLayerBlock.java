// Stand-in for Minecraft's SnowLayerBlock: only the members this mod calls.
package net.minecraft.world.level.block;

public class SnowLayerBlock {
}
