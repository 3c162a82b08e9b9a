// Stand-in for Minecraft's BooleanOp: only the members this mod calls.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
}
