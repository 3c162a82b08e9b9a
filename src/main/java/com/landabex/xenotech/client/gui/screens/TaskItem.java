/*
 * Models one event or action row of a task list: its kind, name, type, parameters keyed by
 * parameter type, progress flag and display data. create picks the concrete class from the
 * element's class mapping and calls its six-argument constructor by reflection; fromNbt uses it
 * too, then fills the fields from the tag. toNbt and fromNbt handle the common keys and then call
 * saveNbtExtras and loadNbtExtras, which subclasses override for their own state. Two items are
 * equal when their elements match.
 */
package com.landabex.xenotech.client.gui.screens;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.util.Size2i;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TaskItem implements Cloneable {
	
	private static final Logger LOGGER = LogManager.getLogger();
	
	public String displayName;
	public TaskElement element;
	public TaskItemType taskType;
	public static class TaskParam {
		public TaskParamType type;
		public String name;
		public String value;
		/**
		 * Non-numeric or null text falls back to defaultValue, and the result, default included,
		 * is clamped: with min 0 and max 100, "250" gives 100, and "abc" with default 20 gives 20.
		 */
		public int toInt(int defaultValue, int min, int max) {
			int ret = defaultValue;
			try {
				ret = Integer.parseInt(this.value);
			}
			catch (NumberFormatException ex) {
				// keep the default value
			}
			if (ret < min) {
				ret = min;
			}
			else if (ret > max) {
				ret = max;
			}
			return ret;
		}
	}
	/**
	 * One parameter per type; a later param with the same type replaces the earlier one.
	 */
	public Map<TaskParamType, TaskParam> taskParams = new HashMap<>();
	
	public boolean inProgress = false;
	public ResourceLocation icon;
	public Size2i iconDim;
	public List<Object> inputBoxes;
	
	@Override
	public String toString() {
		return this.displayName + ": " + this.element.name();
	}
	
	public int listIndex = -1;
	
	/**
	 * Subclasses need exactly this parameter list, since create looks it up by reflection.
	 */
	protected TaskItem(TaskElement element, String displayName, TaskItemType taskType, ResourceLocation icon, Size2i iconDim, List<Object> inputBoxes) {
		this.element = element;
		this.displayName = displayName;
		this.taskType = taskType;
		this.icon = icon;
		this.iconDim = iconDim;
		this.inputBoxes = inputBoxes;
	}
	
	/**
	 * The copy gets its own taskParams map (of the same params), so a row's values stay its own;
	 * inputBoxes are shared with the original. Returns null on failure.
	 */
	public static TaskItem copy(TaskItem toCopy) {
		TaskItem ret = null;
		try {
			ret = (TaskItem)toCopy.clone();
			ret.taskParams = new HashMap<>(toCopy.taskParams);
		}
		catch (Exception e) {
			LOGGER.error("Failed to make copy of TaskItem: " + toCopy);
		}
		return ret;
	}
	
	public static TaskItem create(TaskElement element, String displayName, TaskItemType taskType, ResourceLocation icon, Size2i iconDim, List<Object> inputBoxes) {
		TaskItem result = null;
		try {
			Constructor<TaskItem> cons = null;
			// Any failure, such as a mapped class without this constructor, is logged and yields
			// null.
			cons = element.getClassMapping().getDeclaredConstructor(TaskElement.class, String.class, TaskItemType.class, ResourceLocation.class, Size2i.class, List.class);
			result = cons.newInstance(element, displayName, taskType, icon, iconDim, inputBoxes);
		}
		catch (Exception e) {
			result = null;
			LOGGER.error("Could not generate new instance for element: " + element, e);
		}
		return result;
	}
	
	public static TaskItem event(TaskElement element) {
		// Always a plain TaskItem, whatever the element's class mapping, with no display data.
		TaskItem newTaskItem = new TaskItem(element, "", TaskItemType.EVENT, null, null, null);
		return newTaskItem;
	}
	
	public CompoundTag toNbt() {
		CompoundTag tag = new CompoundTag();
		tag.putString("Element", this.element.name());
		tag.putString("Name", this.displayName);
		// Saved as an ordinal, so reordering TaskItemType changes what older tags load as.
		tag.putInt("TaskType", this.taskType.ordinal());
		tag.putBoolean("InProgress", this.inProgress);
		
		ListTag listTag = new ListTag();
		for (var entry : this.taskParams.entrySet()) {
			var key = entry.getKey();
			var param = entry.getValue();
			// Null values are replaced by an empty string in the param itself, not just in the
			// tag.
			if (param.value == null) {
				param.value = "";
			}
			// Each entry is TYPE;name;value; fromNbt drops entries that don't split into exactly
			// three parts, so a name or value containing ; is not read back.
			listTag.add(StringTag.valueOf(key.name() + ";" + param.name + ";" + param.value));
		}
		tag.put("Params", listTag);
		saveNbtExtras(tag);
		
		return tag;
	}
	
	protected void saveNbtExtras(CompoundTag tag) {
		
	}
	protected void loadNbtExtras(CompoundTag tag) {
		
	}
	
	public void reset() {
		
	}
	
	public static TaskItem fromNbt(CompoundTag tag) {
		try {
			if (tag == null) return null;
			String elementText = tag.getString("Element");
			if (elementText == null) return null;
			// An unknown name throws, and the outer catch returns null.
			TaskElement element = TaskElement.valueOf(elementText);
			if (element == null) return null;
			TaskItem taskItem = TaskItem.create(element, null, null, null, null, null);
			if (taskItem == null) return null;
			taskItem.displayName = tag.getString("Name");
			int taskTypeId = tag.getInt("TaskType");
			// A missing key reads as 0, EVENT; ids outside the constants give null.
			if (taskTypeId >= TaskItemType.values().length) return null;
			taskItem.taskType = TaskItemType.values()[taskTypeId];
			taskItem.inProgress = tag.getBoolean("InProgress");
			// Only string entries are read. A list of any other type reads as empty.
			ListTag listTag = tag.getList("Params", Tag.TAG_STRING);
			for (int i = 0; i < listTag.size(); ++i) {
				String full = listTag.getString(i);
				if (full != null) {
					// The -1 limit keeps trailing empty parts, so "TYPE;name;" still splits into
					// three with an empty value.
					String[] split = full.split(";", -1);
					if (split.length == 3) {
						try {
							TaskParam taskParam = new TaskParam();
							taskParam.type = TaskParamType.valueOf(split[0]);
							taskParam.name = split[1];
							taskParam.value = split[2];
							taskItem.taskParams.put(taskParam.type, taskParam);
						}
						catch (Exception ex) {
							// A bad type name drops only that param.
							LOGGER.error("Error loading taskParam", ex);
						}
					}
				}
			}
			taskItem.loadNbtExtras(tag);
			return taskItem;
		}
		catch (Exception e) {
			LOGGER.error("Error loading TaskItem", e);
			return null;
		}
		
	}
	
	@Override
	public int hashCode() {
		// Hash and equality use the element alone, so two items of one element match whatever
		// their params or progress.
		return this.element.hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof TaskItem taskItem) {
			return this.element.equals(taskItem.element);
		}
		else {
			return false;
		}
	}
	
}
