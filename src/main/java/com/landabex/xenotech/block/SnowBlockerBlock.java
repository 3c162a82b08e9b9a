package com.landabex.xenotech.block;

import com.landabex.xenotech.world.level.block.entity.SnowBlockerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps snow and ice from forming around it. Its block entity registers it with
 * ServerLevelSnowBlockerMixin, which reads the radius below.
 */
public class SnowBlockerBlock extends Block implements EntityBlock {

	/**
	 * Radius in blocks. XenoTechConfig sets it from the server config, whose default is 500.
	 */
	public static int snowBlockerRadius = 500;

	public SnowBlockerBlock(BlockBehaviour.Properties blockProperties) {
		super(blockProperties);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new SnowBlockerBlockEntity(pos, state);
	}
}
