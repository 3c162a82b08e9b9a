// Stand-in for Minecraft's TextColor: only the members this mod calls.
package net.minecraft.network.chat;

public final class TextColor {
    private TextColor() {
    }

    public static TextColor fromRgb(int rgb) {
        return new TextColor();
    }
}
