// Stand-in for Minecraft's FluidState: only the members this mod calls.
package net.minecraft.world.level.material;

public class FluidState {
}
