// Stand-in for Minecraft's MutableComponent: only the members this mod calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.FormattedCharSequence;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    public MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    @Override
    public ComponentContents getContents() {
        return this.contents;
    }

    @Override
    public Style getStyle() {
        return this.style;
    }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    /**
     * Replaces the whole style, unlike Minecraft, which keeps the current fields that the given
     * style leaves unset.
     */
    public MutableComponent withStyle(Style style) {
        return this.setStyle(style);
    }

    public MutableComponent append(String text) {
        return this.append(Component.literal(text));
    }

    public MutableComponent append(Component sibling) {
        this.siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(this.contents.resolve());
        for (Component sibling : this.siblings) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    @Override
    public FormattedCharSequence getVisualOrderText() {
        return FormattedCharSequence.forward(this.getString(), this.style);
    }

    /**
     * Plain text here, unlike Minecraft's debug form.
     */
    @Override
    public String toString() {
        return this.getString();
    }
}
