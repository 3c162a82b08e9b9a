// Stand-in for Minecraft's TextColor: only the members this mod calls.
package net.minecraft.network.chat;

public class TextColor {
}
