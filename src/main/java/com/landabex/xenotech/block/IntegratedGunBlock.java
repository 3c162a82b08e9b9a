package com.landabex.xenotech.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Base for guns built into a ship. MountedGunBlock skips its default state for these, so the one
 * registered here also sets ACTIVE, which the ship turns on while the gun fires.
 */
public abstract class IntegratedGunBlock extends MountedGunBlock {

	public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

	public IntegratedGunBlock(BlockBehaviour.Properties blockProperties) {
		super(blockProperties);
		registerDefaultState(defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH).setValue(MOUNTED, false).setValue(ACTIVE, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// FACING and MOUNTED come from MountedGunBlock; ACTIVE is added beside them.
		super.createBlockStateDefinition(builder);
		builder.add(ACTIVE);
	}
}
