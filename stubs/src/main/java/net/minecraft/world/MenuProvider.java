// Stand-in for Minecraft's MenuProvider: only the members this mod calls.
package net.minecraft.world;

public interface MenuProvider {
}
