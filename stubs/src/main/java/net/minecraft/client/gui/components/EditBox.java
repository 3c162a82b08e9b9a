// Stand-in for Minecraft's EditBox: only the members this mod calls. A focused, visible box takes typed
// characters at its cursor up to its length limit; Backspace, Delete, arrows, Home and End edit and move.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private int cursorPos;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (this.value.length() > maxLength) {
            this.value = this.value.substring(0, maxLength);
            this.cursorPos = Math.min(this.cursorPos, maxLength);
        }
    }

    /**
     * The game also applies the box's filter and calls its responder; this stub does neither.
     */
    public void setValue(String text) {
        this.value = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
        this.cursorPos = this.value.length();
    }

    public String getValue() {
        return this.value;
    }

    public boolean isVisible() {
        return this.visible;
    }

    private boolean canConsumeInput() {
        return this.isVisible() && this.isFocused() && this.active;
    }

    /**
     * The game also handles selection, Shift and Ctrl word moves, and copy, cut and paste; this
     * stub only edits and moves one character.
     */
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!this.canConsumeInput()) {
            return false;
        }
        switch (keyCode) {
            case 259 -> { // Backspace
                if (this.cursorPos > 0) {
                    this.value = this.value.substring(0, this.cursorPos - 1) + this.value.substring(this.cursorPos);
                    this.cursorPos--;
                }
            }
            case 261 -> { // Delete
                if (this.cursorPos < this.value.length()) {
                    this.value = this.value.substring(0, this.cursorPos) + this.value.substring(this.cursorPos + 1);
                }
            }
            case 262 -> this.cursorPos = Math.min(this.cursorPos + 1, this.value.length());
            case 263 -> this.cursorPos = Math.max(this.cursorPos - 1, 0);
            case 268 -> this.cursorPos = 0;
            case 269 -> this.cursorPos = this.value.length();
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        if (!this.canConsumeInput() || codePoint < ' ' || codePoint == 127 || codePoint == '\u00a7') {
            return false;
        }
        if (this.value.length() < this.maxLength) {
            this.value = this.value.substring(0, this.cursorPos) + codePoint + this.value.substring(this.cursorPos);
            this.cursorPos++;
        }
        return true;
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }
}
