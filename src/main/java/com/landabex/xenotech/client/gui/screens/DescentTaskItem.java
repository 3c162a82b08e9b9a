/*
 * Descent step in a task list that adds a braking flag and an optional target position to the base
 * TaskItem state, writing both through the NBT extras hooks. reset clears only the braking flag
 * and leaves targetLocation unchanged.
 */
package com.landabex.xenotech.client.gui.screens;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.util.Size2i;

public class DescentTaskItem extends TaskItem {
	public boolean isBraking = false;
	public Vec3 targetLocation = null;
	
	public DescentTaskItem(TaskElement parent, String displayName, TaskItemType taskItemType, ResourceLocation iconResource,
			Size2i iconSize, List<Object> inputBoxes) {
		super(parent, displayName, taskItemType, iconResource, iconSize, inputBoxes);
	}
	
	@Override
	public String toString() {
		return this.displayName + ", " + this.targetLocation + ", " + this.isBraking;
	}

	@Override
	public void reset() {
		this.isBraking = false;
	}

	@Override
	protected void saveNbtExtras(CompoundTag saveValue) {
		saveValue.putBoolean("IsBraking", this.isBraking);
		// A null target writes no coordinate keys, so the tag may hold only IsBraking.
		if (this.targetLocation != null) {
			saveValue.putDouble("TargetLocationX", this.targetLocation.x);
			saveValue.putDouble("TargetLocationY", this.targetLocation.y);
			saveValue.putDouble("TargetLocationZ", this.targetLocation.z);
		}
	}

	@Override
	protected void loadNbtExtras(CompoundTag loadValue) {
		this.isBraking = loadValue.getBoolean("IsBraking");
		// The X key stands for the whole vector; a missing Y or Z reads as 0.0. Without X, the
		// current target is kept rather than cleared.
		if (loadValue.contains("TargetLocationX")) {
			this.targetLocation = new Vec3(loadValue.getDouble("TargetLocationX"), loadValue.getDouble("TargetLocationY"), loadValue.getDouble("TargetLocationZ"));
		}
	}
}
