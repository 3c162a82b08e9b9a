// Stand-in for Minecraft's StringSplitter: only the members this mod calls. Each character has the same width.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public class StringSplitter {
    private final int charWidth;

    public StringSplitter(int charWidth) {
        this.charWidth = charWidth;
    }

    /** Wraps at line breaks and, where a line is wider than maxWidth, at its last space that fits (else mid-word). */
    public List<FormattedText> splitLines(FormattedText text, int maxWidth, Style style) {
        Style lineStyle = text instanceof Component component ? component.getStyle() : style;
        int maxChars = Math.max(1, maxWidth / this.charWidth);
        List<FormattedText> lines = new ArrayList<>();
        for (String line : text.getString().split("\n", -1)) {
            while (line.length() > maxChars) {
                int cut = line.lastIndexOf(' ', maxChars);
                if (cut <= 0) {
                    lines.add(Component.literal(line.substring(0, maxChars)).setStyle(lineStyle));
                    line = line.substring(maxChars);
                } else {
                    lines.add(Component.literal(line.substring(0, cut)).setStyle(lineStyle));
                    line = line.substring(cut + 1);
                }
            }
            lines.add(Component.literal(line).setStyle(lineStyle));
        }
        return lines;
    }

    /** The style of the character under x, or null when x is left of or past the text. */
    public Style componentStyleAtWidth(FormattedCharSequence text, int x) {
        Style[] found = {null};
        int[] right = {0};
        text.accept((index, style, codePoint) -> {
            right[0] += this.charWidth;
            if (x < right[0]) {
                found[0] = style;
                return false;
            }
            return true;
        });
        return x < 0 ? null : found[0];
    }
}
