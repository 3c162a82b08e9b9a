// Stand-in for Minecraft's FastColor: only the members this mod calls.
package net.minecraft.util;

public class FastColor {
}
