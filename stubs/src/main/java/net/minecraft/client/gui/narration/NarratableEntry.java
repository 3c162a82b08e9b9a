// Stand-in for Minecraft's NarratableEntry: only the members this mod calls.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
    NarrationPriority narrationPriority();

    void updateNarration(NarrationElementOutput narrationElementOutput);

    enum NarrationPriority {
        NONE,
        HOVERED,
        FOCUSED
    }
}
