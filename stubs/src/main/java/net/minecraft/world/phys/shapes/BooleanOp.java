// Stand-in for Minecraft's BooleanOp: only the operation this mod joins shapes with.
package net.minecraft.world.phys.shapes;

public enum BooleanOp {
    OR
}
