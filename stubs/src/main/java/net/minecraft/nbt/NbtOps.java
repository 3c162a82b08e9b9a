// Stand-in for Minecraft's NbtOps: only the members this mod calls.
package net.minecraft.nbt;

public class NbtOps {
}
