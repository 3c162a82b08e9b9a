// Stand-in for Minecraft's PipeBlock: only the members this mod calls.
package net.minecraft.world.level.block;

public class PipeBlock {
}
