// Stand-in for Minecraft's HopperBlockEntity: only the members this mod calls.
package net.minecraft.world.level.block.entity;

public class HopperBlockEntity {
}
