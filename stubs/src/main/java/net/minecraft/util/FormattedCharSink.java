// Stand-in for Minecraft's FormattedCharSink: only the members this mod calls.
package net.minecraft.util;

public interface FormattedCharSink {
}
