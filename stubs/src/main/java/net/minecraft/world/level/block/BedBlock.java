// Stand-in for Minecraft's BedBlock: only the members this mod calls.
package net.minecraft.world.level.block;

public class BedBlock {
}
