// Stand-in for the Create mod's IMultiBlockEntityContainer: only the members this mod calls.
package com.simibubi.create.foundation.blockEntity;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface IMultiBlockEntityContainer {
	BlockEntity getControllerBE();
}
