/*
 * Holds two tick counters for a periodic event task, with -1 meaning unset, and saves them through
 * TaskItem's NBT hooks.
 */
package com.landabex.xenotech.client.gui.screens;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.util.Size2i;

public class PeriodicEventTaskItem extends TaskItem {

	public int delayTickCounter = -1;
	public int previousDelay = -1;
	public PeriodicEventTaskItem(TaskElement element, String displayName, TaskItemType taskType, ResourceLocation icon,
			Size2i iconDim, List<Object> inputBoxes) {
		super(element, displayName, taskType, icon, iconDim, inputBoxes);
	}

	@Override
	public void reset() {
		this.delayTickCounter = -1;
		this.previousDelay = -1;
	}

	@Override
	protected void saveNbtExtras(CompoundTag tag) {
		// Both counters are always written, -1 included.
		tag.putInt("DelayTickCounter", this.delayTickCounter);
		tag.putInt("PreviousDelay", this.previousDelay);
	}

	@Override
	protected void loadNbtExtras(CompoundTag tag) {
		// A tag without these keys reads as 0, not -1.
		this.delayTickCounter = tag.getInt("DelayTickCounter");
		this.previousDelay = tag.getInt("PreviousDelay");
	}
	
}
