// Stand-in for Minecraft's ThrownEnderpearl: only the members this mod calls.
package net.minecraft.world.entity.projectile;

public class ThrownEnderpearl {
}
