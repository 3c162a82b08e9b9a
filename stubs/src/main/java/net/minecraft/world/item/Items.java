// Stand-in for Minecraft's Items: only the members this mod calls.
package net.minecraft.world.item;

public class Items {
}
