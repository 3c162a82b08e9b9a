package com.landabex.xenotech.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The jet thruster's exhaust trail. It has no item and is only drawn by the ship's renderer, and
 * nothing collides with it.
 */
public class JetTrailBlock extends Block {

	public JetTrailBlock(BlockBehaviour.Properties blockProperties) {
		super(blockProperties.noOcclusion());
	}

	@Override
	public VoxelShape getCollisionShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		return Shapes.empty();
	}
}
