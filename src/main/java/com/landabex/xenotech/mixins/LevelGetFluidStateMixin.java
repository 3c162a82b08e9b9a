/*
 * Makes positions occupied by a submarine's blocks read as dry. Before the vanilla fluid lookup
 * runs, every DummyEntity in the level is checked. If one is a submarine and its renderableLookup
 * has an entry at the queried position, the empty fluid state is returned and the vanilla body is
 * skipped, so no water is reported there.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.RenderableBlock;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Level.class)
public abstract class LevelGetFluidStateMixin {

	private static final Logger LOGGER = LogManager.getLogger();
	
	@Inject(method = "Lnet/minecraft/world/level/Level;getFluidState(Lnet/minecraft/core/BlockPos;)Lnet/minecraft/world/level/material/FluidState;",
	        at = @At("HEAD"), cancellable = true)
	public void adjustgetFluidState(BlockPos blockPos, CallbackInfoReturnable<FluidState> cir) {
		List<DummyEntity> dummies = DummyEntity.getAllDummies((Level)(Object)this);
		
		for (DummyEntity dummy : dummies) {
			if (dummy.vehicleType == DummyEntity.VehicleType.SUBMARINE) {
				// The lookup is keyed by world block position, so only positions where a
				// renderable currently sits are affected; other vehicle types never hide fluid.
				RenderableBlock renderable = dummy.renderableLookup.get(blockPos);
				if (renderable != null) {
					cir.setReturnValue(Fluids.EMPTY.defaultFluidState());
	            	cir.cancel();
				}	
			}
		}
	}
}
