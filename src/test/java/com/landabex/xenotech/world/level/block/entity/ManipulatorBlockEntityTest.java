/*
 * Tests the manipulator block entity in the shared TestProgram level. A helper builds a
 * manipulator with one arm segment on its north side and a NOT gate to its south that powers it.
 * The tests then drive it through the static ticker by hand. They check that a held item is placed
 * at the arm's endpoint and that attack mode later breaks the block there. They also check that
 * taking one item from the slot leaves the rest, and that arm segments facing each other or back
 * to back can be placed without the placement hanging.
 */
package com.landabex.xenotech.world.level.block.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.block.AbstractGateBlock;

import java.time.Duration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;

import org.junit.jupiter.api.Test;

class ManipulatorBlockEntityTest {
	/** A manipulator with one arm segment north of it (its endpoint two north) and a NOT gate powering it from the south. */
	private static ManipulatorBlockEntity poweredManipulatorWithArm(ServerLevel level, BlockPos pos) {
		level.setBlock(pos, XenoBlocks.BLOCK_MANIPULATOR.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(pos.north(), XenoBlocks.BLOCK_MANIPULATOR_ARM.get().defaultBlockState()
				.setValue(HorizontalDirectionalBlock.FACING, Direction.NORTH), Block.UPDATE_ALL);
		// A NOT gate with no input sends full power out of its front.
		level.setBlock(pos.south(), XenoBlocks.BLOCK_NOT_GATE.get().defaultBlockState()
				.setValue(HorizontalDirectionalBlock.FACING, Direction.NORTH).setValue(AbstractGateBlock.POWER, 15), Block.UPDATE_ALL);
		// Checks the wiring before the manipulator is used: the gate's state must give the
		// manipulator a neighbour signal above zero.
		assertTrue(level.getBestNeighborSignal(pos) > 0);
		return (ManipulatorBlockEntity) level.getBlockEntity(pos);
	}

	/**
	 * One tick through the static ticker, passing the manipulator's own position and state.
	 */
	private static void tick(ServerLevel level, ManipulatorBlockEntity manipulator) {
		ManipulatorBlockEntity.tick(level, manipulator.getBlockPos(), manipulator.getBlockState(), manipulator);
	}

	@Test
	void aPoweredManipulatorUsesItsItemOnTheArmsEndpointAndInAttackModeBreaksTheBlockThere() {
		ServerLevel level = TestProgram.get().level();
		BlockPos pos = new BlockPos(1000, 64, 1140);
		BlockPos endpoint = pos.north(2);
		ManipulatorBlockEntity manipulator = poweredManipulatorWithArm(level, pos);
		// The stack holds a single corrugated metal item, so one tick both places the block at the
		// endpoint and empties the slot.
		manipulator.placeItem(new ItemStack(XenoBlocks.ITEM_CORRUGATED_METAL.get()));

		tick(level, manipulator);
		assertTrue(level.getBlockState(endpoint).is(XenoBlocks.BLOCK_CORRUGATED_METAL.get()));
		assertTrue(manipulator.getItem().isEmpty());

		// attackMode is a plain field set directly. Breaking can take many ticks, so the loop
		// ticks until the endpoint is air or 400 ticks have passed, and the assert after it fails
		// if the block still stands.
		manipulator.attackMode = true;
		for (int i = 0; i < 400 && !level.getBlockState(endpoint).isAir(); i++) {
			tick(level, manipulator);
		}
		assertTrue(level.getBlockState(endpoint).isAir());
	}

	@Test
	void aHopperTakingOneItemLeavesTheRestInTheManipulator() {
		ServerLevel level = TestProgram.get().level();
		ManipulatorBlockEntity manipulator = poweredManipulatorWithArm(level, new BlockPos(1000, 64, 1150));
		manipulator.placeItem(new ItemStack(XenoBlocks.ITEM_CORRUGATED_METAL.get(), 5));
		// removeItem(0, 1) takes one of the five, as a hopper pulling from slot 0 would, and 5 - 1
		// = 4 stay behind.
		assertEquals(1, manipulator.removeItem(0, 1).getCount());
		assertEquals(4, manipulator.getItem().getCount());
	}

	@Test
	void armSegmentsFacingEachOtherOrBackToBackArePlacedWithoutWalkingInCircles() {
		ServerLevel level = TestProgram.get().level();
		BlockPos pos = new BlockPos(1000, 64, 1160);
		// Each placement runs under a 10-second preemptive timeout, so a placement that never ends
		// fails the test instead of hanging it. The first pair point at each other (east then
		// west), the second pair point away from each other (west then east).
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
			placeArm(level, pos, Direction.EAST);
			placeArm(level, pos.east(), Direction.WEST);
			placeArm(level, pos.relative(Direction.SOUTH, 2), Direction.WEST);
			placeArm(level, pos.relative(Direction.SOUTH, 2).east(), Direction.EAST);
		});
		// The later arm of each pair must still be there, so placing it next to its partner did
		// not get it removed.
		assertTrue(level.getBlockState(pos.east()).is(XenoBlocks.BLOCK_MANIPULATOR_ARM.get()));
		assertTrue(level.getBlockState(pos.relative(Direction.SOUTH, 2).east()).is(XenoBlocks.BLOCK_MANIPULATOR_ARM.get()));
	}

	/**
	 * Uses UPDATE_ALL so neighbour updates run as they do for an ordinary placement.
	 */
	private static void placeArm(ServerLevel level, BlockPos pos, Direction facing) {
		level.setBlock(pos, XenoBlocks.BLOCK_MANIPULATOR_ARM.get().defaultBlockState().setValue(HorizontalDirectionalBlock.FACING, facing), Block.UPDATE_ALL);
	}
}
