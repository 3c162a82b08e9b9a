// Stand-in for Minecraft's Font: only the members this mod calls. Every character is CHAR_WIDTH pixels wide.
package net.minecraft.client.gui;

import net.minecraft.client.StringSplitter;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public static final int CHAR_WIDTH = 6;

    public final int lineHeight = 9;
    private final StringSplitter splitter = new StringSplitter(CHAR_WIDTH);

    public int width(FormattedCharSequence text) {
        int[] count = {0};
        text.accept((index, style, codePoint) -> {
            count[0]++;
            return true;
        });
        return count[0] * CHAR_WIDTH;
    }

    public StringSplitter getSplitter() {
        return this.splitter;
    }
}
