/*
 * Types the parent screen's terminal text onto a scrolling panel one character at a time, then
 * shows clickable choice buttons under it. init reads the translated or plain final text from
 * parent.data, word-wraps it into lines, rebuilds the button list hidden and inactive, and
 * restarts the typing clock. drawPanel runs every frame: it works out how much of the current line
 * is typed from elapsed time, moves the buttons below the text, and enables them once the last
 * line is complete. lines is only set in init, so init must run before the panel is drawn or
 * measured.
 */
package com.landabex.xenotech.client.gui.screens;

import com.mojang.blaze3d.vertex.Tesselator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;
import net.neoforged.neoforge.client.gui.widget.ScrollPanel;

public class TerminalScrollPanel extends ScrollPanel
{
    private TerminalScreen parent;
    private static final int PADDING = 0;
    private int verticalPadding = PADDING;
    private Minecraft minecraft;
    /**
     * Time at which the current line started typing; drawPanel resets it each time it moves to the
     * next line.
     */
    private long timestampStart;
    private int textPointer = 0;
    /**
     * Wrap width in characters, not pixels, used by buildLines.
     */
    private int MAX_CHARS_PER_LINE = 40;
    private List<String> lines;
    /**
     * Index of the line being typed: earlier lines are drawn whole and later ones not at all.
     */
    private int currentLine = 0;
    private int textColor = 0x26FD25;
    private Style textStyle = Style.EMPTY.withFont(Minecraft.UNIFORM_FONT).withBold(true).withColor(textColor);
    public static final int TERMINAL_LINE_SPACING = 8;
    /**
     * init sets this to 12 or the parent's override, and quickOutput forces 1; for example, at 12
     * ms per character, 240 ms after a line starts it shows 20 characters.
     */
    private int MS_PER_CHARACTER = 1;
    public boolean quickOutput = false;
    /**
     * Becomes true when the last line is fully typed, or at once if there are no lines, and gates
     * when the buttons are enabled.
     */
    private boolean finishedDrawing = false;


    public static final int DOWN_ARROW_X = 38;
    public static final int DOWN_ARROW_Y = 0;
    public static final int CANCEL_X = 18;
    public static final int CANCEL_Y = 51;
    public static final int ACCEPT_X = 48;
    public static final int ACCEPT_Y = 51;
    public static final int COPIES_TEXT_X = 38;
    public static final int COPIES_TEXT_Y_OLD = 26;
    public static final int COPIES_TEXT_Y = 0;

    private static final int SCROLLPANEL_BORDER = 0;
    private static final int SCROLLPANEL_BAR_WIDTH = 6;
    private static final int SCROLLPANEL_BG_COLOR_FROM = 0xC0101010;
    private static final int SCROLLPANEL_BG_COLOR_TO = 0xD0101010;
    private static final int SCROLLPANEL_BAR_BG = 0xFF202020;
    private static final int SCROLLPANEL_BAR_EDGE_COLOR = 0xFF808080;
    private static final int SCROLLPANEL_BAR_FG_COLOR = 0xFFC0C0C0;
    /**
     * Buttons and placeholders in the order they were added; each one's position in this list
     * picks its row under the text.
     */
    private List<AbstractWidget> renderables = new ArrayList<>();
    
    /**
     * Draws only a texture strip starting at v=200, moved down 7 pixels when hovered or focused
     * and 14 when inactive; drawPanel draws the label text.
     */
    private static class TransparentButton extends Button {
        private static final int TEX_X = 0;
        private static final int TEX_Y = 200;
        private static final int TEX_Y_OFFSET = 7;
        private static final int TEX_SIZE = 256;

        TransparentButton(final int x, final int y, final int width, final int height, final Component message, final OnPress onPress) {
            super(x, y, width, height, message, onPress, Button.DEFAULT_NARRATION);
        }

        @Override
        protected void renderWidget(final GuiGraphics guiGraphics, final int mouseX, final int mouseY, final float partialTick){
            int texY = TransparentButton.TEX_Y;
            if (!isActive()) {
                texY += TransparentButton.TEX_Y_OFFSET * 2;
            } else if (this.isHoveredOrFocused()) {
                texY += TransparentButton.TEX_Y_OFFSET;
            }
            
            guiGraphics.blit(TerminalScreen.TERMINAL_GUI, this.getX(), this.getY(), 0.0F, (float) texY, this.width, this.height, TransparentButton.TEX_SIZE, TransparentButton.TEX_SIZE);

        }
    }
    
    /**
     * Returns renderables, so addButtons, removeButtons and drawPanel all work on the same list.
     */
    public List<? extends GuiEventListener> children() {
        return renderables;
    }

    /**
     * lines and buttons stay unset until init is called.
     */
    TerminalScrollPanel(TerminalScreen parent, Minecraft mcIn, int widthIn, int heightIn, int x, int y)
    {
        super(mcIn, widthIn, heightIn, y + PADDING, x, PADDING, SCROLLPANEL_BAR_WIDTH, SCROLLPANEL_BAR_BG, SCROLLPANEL_BAR_EDGE_COLOR, SCROLLPANEL_BAR_FG_COLOR);
        this.parent = parent;
        this.minecraft = Minecraft.getInstance();
    }

    /**
     * Left empty so the panel paints no background of its own.
     */
    @Override
    protected void drawBackground(GuiGraphics guiGraphics, Tesselator tess, float partialTick)
    {
    }

    /**
     * Scrolls one text row per step, which is the font line height plus verticalPadding (0).
     */
    @Override
    protected int getScrollAmount()
    {
        return oneLineSize() * 1;
    }
    
    // Word-wraps the input into lines of at most MAX_CHARS_PER_LINE characters, honouring explicit newlines
    private List<String> buildLines(String input) {
        // Putting a space before each newline makes it start its own word after the split, so
        // "ab\ncd" becomes "ab" and "\ncd", and the newline forces a break.
        input = input.replace("\n", " \n");
        
        String[] inputWords = input.split(" ");
        List<String> lines = new ArrayList<>();
        String currentText = "";
        boolean first = true;
        for (String word : inputWords) {
            word = word.replaceAll("\t", "  ");
            // The +1 counts the joining space even when the line is still empty.
            int sizeWithNextWordAppended = currentText.length() + 1 + word.length();
            // A word of 40 or more characters flushes the current line but is then added whole, so
            // that line can be longer than the limit.
            if (word.length() >= MAX_CHARS_PER_LINE || sizeWithNextWordAppended > MAX_CHARS_PER_LINE || word.startsWith("\n")) {
                first = true;
                // An empty line is kept only when a newline forced the break, so "a\n\nb" gives
                // "a", "", "b".
                if (currentText.length() > 0 || word.startsWith("\n")) {
                    lines.add(currentText);
                }
                currentText = "";
                if (word.startsWith("\n")) {
                    word = word.substring(1, word.length());
                }
                // A bare newline leaves nothing to add to the new line.
                if (word.length() == 0) {
                    continue;
                }
            }
            // first stops a leading space on a new line.
            if (first) {
                first = false;
            } else {
                currentText += " ";
            }
            currentText += word;
        }

        if (currentText.length() > 0) {
            lines.add(currentText);
        }
        return lines;
    }
    
    public void init() {
        String translated = null;
        // The translated text wins, and finalText is used only when there is no translatable.
        if (this.parent.data.translatable != null) {
            translated = this.parent.data.translatable.getString();
        }
        if (translated == null) {
            translated = this.parent.data.finalText;
        }
        this.lines = buildLines(translated);
        
        this.quickOutput = false;
        // With no text there is nothing to type, so the buttons can show at once.
        this.finishedDrawing = this.lines.isEmpty();
        
        this.MS_PER_CHARACTER = 12;
        if (parent.typeSpeedOverride > 0) {
            MS_PER_CHARACTER = parent.typeSpeedOverride;
        }
        
        this.currentLine = 0;
        // Removing before adding keeps a repeated init from stacking duplicate buttons.
        removeButtons();
        addButtons();
        // Restarts typing from the first character and scrolls back to the top.
        timestampStart = System.currentTimeMillis();
        scrollDistance = 0F;
    }
    
    @Override
    public NarrationPriority narrationPriority() {
        return NarrationPriority.NONE;
    }
    
    @Override
    public void updateNarration(NarrationElementOutput narrationOutput) {
    }
    
    public int oneLineSize() { return minecraft.font.lineHeight + this.verticalPadding; }
    
    /**
     * Counts each text line and each button, placeholders included, as one oneLineSize row, with a
     * floor of the panel height minus 8; for example, 3 lines and 2 buttons with a 9-pixel font
     * give 45, which rises to 92 in a panel 100 pixels tall.
     */
    public int getContentHeight() 
    {	
        int height = 0;
        height += (this.lines.size() * this.oneLineSize());
        height += (this.renderables.size() * this.oneLineSize());
        if (height < this.bottom - this.top - 8) {
            height = this.bottom - this.top - 8;
        }
        return height;
    }
    
    private void removeWidget(AbstractWidget widget) {
        this.renderables.remove(widget);
    }
    
    private void addWidget(AbstractWidget toAdd) {
        this.renderables.add(toAdd);
    }
    
    private void addRenderableWidget(AbstractWidget toAdd) {
        this.renderables.add(toAdd);
    }
    
    /**
     * Leaves one blank row after the text; with 5 lines, button 0 sits at startY + 6*8 = startY +
     * 48.
     */
    private int getButtonY(int startY, int buttonNo) {
        return startY + PADDING + ((lines.size() + 1 + buttonNo) * TerminalScrollPanel.TERMINAL_LINE_SPACING);
    }
    
    private void addButtons() {
        int startX = this.left;
        int startY = this.top;
        
        final int BUTTON_TEXTURE_START_X = 0;
        final int BUTTON_TEXTURE_START_Y = 200;
        final int TEXTURE_HEIGHT = 7;
        final int TEXTURE_Y_OFFSET = TEXTURE_HEIGHT;
        
        Component displayButton = null;
        FormattedCharSequence formatted = null;
        int textWidth = 0;
        
        if (this.parent.data.buttons != null) {
            for (TerminalScreen.TerminalButton button : this.parent.data.buttons) {
                if (button.text == null) {
                    // Placeholder keeps the slot so later buttons stay in position
                    addWidget(new TransparentButton(0, 0, 0, 0, Component.empty(), (b) -> {}));
                    continue;
                }
                
                if (button.translatable != null) {
                    // A translatable label wins over the literal text; both get the terminal
                    // style.
                    displayButton = button.translatable.withStyle(this.textStyle);
                } else {
                    displayButton = Component.literal(button.text).withStyle(this.textStyle);
                }
                formatted = displayButton.getVisualOrderText();
                // The hit area is as wide as the label in pixels and 7 high, matching one texture
                // strip.
                textWidth = this.minecraft.font.width(formatted);
                addRenderableWidget(new TransparentButton(
                        startX + DOWN_ARROW_X, 
                        getButtonY(startY, children().size()), 
                        textWidth,
                        TEXTURE_HEIGHT, 
                        displayButton,
                        button.onPressResult
                ));
            }
        }
            
        // Every button starts hidden and inactive until drawPanel sees that typing has finished.
        for (GuiEventListener widget : children()) {
            if (widget instanceof AbstractWidget widgetCast) {
                widgetCast.active = false;
                widgetCast.visible = false;
            }
        }
    }
    
    public void removeButtons() {
        // Collecting first and removing afterwards avoids changing the list while iterating over
        // it, which would throw ConcurrentModificationException.
        List<AbstractWidget> toRemove = new ArrayList<>();
        for (GuiEventListener widget : children()) {
            if (widget instanceof AbstractWidget widgetCast) {
                toRemove.add(widgetCast);
            }
        }
        for (AbstractWidget widgetToRemove : toRemove) {
            removeWidget(widgetToRemove);
        }
    }
    
    /**
     * Called every frame with the scrolled top, so the buttons follow the text as it scrolls.
     */
    protected void repositionButtons(int startY) {
        int buttonNo = 0;
        for (AbstractWidget widget : this.renderables) {
            widget.setY(getButtonY(startY, buttonNo));
            buttonNo++;
        }
    }

    @Override
    protected void drawPanel(GuiGraphics graphics, int entryRight, int relativeY, Tesselator tess, int mouseX, int mouseY)
    {
        int startX = this.left;
        int startY = relativeY;
        
        long timestamp = System.currentTimeMillis();
        int lineIndex = 0;

        // Once set, quickOutput keeps the speed at 1 ms until init resets it.
        if (this.quickOutput) {
            this.MS_PER_CHARACTER = 1;
        }

        for (String line : this.lines) {
            // Every line uses the same frame time, but only the current line's timing uses it.
            long timeDiff = timestamp - this.timestampStart;
            String outputText = line;

            if (lineIndex > currentLine) {
                break;
            }

            Component outputComponent = null;
            if (lineIndex == currentLine) {
                // For example, at 12 ms per character, 100 ms elapsed gives 8 characters; the
                // clamps keep the value between 0 and the line length.
                textPointer = (int)(timeDiff / MS_PER_CHARACTER);
                textPointer = Math.min(textPointer, line.length());
                textPointer = Math.max(textPointer, 0);
                boolean showCursor = true;
                outputText = line.substring(0, textPointer);
                outputComponent = Component.literal(outputText).withStyle(this.textStyle);

                if (textPointer == line.length()) {
                    // Blink the cursor once the line is fully typed
                    if (timeDiff/600L % 2 == 0) {
                        showCursor = false;
                    }

                    // Moving on and resetting the clock makes the next line start typing from 0 on
                    // the next frame; on the last line the text is marked finished instead.
                    int lastIndex = lines.size() - 1;
                    if (lineIndex < lastIndex) {
                        currentLine++;
                        this.timestampStart = System.currentTimeMillis();
                    } else {
                        this.finishedDrawing = true;
                    }
                }

                if (showCursor) {
                    int index = Math.max(0, Math.min(textPointer, line.length()));
                    String cursorText = "\u258C";
                    Component cursorComponent = Component.literal(cursorText).withStyle(this.textStyle);
                    FormattedCharSequence formatted = outputComponent.getVisualOrderText();
                    int textWidth = this.minecraft.font.width(formatted);
                    
                    // The cursor goes right after the typed text, using its width in pixels.
                    graphics.drawString(this.minecraft.font, cursorComponent, startX + DOWN_ARROW_X + textWidth, startY + PADDING + (lineIndex * TERMINAL_LINE_SPACING), 0);
                }
            }
            // Lines before the current one are built in full here.
            if (outputComponent == null) {
                outputComponent = Component.literal(outputText).withStyle(this.textStyle);
            }

            graphics.drawString(this.minecraft.font, outputComponent, startX + DOWN_ARROW_X, startY + PADDING + (lineIndex * TERMINAL_LINE_SPACING), 0);
            lineIndex++;
        }
        
        // Repositioning before rendering keeps the buttons on the same frame's scroll offset.
        repositionButtons(startY);
        
        for (AbstractWidget r : this.renderables) {
            r.render(graphics, mouseX, mouseY, 0.0f);
        }
        
        // Buttons stay enabled until the next init hides them again.
        if (this.finishedDrawing) {
            //activate buttons
            for (GuiEventListener widget : children()) {
                if (widget instanceof AbstractWidget widgetCast) {
                    widgetCast.active = true;
                    widgetCast.visible = true;
                }
            }
        }

        // Labels are drawn here because TransparentButton only draws its texture.
        for (GuiEventListener r : this.children()) {
            if (r instanceof AbstractWidget widget) {
                if (widget.visible && widget.getMessage() != null && widget.getMessage() != Component.empty()) {
                    Component displayComponent = widget.getMessage();
                    if (widget.isHoveredOrFocused()) {
                        // When hovered, the label is rebuilt as plain text in the terminal style
                        // recoloured grey, so any formatting from a translatable label is dropped.
                        displayComponent = Component.literal(displayComponent.getString()).withStyle(this.textStyle.withColor(0x7F7F7F));
                    }
                    int bumpHeight = -1;
                    // Centres 8-pixel text in the button height, then raises it 1 pixel; for a
                    // 7-pixel button, (7-8)/2 is 0 in integer division, so the label sits at y-1.
                    graphics.drawCenteredString(this.minecraft.font, displayComponent, widget.getX() + widget.getWidth()/2, widget.getY() + (widget.getHeight() - 8) / 2 + bumpHeight, 0);
                }
            }
        }
    }
}
