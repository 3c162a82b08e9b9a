/*
 * Backwards step in a task list that tracks an action flag, a braking flag and an optional target
 * position on top of the base TaskItem state, round-tripping them through the NBT extras hooks.
 * reset clears both flags but leaves targetLocation untouched.
 */
package com.landabex.xenotech.client.gui.screens;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.util.Size2i;

public class BackwardsTaskItem extends TaskItem {
	public boolean taskBackwardsAction = false;
	public Vec3 targetLocation = null;
	public boolean isBraking = false;
	
	public BackwardsTaskItem(TaskElement parent, String displayName, TaskItemType taskItemType, ResourceLocation iconResource,
			Size2i iconSize, List<Object> inputBoxes) {
		super(parent, displayName, taskItemType, iconResource, iconSize, inputBoxes);
	}
	
	@Override
	public void reset() {
		this.taskBackwardsAction = false;
		this.isBraking = false;
	}

	@Override
	protected void saveNbtExtras(CompoundTag saveValue) {
		saveValue.putBoolean("TaskBackwardsAction", this.taskBackwardsAction);
		saveValue.putBoolean("IsBraking", this.isBraking);
		// Coordinates are written only for a non-null target, so a saved tag may hold just the two
		// flags.
		if (this.targetLocation != null) {
			saveValue.putDouble("TargetLocationX", this.targetLocation.x);
			saveValue.putDouble("TargetLocationY", this.targetLocation.y);
			saveValue.putDouble("TargetLocationZ", this.targetLocation.z);
		}
	}
	
	@Override
	protected void loadNbtExtras(CompoundTag loadValue) {
		this.taskBackwardsAction = loadValue.getBoolean("TaskBackwardsAction");
		this.isBraking = loadValue.getBoolean("IsBraking");
		// When X is absent the loaded item keeps whatever target it already had; a missing Y or Z
		// reads as 0.0.
		if (loadValue.contains("TargetLocationX")) {
			this.targetLocation = new Vec3(loadValue.getDouble("TargetLocationX"), loadValue.getDouble("TargetLocationY"), loadValue.getDouble("TargetLocationZ"));
		}
	}
}
