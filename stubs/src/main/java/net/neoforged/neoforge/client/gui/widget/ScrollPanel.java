// Stand-in for NeoForge's ScrollPanel: only the members this mod calls. A box of content that render() hands
// to drawPanel at the scrolled position, with a scroll bar that a press and a drag move; nothing is drawn here.
package net.neoforged.neoforge.client.gui.widget;

import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.vertex.Tesselator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public abstract class ScrollPanel extends AbstractContainerEventHandler implements Renderable, NarratableEntry {
    protected final int width;
    protected final int top;
    protected final int bottom;
    protected final int right;
    protected final int left;
    protected final int border;
    protected float scrollDistance;
    private final int barWidth;
    private boolean scrolling;

    public ScrollPanel(Minecraft client, int width, int height, int top, int left) {
        this(client, width, height, top, left, 4, 6, 0, 0, 0);
    }

    public ScrollPanel(Minecraft client, int width, int height, int top, int left, int border, int barWidth, int barBgColor, int barColor, int barBorderColor) {
        this.width = width;
        this.top = top;
        this.left = left;
        this.bottom = top + height;
        this.right = left + width;
        this.border = border;
        this.barWidth = barWidth;
    }

    protected abstract int getContentHeight();

    protected int getScrollAmount() {
        return 20;
    }

    protected void drawBackground(GuiGraphics guiGraphics, Tesselator tess, float partialTick) {
    }

    protected abstract void drawPanel(GuiGraphics guiGraphics, int entryRight, int relativeY, Tesselator tess, int mouseX, int mouseY);

    @Override
    public List<? extends GuiEventListener> children() {
        return Collections.emptyList();
    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= this.left && mouseX <= this.left + this.width && mouseY >= this.top && mouseY <= this.bottom;
    }

    /** A click on the content, at its place in the content; the panel takes it only if this says so. */
    protected boolean clickPanel(double mouseX, double mouseY, int button) {
        return false;
    }

    /**
     * A left click in the bar's column, the right-hand barWidth pixels, starts scrolling; other clicks go to the
     * children first, and a click anywhere else on the panel is answered by clickPanel.
     */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        this.scrolling = button == 0 && mouseX >= this.right - this.barWidth && mouseX <= this.right && mouseY >= this.top && mouseY <= this.bottom;
        return this.scrolling || super.mouseClicked(mouseX, mouseY, button) || this.isMouseOver(mouseX, mouseY)
                && this.clickPanel(mouseX - this.left, mouseY - this.top + this.scrollDistance - this.border, button);
    }

    /** While scrolling, the bar stands for the whole content, so the content moves by the drag times content over panel. */
    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (!this.scrolling) {
            return false;
        }
        int height = this.bottom - this.top;
        int content = this.getContentHeight() + this.border;
        this.scrollDistance = Math.max(0, Math.min(Math.max(0, content - height), this.scrollDistance + (float) dragY * content / height));
        return true;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        Tesselator tess = Tesselator.getInstance();
        this.drawBackground(guiGraphics, tess, partialTick);
        int baseY = this.top + this.border - (int) this.scrollDistance;
        this.drawPanel(guiGraphics, this.right, baseY, tess, mouseX, mouseY);
    }
}
