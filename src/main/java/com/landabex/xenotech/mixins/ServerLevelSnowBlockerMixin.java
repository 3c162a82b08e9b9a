/*
 * Keeps precipitation from placing snow or ice near snow blockers. Every setBlockAndUpdate call in
 * ServerLevel.tickPrecipitation is redirected, since ordinal -1 matches all of them. A snow layer
 * or ice state is dropped when any registered SnowBlockerBlockEntity in the same level, with its
 * surroundings loaded, lies within SnowBlockerBlock.snowBlockerRadius of the target. Other states
 * go to the real call.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.block.SnowBlockerBlock;
import com.landabex.xenotech.world.level.block.entity.SnowBlockerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.IceBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ServerLevel.class)
public class ServerLevelSnowBlockerMixin {

	private static final Logger LOGGER = LogManager.getLogger();
	
	@Redirect(method = "tickPrecipitation", at = @At(value = "INVOKE",
	        target = "Lnet/minecraft/server/level/ServerLevel;setBlockAndUpdate(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;)Z",
	        ordinal = -1))
	public boolean handleSetBlockAndUpdate(ServerLevel thisServerWorld, BlockPos pos, BlockState state) {
		if (state != null && (state.getBlock() instanceof SnowLayerBlock || state.getBlock() instanceof IceBlock)) {
			if (SnowBlockerBlockEntity.snowBlockers != null) {
				for (SnowBlockerBlockEntity snowBlocker : SnowBlockerBlockEntity.snowBlockers) {
					BlockPos snowBlockerPos = snowBlocker.getBlockPos();
					if (snowBlocker.getLevel() == thisServerWorld && thisServerWorld.isAreaLoaded(snowBlockerPos, 1)) {
						int snowBlockerRadius = SnowBlockerBlock.snowBlockerRadius;
						int snowBlockerRadiusSqr = snowBlockerRadius * snowBlockerRadius;
						
						// Comparing squares avoids a square root; with a radius of 8 the limit is
						// 64, so an offset of 5,0,5 (50) is blocked and 6,0,6 (72) is not. Height
						// counts too, so the protected area is a sphere.
						if (pos.distSqr(snowBlockerPos) <= snowBlockerRadiusSqr) {
							return true;
						}
					}
				}
			}
		}
		
		return thisServerWorld.setBlockAndUpdate(pos, state);
	}
	
}
