package com.landabex.xenotech.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * Blocks that shape themselves from their neighbours, both when placed and when a neighbour
 * changes. Placed with no player, so the look direction is north.
 */
class PlacementShapesTest {
	private static final Block FENCE = new FenceBlock(BlockBehaviour.Properties.of());

	private static ServerLevel level() {
		return TestProgram.get().level();
	}

	/** Places the block into the empty pos as its getStateForPlacement decides, as if clicked from above. */
	private static BlockState place(Block block, BlockPos pos) {
		UseOnContext use = new UseOnContext(level(), null, InteractionHand.MAIN_HAND, ItemStack.EMPTY,
				new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), Direction.UP, pos, false));
		level().setBlock(pos, block.getStateForPlacement(new BlockPlaceContext(use)), Block.UPDATE_ALL);
		return level().getBlockState(pos);
	}

	private static Direction facing(BlockPos pos) {
		return level().getBlockState(pos).getValue(HorizontalDirectionalBlock.FACING);
	}

	@Test
	void blocksTakeTheirShapeFromTheirNeighbours() {
		// A sail across the look direction (east) leans on a fence behind it, and turns away from a
		// fence ahead of it; a block above flattens it again but leaves it attached.
		Block sail = XenoBlocks.BLOCK_WHITE_SAIL.get();
		BlockPos sailPos = new BlockPos(2300, 100, 2300);
		level().setBlock(sailPos.west(), FENCE.defaultBlockState(), Block.UPDATE_ALL);
		BlockState placed = place(sail, sailPos);
		assertEquals(Direction.EAST, placed.getValue(SailBlock.FACING));
		assertTrue(placed.getValue(SailBlock.ANGLED));
		assertTrue(placed.getValue(SailBlock.ATTACHED));
		level().setBlock(sailPos.above(), Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		assertFalse(level().getBlockState(sailPos).getValue(SailBlock.ANGLED));
		assertTrue(level().getBlockState(sailPos).getValue(SailBlock.ATTACHED));
		BlockPos turnedPos = sailPos.relative(Direction.SOUTH, 4);
		level().setBlock(turnedPos.east(), FENCE.defaultBlockState(), Block.UPDATE_ALL);
		placed = place(sail, turnedPos);
		assertEquals(Direction.WEST, placed.getValue(SailBlock.FACING));
		assertTrue(placed.getValue(SailBlock.ANGLED));

		// A landing skid with a skid behind it is an end; the one behind becomes the other end,
		// turned to face away from it.
		Block skid = XenoBlocks.BLOCK_HELICOPTER_LANDING_SKID.get();
		BlockPos skidPos = new BlockPos(2310, 100, 2300);
		assertFalse(place(skid, skidPos).getValue(HelicopterLandingSkidBlock.END));
		assertTrue(place(skid, skidPos.north()).getValue(HelicopterLandingSkidBlock.END));
		assertEquals(Direction.NORTH, facing(skidPos.north()));
		assertTrue(level().getBlockState(skidPos).getValue(HelicopterLandingSkidBlock.END));
		assertEquals(Direction.SOUTH, facing(skidPos));

		// Combine harvesters in a row: both ends of a pair are end pieces with the other on their
		// clockwise side.
		Block harvester = XenoBlocks.BLOCK_COMBINE_HARVESTER.get();
		BlockPos harvesterPos = new BlockPos(2320, 100, 2300);
		assertTrue(place(harvester, harvesterPos).getValue(CombineHarvesterBlock.MID));
		assertFalse(place(harvester, harvesterPos.west()).getValue(CombineHarvesterBlock.MID));
		assertEquals(Direction.NORTH, facing(harvesterPos.west()));
		assertFalse(level().getBlockState(harvesterPos).getValue(CombineHarvesterBlock.MID));
		assertEquals(Direction.SOUTH, facing(harvesterPos));
		assertFalse(place(harvester, harvesterPos.relative(Direction.WEST, 2)).getValue(CombineHarvesterBlock.MID));
		assertTrue(level().getBlockState(harvesterPos.west()).getValue(CombineHarvesterBlock.MID));

		// A manipulator arm points back at the player (south) and is an end until a segment is
		// placed ahead of it.
		Block arm = XenoBlocks.BLOCK_MANIPULATOR_ARM.get();
		BlockPos armPos = new BlockPos(2330, 100, 2300);
		assertTrue(place(arm, armPos).getValue(ManipulatorArmBlock.END));
		assertEquals(Direction.SOUTH, facing(armPos));
		assertTrue(place(arm, armPos.south()).getValue(ManipulatorArmBlock.END));
		assertFalse(level().getBlockState(armPos).getValue(ManipulatorArmBlock.END));

		// A sifting net built onto another takes its facing, and both are FULL.
		Block net = XenoBlocks.BLOCK_SIFTING_NET.get();
		BlockPos netPos = new BlockPos(2340, 100, 2300);
		assertFalse(place(net, netPos).getValue(SiftingNetBlock.FULL));
		BlockState upper = place(net, netPos.above());
		assertTrue(upper.getValue(SiftingNetBlock.FULL));
		assertEquals(Direction.EAST, upper.getValue(SiftingNetBlock.FACING));
		assertTrue(level().getBlockState(netPos).getValue(SiftingNetBlock.FULL));
	}
}
