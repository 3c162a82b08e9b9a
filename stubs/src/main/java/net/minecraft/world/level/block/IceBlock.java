// Stand-in for Minecraft's IceBlock: only the members this mod calls.
package net.minecraft.world.level.block;

public class IceBlock {
}
