/*
 * Adds forward-move state to a task item, a flag for the forward action, a braking flag and an
 * optional target position, and stores it through the NBT hooks that TaskItem.toNbt and fromNbt
 * call.
 */
package com.landabex.xenotech.client.gui.screens;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.util.Size2i;

public class ForwardTaskItem extends TaskItem {

	public boolean taskForwardAction = false;
	public Vec3 targetLocation = null;
	public boolean isBraking = false;
	
	public ForwardTaskItem(TaskElement element, String displayName, TaskItemType taskType, ResourceLocation icon,
			Size2i iconDim, List<Object> inputBoxes) {
		super(element, displayName, taskType, icon, iconDim, inputBoxes);
	}
	
	@Override
	public String toString() {
		return this.displayName + ", " + this.targetLocation + ", " + this.taskForwardAction;
	}
	
	@Override
	public void reset() {
		// reset clears both flags but leaves targetLocation as it is.
		this.taskForwardAction = false;
		this.isBraking = false;
	}

	@Override
	protected void saveNbtExtras(CompoundTag tag) {
		tag.putBoolean("TaskForwardAction", this.taskForwardAction);
		tag.putBoolean("IsBraking", this.isBraking);
		// The three coordinates are written only for a set target; loading checks just the X key
		// and, when it is absent, keeps the current target.
		if (this.targetLocation != null) {
			tag.putDouble("TargetLocationX", this.targetLocation.x);
			tag.putDouble("TargetLocationY", this.targetLocation.y);
			tag.putDouble("TargetLocationZ", this.targetLocation.z);
		}
	}

	@Override
	protected void loadNbtExtras(CompoundTag tag) {
		this.taskForwardAction = tag.getBoolean("TaskForwardAction");
		this.isBraking = tag.getBoolean("IsBraking");
		if (tag.contains("TargetLocationX")) {
			this.targetLocation = new Vec3(
					tag.getDouble("TargetLocationX"),
					tag.getDouble("TargetLocationY"),
					tag.getDouble("TargetLocationZ")
				);
		}
	}
	
}
