/*
 * A TaskItem that carries one extra value, a target angle; reset sets it to zero, and the NBT
 * extras write it under "TargetAngle" and read it back from there.
 */
package com.landabex.xenotech.client.gui.screens;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.util.Size2i;

public class TurnTaskItem extends TaskItem {
    public float targetAngle = 0;
    
    public TurnTaskItem(TaskElement element, String displayName, TaskItemType taskType, ResourceLocation iconUrl, Size2i imageSize, List<Object> inputBoxes) {
        super(element, displayName, taskType, iconUrl, imageSize, inputBoxes);
    }
    
    @Override
    public String toString() {
        return this.displayName+", "+this.targetAngle;
    }
    
    @Override
    public void reset() {
        this.targetAngle = 0;
    }
    
    @Override
    protected void saveNbtExtras(CompoundTag res) {
        res.putFloat("TargetAngle", this.targetAngle);
    }
    
    @Override
    protected void loadNbtExtras(CompoundTag tag) {
        // CompoundTag.getFloat returns 0 when the key is absent, so tags without an angle load as
        // 0.
        this.targetAngle = tag.getFloat("TargetAngle");
    }
}
