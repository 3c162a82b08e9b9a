/*
 * Delay step in a task list holding a tick counter, where -1 is the value set at construction and
 * by reset. The counter is saved and loaded as a single int.
 */
package com.landabex.xenotech.client.gui.screens;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.util.Size2i;

public class DelayTaskItem extends TaskItem {
	public int taskDelayTickCounter = -1;
	
	public DelayTaskItem(TaskElement parent, String displayName, TaskItemType taskItemType,
			ResourceLocation iconResource, Size2i iconSize, List<Object> inputBoxes) {
		super(parent, displayName, taskItemType, iconResource, iconSize, inputBoxes);
	}

	@Override
	public void reset() {
		this.taskDelayTickCounter = -1;
	}

	@Override
	protected void saveNbtExtras(CompoundTag saveValue) {
		saveValue.putInt("TaskDelayTickCounter", this.taskDelayTickCounter);
	}

	@Override
	protected void loadNbtExtras(CompoundTag loadValue) {
		// getInt yields 0 when the key is missing, so a tag without it loads 0, not -1.
		this.taskDelayTickCounter = loadValue.getInt("TaskDelayTickCounter");
	}
}
