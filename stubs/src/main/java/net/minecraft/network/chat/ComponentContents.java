// Stand-in for Minecraft's ComponentContents: only the members this mod calls.
package net.minecraft.network.chat;

public interface ComponentContents {
    /** The text these contents stand for (a translation is looked up). */
    String resolve();
}
