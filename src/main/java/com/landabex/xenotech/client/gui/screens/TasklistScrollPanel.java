/*
 * Shows a scrolling list of task names, each wrapped to the panel width, with an optional icon
 * and, when enabled, editable parameter boxes placed after the text. setInfo stores the tasks,
 * copying their input boxes into new edit boxes, and builds the wrapped lines; drawPanel then
 * pairs line i with task i for icon, color and boxes. Three lookup methods turn the mouse position
 * into a line index with the same offset arithmetic, and a click on a task's text hands that task
 * to the parent screen. Keys and typed characters go to whichever parameter boxes are focused, and
 * clicks set that focus.
 */
package com.landabex.xenotech.client.gui.screens;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.Tesselator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.FormattedCharSink;
import net.neoforged.neoforge.client.gui.widget.ScrollPanel;
import net.neoforged.neoforge.common.CommonHooks;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

class TasklistScrollPanel extends ScrollPanel {
	/**
	 * One entry per rendered line after wrapping, so a long name adds several entries and a null
	 * name adds a null entry; index i here is matched against index i of taskItems.
	 */
	private List<FormattedCharSequence> lines = Collections.emptyList();
	private List<TaskItem> taskItems = new ArrayList<>();
	/**
	 * Offsets the panel top in the constructor and the left edge of icons, text and parameter
	 * boxes.
	 */
	private static int PADDING = 2;
	/**
	 * Extra gap between the icon area and the text, used both when drawing and when measuring
	 * clicks and hover.
	 */
	private static int textOnlyPadding = 1;
	private TasklistScreen parent = null;
	/**
	 * Searched by getTaskFromTaskElement; stays null until setGlobalTaskList is called.
	 */
	private List<TaskItem> globalTaskList;
	/**
	 * Consulted in drawPanel to grey out event tasks; while it is null, every line is drawn white.
	 */
	private TaskList taskList;
	/**
	 * When false, setInfo keeps the tasks as given and drawPanel draws no edit boxes.
	 */
	private boolean drawParamBoxes;
	
	/**
	 * Collects displayName of each task in order; null names pass through and become null lines in
	 * resizeContent.
	 */
	private List<String> extractStringsFromTasks(List<TaskItem> taskItems) {
		List<String> result = new ArrayList<>();
		for (TaskItem taskItem : taskItems) {
			result.add(taskItem.displayName);
		}
		return result;
	}
	
	public void setTaskList(TaskList taskList) {
		this.taskList = taskList;
	}
	
	public void setGlobalTaskList(List<TaskItem> globalTaskList) {
		this.globalTaskList = globalTaskList;
	}
	
	public List<TaskItem> taskItems() {
		return this.taskItems;
	}
	
	/**
	 * The panel's top is y plus PADDING, and x becomes its left edge.
	 */
	TasklistScrollPanel(TasklistScreen parent, Minecraft mcIn, int widthIn, int heightIn, int x, int y, boolean drawParamBoxes) {
		super(mcIn, widthIn, heightIn, y + PADDING, x);
		this.parent = parent;
		this.drawParamBoxes = drawParamBoxes;
	}
		
	/**
	 * Stores the list itself, not a copy; with drawParamBoxes on, tasks that have input boxes are
	 * replaced in this same list, so the list must support set.
	 */
	void setInfo(List<TaskItem> taskItems) {
		this.taskItems = taskItems;
		if (drawParamBoxes) {
			int i = 0;
			for (TaskItem taskItem : taskItems) {
				if (taskItem.inputBoxes != null) {
					// Each task gets its own copies of the template's edit boxes
					List<TasklistScreen.ParameterizedEditBox> newInputBoxes = new ArrayList<>();
					for (TasklistScreen.ParameterizedEditBox paramInputBox : TaskList.editBoxList(taskItem.inputBoxes)) {
						// Each new box copies the source box's size and message and starts at 0,0;
						// drawPanel places it later.
						EditBox editBox = new EditBox(Minecraft.getInstance().font, 0, 0, paramInputBox.editBox.getWidth(), paramInputBox.editBox.getHeight(), paramInputBox.editBox.getMessage());
						
						String editBoxText = paramInputBox.editBox.getValue();
						editBox.setValue(editBoxText);
						// For template boxes, a stored parameter value for this box's type
						// overrides the copied text; a missing parameter or a null value keeps the
						// copied text.
						if (paramInputBox.isTemplateVersion) {
							TaskItem.TaskParam taskParam = taskItem.taskParams.get(paramInputBox.type);
							if (taskParam != null) {
								if (taskParam.value != null) {
									editBox.setValue(taskParam.value);
								}
							}
						}
						// Caps the length at the characters that fit the width: with a width of 60
						// and a widthPerChar of 6 the cap is 10.
						editBox.setMaxLength(paramInputBox.editBox.getWidth() / TasklistScreen.widthPerChar);
						editBox.setTooltip(Tooltip.create(paramInputBox.editBox.getMessage()));
						// The copies are marked as not template versions, so a later setInfo on
						// these tasks keeps their own text instead of the parameter value.
						newInputBoxes.add(new TasklistScreen.ParameterizedEditBox(paramInputBox.type, false, editBox));
					}
					TaskItem newTaskItem = TaskItem.copy(taskItem);
					newTaskItem.inputBoxes = (List)newInputBoxes;
					taskItems.set(i, newTaskItem);
				}
				i++;
			}
		}
		this.lines = resizeContent(extractStringsFromTasks(taskItems));
	}
	
	/**
	 * Empties both lists so nothing is drawn or hit-tested until the next setInfo.
	 */
	void clearInfo() {
		this.taskItems = Collections.emptyList();
        this.lines = Collections.emptyList();
	}
	
	/**
	 * Turns each name into a chat component with links, splits it at the panel width less 12 and
	 * puts each piece in display order.
	 */
	private List<FormattedCharSequence> resizeContent(List<String> lines) {
		List<FormattedCharSequence> ret = new ArrayList<>();
		for (String line : lines) {
			if (line == null) {
				ret.add(null);
				continue;
			}
			Component chat = CommonHooks.newChatWithLinks(line, false);
			int maxTextLength = this.width - 12;
            // A panel narrower than 12 gives a negative width, and the name then adds no lines at
            // all.
            if (maxTextLength >= 0) {
                ret.addAll(Language.getInstance().getVisualOrder(Minecraft.getInstance().font.getSplitter().splitLines(chat, maxTextLength, Style.EMPTY)));
            }
		}
		return ret;
	}
	
	/**
	 * Row height is the font line height, 9 for the vanilla font, plus verticalPadding, which
	 * nothing here changes from 0.
	 */
	public int oneLineSize() {
		return Minecraft.getInstance().font.lineHeight + this.verticalPadding;
	}
		
	/**
	 * Content height is rows times row height but never less than the visible height minus 8, so a
	 * short list still fills the panel: 3 rows of 9 in a 100 tall panel give 92 instead of 27.
	 */
	public int getContentHeight()
    {
        int height = 0;
    	height += (lines.size()) * oneLineSize();
        if (height < this.bottom - this.top - 8)
            height = this.bottom - this.top - 8;
        return height;
    }
    
    /**
     * Each scroll step moves exactly one row.
     */
    protected int getScrollAmount()
    {
        return oneLineSize() * 1;
    }
    
    public void scrollToTop() {
    	this.scrollDistance = 0;
    }
    
    /**
     * Width of the last icon drawn, read by findClickedTask to find where a line's text ends;
     * drawPanel only ever sets it to 10.
     */
    private int lastIconPadding = 0;
    private int verticalPadding = 0;
	private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Draws each line from relativeY downward, one row per line, taking task i for line i; lines
     * past the end of taskItems are drawn as plain white text with no icon.
     */
    protected void drawPanel(GuiGraphics guiGraphics, int entryRight, int relativeY, Tesselator tess, int mouseX, int mouseY)
    {
    	int i = 0;
        for (FormattedCharSequence line : this.lines)
        {
        	TaskItem taskItem = null;
        	if (i < this.taskItems.size()) {
        		taskItem = this.taskItems.get(i);
        	}
        	int iconPadding = 0;
        		// Icon and parameter boxes are drawn only for tasks that have iconDim; the icon is
        		// fitted into a 10 by 10 box at the left edge, one pixel above the text.
        		if (taskItem != null && taskItem.iconDim != null) {
        			{
        					RenderSystem.enableBlend();
        			        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        			}
        			int headerHeight = 50;
        			
            		int iconWidth = 10;
            		int iconHeight = 10;
            		guiGraphics.blitInscribed(taskItem.icon, this.left + PADDING, relativeY - 1, iconWidth, iconHeight, taskItem.iconDim.width, taskItem.iconDim.height, false, false);
            		iconPadding = iconWidth;
            		lastIconPadding = iconPadding;
            		
            		// Boxes are laid out after the text: the first starts 5 pixels past the text's
            		// width, and each next one follows the previous box's width plus 5.
            		if (this.drawParamBoxes && taskItem.inputBoxes != null) {
            			int textWidth = Minecraft.getInstance().font.width(line);
            			int currentX = 5;
                		for (TasklistScreen.ParameterizedEditBox paramInputBox : TaskList.editBoxList(taskItem.inputBoxes)) {
                			EditBox inputBox = paramInputBox.editBox;
                			inputBox.setPosition(this.left + PADDING + iconPadding + textWidth + currentX, relativeY);
                			// Moving each box every frame keeps its hit area in step with
                			// scrolling, which isMouseOver in the mouse handlers depends on.
                			inputBox.render(guiGraphics, entryRight, relativeY, 1.0f);
                			
                			currentX += inputBox.getWidth();
                			currentX += 5;
                		}
            		}
        		}                	
        	
            if (line != null)
            {
            	RenderSystem.enableBlend();
            	
            	int color = 0xFFFFFF;
            	// Event tasks are greyed when the task list reports no task list for them.
            	if (taskItem != null && taskItem.taskType == TaskItemType.EVENT) {
            		if (taskList != null && !taskList.hasTaskListForEvent(taskItem)) {
            			color = 0xA0A0A0;
            		}
            	}
            	guiGraphics.drawString(Minecraft.getInstance().font, line, this.left + PADDING + iconPadding + textOnlyPadding, relativeY, color);
            	RenderSystem.disableBlend();
            }

            relativeY += this.oneLineSize();
            i++;
        }

        // After all lines, the style under the mouse drives hover effects from the wrapped chat
        // text.
        Style component = findTextLineStyle(mouseX, mouseY);
        if (component != null)
            guiGraphics.renderComponentHoverEffect(Minecraft.getInstance().font, component, mouseX, mouseY);
    }
    
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    	super.render(guiGraphics, mouseX, mouseY, partialTick);
    	
    	for (TaskItem taskItem : this.taskItems) {
    		if (taskItem.inputBoxes != null) {
    			TaskList.editBoxList(taskItem.inputBoxes).forEach(paramEditBox -> {
            		EditBox editBox = paramEditBox.editBox;
            		if (editBox.isMouseOver(mouseX, mouseY)) {
            			guiGraphics.renderTooltip(Minecraft.getInstance().font, editBox.getMessage(), (int)mouseX, (int)mouseY);
            		}
            	});
    			
    		}
    	}
    }
    
    /**
     * Linear search for the first global task whose element equals the given one; null when no
     * global list is set or none matches.
     */
    private TaskItem getTaskFromTaskElement(TaskElement element) {
    	if (this.globalTaskList != null) {
    		for (TaskItem taskItem : this.globalTaskList) {
    			if (taskItem.element.equals(element)) {
    				return taskItem;
    			}
    		}
    	}
    	return null;
    }
    
    /**
     * Returns the task of the row under the mouse only if the pointer is left of the end of that
     * row's text, and records the row in the task's listIndex.
     */
    private TaskItem findClickedTask(int mouseX, int mouseY) {
        if (!this.isMouseOver(mouseX, mouseY))
            return null;
        // For example an offset of 20 with 9 pixel rows gives lineIdx 2, that is row index 1.
        double offset = (mouseY - top) + border + scrollDistance + 1;
        if (offset <= 0) return null;
        int lineIdx = (int) (offset / this.oneLineSize());
        // lineIdx counts from 1, so positions above the first row and past the last line are
        // rejected.
        if (lineIdx > lines.size() || lineIdx < 1) return null;

        int idx = lineIdx - 1;
        // Wrapped names can produce more lines than tasks
        TaskItem taskItem = idx < taskItems.size() ? taskItems.get(idx) : null;
        if (taskItem == null) return null;
        
        FormattedCharSequence chars = lines.get(idx);

        int width = Minecraft.getInstance().font.width(chars);
        // The text end uses the last icon width drawn, not this task's own, plus the padding and
        // the line's text width.
        if (mouseX > (this.left + PADDING + lastIconPadding + textOnlyPadding + width)) {
        	return null;
        }
        
        taskItem.listIndex = idx;

        return taskItem;
	}
    
    /**
     * Same row lookup as findClickedTask, returning the line's text rebuilt from its code points,
     * or null off the list or on a null line.
     */
    private String findTextLine(int mouseX, int mouseY) {
        if (!this.isMouseOver(mouseX, mouseY))
            return null;
        double offset = (mouseY - top) + border + scrollDistance + 1;
        if (offset <= 0) return null;
        int lineIdx = (int) (offset / this.oneLineSize());
        if (lineIdx > lines.size() || lineIdx < 1) return null;
        FormattedCharSequence line = lines.get(lineIdx - 1);
        
        if (line != null) {
        	final StringBuilder sb = new StringBuilder();
        	line.accept(new FormattedCharSink() {
				@Override
				public boolean accept(int index, Style style, int codePoint) {
					char ch = (char)codePoint;
					sb.append(ch);
					return true;
				}
        	});
        	var taskName = sb.toString();
        	return taskName;
        }
        
        return null;
	}
    
    /**
     * Same row lookup, then the style at the pointer's x within the line's text; the 10 pixel icon
     * offset applies only when this row's task has an icon.
     */
    private Style findTextLineStyle(int mouseX, int mouseY) {
        if (!this.isMouseOver(mouseX, mouseY))
            return null;
        double offset = (mouseY - top) + border + scrollDistance + 1;
        if (offset <= 0) return null;
        int lineIdx = (int) (offset / this.oneLineSize());
        if (lineIdx > lines.size() || lineIdx < 1) return null;
        FormattedCharSequence line = lines.get(lineIdx - 1);
        if (line != null) {
            TaskItem taskItem = lineIdx - 1 < taskItems.size() ? taskItems.get(lineIdx - 1) : null;
            int iconPadding = (taskItem != null && taskItem.iconDim != null) ? 10 : 0;
            // The width is measured from the text start: mouseX 130 with left 100, padding 2, icon
            // 10 and text padding 1 gives 17.
            return Minecraft.getInstance().font.getSplitter().componentStyleAtWidth(line, mouseX - left - PADDING - iconPadding - textOnlyPadding);
        }
        return null;
    }

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		var clickedTask = findClickedTask((int)mouseX, (int)mouseY);
		if (parent != null) {
			if (clickedTask != null) {
				parent.transferFromList(this, clickedTask, button);
			}
		}
		
		for (TaskItem taskItem : this.taskItems) {
			TaskList.editBoxList(taskItem.inputBoxes).forEach(paramEditBox -> {
        		EditBox editBox = paramEditBox.editBox;
        		if (editBox.isMouseOver(mouseX, mouseY)) {
        			editBox.setFocused(true);
        		} else {
        			editBox.setFocused(false);
        		}
        	});
		}
		
		return super.mouseClicked(mouseX, mouseY, button);
	}
	
	/**
	 * Static so the lambda below can set it, since a lambda cannot assign a local variable; it is
	 * reset at the start of each key press.
	 */
	public static boolean handledKeyPress = false;
	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		handledKeyPress  = false;
		for (TaskItem taskItem : this.taskItems) {
			TaskList.editBoxList(taskItem.inputBoxes).forEach(paramEditBox -> {
        		EditBox editBox = paramEditBox.editBox;
        		if (editBox.isFocused()) {
        			editBox.keyPressed(keyCode, scanCode, modifiers);
        			handledKeyPress = true;
        		}
        	});
		}
		
		// When any focused box took the key, the panel's own key handling is skipped.
		if (handledKeyPress) {
			return true;
		}
		
		return super.keyPressed(keyCode, scanCode, modifiers);
	}
	
	@Override
	public boolean charTyped(char ch, int keycode) {
		for (TaskItem taskItem : this.taskItems) {
			TaskList.editBoxList(taskItem.inputBoxes).forEach(paramEditBox -> {
        		EditBox editBox = paramEditBox.editBox;
        		if (editBox.isFocused()) {
        			editBox.charTyped(ch, keycode);
        		}
        	});
		}
		
		return super.charTyped(ch, keycode);
	}
	
	@Override
	public NarratableEntry.NarrationPriority narrationPriority() {
		return NarratableEntry.NarrationPriority.NONE;
	}

	@Override
	public void updateNarration(NarrationElementOutput narrationElementOutput) {
	}
}
