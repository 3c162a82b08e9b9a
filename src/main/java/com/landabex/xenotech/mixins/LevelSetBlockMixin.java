/*
 * Sends block writes that land on a vehicle's blocks into the vehicle instead of the world. While
 * DummyEntity.doSetBlockOverride is set, the four-argument setBlock call inside setBlock is
 * redirected. For each DummyEntity not being disassembled that has a renderable at the position, a
 * compatible new state replaces the renderable's state and the world is left untouched. An
 * incompatible one is dropped on the client or when it carries a block entity. Every other write
 * reaches the real setBlock.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.RenderableBlock;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Level.class)
public class LevelSetBlockMixin {

	private static final Logger LOGGER = LogManager.getLogger();
	
	@Redirect(method = "setBlock", at = @At(value = "INVOKE",
	        target = "Lnet/minecraft/world/level/Level;setBlock(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;II)Z",
	        ordinal = 0))
	public boolean adjustSetBlock(Level level, BlockPos blockPos, BlockState state, int i, int x) {
		if (DummyEntity.doSetBlockOverride) {
			List<DummyEntity> dummies = DummyEntity.getAllDummies(level);
			
			for (DummyEntity dummy : dummies) {
				if (dummy.disassemblyInProgress == false) {
					RenderableBlock renderable = dummy.renderableLookup.get(blockPos);
					if (renderable != null) {
						String incomingMod = BuiltInRegistries.BLOCK.getKey(state.getBlock()).getNamespace();
						String renderableMod = BuiltInRegistries.BLOCK.getKey(renderable.state.getBlock()).getNamespace();
						
						// a different block from another source (or any bed) is not written into the renderable
						if ((state.getBlock() != renderable.state.getBlock() && (i == 11 || "minecraft".equals(incomingMod) || incomingMod.length() != renderableMod.length() || !incomingMod.equals(renderableMod)))
								|| state.getBlock() instanceof BedBlock) {
							// On the server, a rejected state without a block entity is not
							// dropped here: the loop moves on to the next dummy and, if none
							// claims it, the write falls through to the real setBlock.
							if (level.isClientSide || state.hasBlockEntity()) {
								LOGGER.debug("return client side for state=" + renderable.state + " with i/x=" + i + "," + x + " with namespace=" + incomingMod);
								return true;
							}
						}
						else {
							LOGGER.debug("set renderable to new state: " + state + " from old state: " + renderable.state + " with i/x=" + i + "," + x + " with namespace=" + incomingMod);
							// Example: the same block with new property values, such as a door
							// opening, only changes the stored state and reports success without
							// writing to the world.
							renderable.state = state;
							return true;
						}
					}
				}
			}
		}
		
		return level.setBlock(blockPos, state, i, x);
	}
	
}
