package com.landabex.xenotech.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class PlaceOnWaterOrLandBlockItemTest {

	/** The player stands two blocks above pos, looks straight down and uses a stack of two platforms; returns the stack. */
	private static ItemStack useLookingDownAt(BlockPos pos) {
		ServerLevel level = TestProgram.get().level();
		ServerPlayer player = TestProgram.get().player();
		ItemStack stack = new ItemStack(XenoBlocks.ITEM_SHIPYARD_CONSTRUCTION_PLATFORM.get(), 2);
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		player.setPos(pos.getX() + 0.5, pos.getY() + 2, pos.getZ() + 0.5);
		player.setXRot(90);
		stack.use(level, player, InteractionHand.MAIN_HAND);
		return stack;
	}

	@Test
	void usedOnSurfaceWaterThePlatformTakesTheWatersPlaceAndNothingElseIsPlaced() {
		ServerLevel level = TestProgram.get().level();
		Block platform = XenoBlocks.BLOCK_SHIPYARD_CONSTRUCTION_PLATFORM.get();
		BlockState water = Blocks.WATER.defaultBlockState();

		BlockPos surface = new BlockPos(3040, 64, 3000);
		level.setBlock(surface, water, Block.UPDATE_ALL);
		assertEquals(1, useLookingDownAt(surface).getCount());
		assertTrue(level.getBlockState(surface).is(platform));

		// Under flowing water the source is not the top layer, so the item passes.
		BlockPos submerged = new BlockPos(3044, 64, 3000);
		level.setBlock(submerged, water, Block.UPDATE_ALL);
		level.setBlock(submerged.above(), water.setValue(LiquidBlock.LEVEL, 1), Block.UPDATE_ALL);
		assertEquals(2, useLookingDownAt(submerged).getCount());
		assertTrue(level.getBlockState(submerged).is(Blocks.WATER));

		// On land the item's use passes too (placing on land goes through useOn).
		BlockPos land = new BlockPos(3048, 64, 3000);
		level.setBlock(land, Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		assertEquals(2, useLookingDownAt(land).getCount());
		assertTrue(level.getBlockState(land.above()).isAir());
	}
}
