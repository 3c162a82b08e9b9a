// Stand-in for Minecraft's NbtAccounter: only the members this mod calls.
package net.minecraft.nbt;

public class NbtAccounter {
}
