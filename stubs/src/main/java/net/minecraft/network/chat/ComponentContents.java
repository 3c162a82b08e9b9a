// Stand-in for Minecraft's ComponentContents: only the members this mod calls.
package net.minecraft.network.chat;

public interface ComponentContents {
}
