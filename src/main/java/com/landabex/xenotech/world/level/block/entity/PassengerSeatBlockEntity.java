/*
 * A passenger seat reuses the mounted-gun mount tracking but can never fire and is marked
 * immobile. Both overrides call the parent first and then set the two flags again, so neither
 * mounting nor a reset can turn firing back on. One block entity type serves all sixteen colored
 * seat blocks.
 */
package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.entity.DummyEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class PassengerSeatBlockEntity extends MountedGunBlockEntity {
	public PassengerSeatBlockEntity(BlockPos pos, BlockState state) {
		super(PASSENGER_SEAT_BLOCK_ENTITY, pos, state);
	}
	
	/**
	 * Sets the flags after the parent assigns its links, so the parent's work cannot leave them in
	 * another state.
	 */
	@Override
	public void assignMountVariables(BlockPos pos, DummyEntity dummyEntity, Entity carrier) {
		super.assignMountVariables(pos, dummyEntity, carrier);
		this.canEverFire = false;
		this.immobile = true;
	}
	
	/**
	 * The parent reset leaves these flags alone; they are set again here so a reset seat never
	 * fires.
	 */
	@Override
	public void resetMountVariables() {
		super.resetMountVariables();
		this.canEverFire = false;
		this.immobile = true;
	}
	
	/**
	 * Built with a null data-fixer type; each listed seat block gets this block entity.
	 */
	public static final BlockEntityType<PassengerSeatBlockEntity> PASSENGER_SEAT_BLOCK_ENTITY =
		    BlockEntityType.Builder.of(PassengerSeatBlockEntity::new, XenoBlocks.BLOCK_BLACK_PASSENGER_SEAT.get()
		    		, XenoBlocks.BLOCK_BLUE_PASSENGER_SEAT.get()
		    		, XenoBlocks.BLOCK_BROWN_PASSENGER_SEAT.get()
		    		, XenoBlocks.BLOCK_CYAN_PASSENGER_SEAT.get()
		    		, XenoBlocks.BLOCK_GRAY_PASSENGER_SEAT.get()
		    		, XenoBlocks.BLOCK_GREEN_PASSENGER_SEAT.get()
		    		, XenoBlocks.BLOCK_LIGHT_BLUE_PASSENGER_SEAT.get()
		    		, XenoBlocks.BLOCK_LIGHT_GRAY_PASSENGER_SEAT.get()
		    		, XenoBlocks.BLOCK_LIME_PASSENGER_SEAT.get()
		    		, XenoBlocks.BLOCK_MAGENTA_PASSENGER_SEAT.get()
		    		, XenoBlocks.BLOCK_ORANGE_PASSENGER_SEAT.get()
		    		, XenoBlocks.BLOCK_PINK_PASSENGER_SEAT.get()
		    		, XenoBlocks.BLOCK_PURPLE_PASSENGER_SEAT.get()
		    		, XenoBlocks.BLOCK_RED_PASSENGER_SEAT.get()
		    		, XenoBlocks.BLOCK_WHITE_PASSENGER_SEAT.get()
		    		, XenoBlocks.BLOCK_YELLOW_PASSENGER_SEAT.get()
		    		)
		    	.build(null);
}
