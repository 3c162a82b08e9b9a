// Stand-in for Minecraft's PlainTextContents: only the members this mod calls.
package net.minecraft.network.chat.contents;

public class PlainTextContents {
}
