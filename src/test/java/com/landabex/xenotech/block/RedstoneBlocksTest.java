package com.landabex.xenotech.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechCommon;

import java.util.function.IntPredicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RedstoneBlocksTest {
	private static ServerLevel level;

	/** A switch: a signal source that sends 15 to every side while on. */
	static class Switch extends Block {
		static final BooleanProperty ON = BooleanProperty.create("on");

		Switch() {
			super(BlockBehaviour.Properties.of().noOcclusion());
			registerDefaultState(defaultBlockState().setValue(ON, false));
		}

		@Override
		protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
			builder.add(ON);
		}

		@Override
		protected boolean isSignalSource(BlockState state) {
			return true;
		}

		@Override
		protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
			return state.getValue(ON) ? 15 : 0;
		}
	}

	private static final Switch SWITCH = new Switch();

	@BeforeAll
	static void start() {
		level = TestProgram.get().level();
	}

	/** Flips a switch in a new server tick, as a player would; the level sends the neighbour updates. */
	private static void setSwitch(BlockPos pos, boolean on) {
		XenoTechCommon.serverTick++;
		level.setBlock(pos, SWITCH.defaultBlockState().setValue(Switch.ON, on), Block.UPDATE_ALL);
	}

	/**
	 * A gate facing north with switches on its right (east), back (south) and left (west): for each
	 * of the eight patterns, the power a block in front of it receives.
	 */
	private static void assertGate(Block gate, int x, IntPredicate outputOn) {
		BlockPos pos = new BlockPos(x, 100, 2100);
		BlockPos[] inputs = {pos.east(), pos.south(), pos.west()};
		for (BlockPos input : inputs) {
			setSwitch(input, false);
		}
		level.setBlock(pos, gate.defaultBlockState(), Block.UPDATE_ALL);
		for (int pattern = 0; pattern < 8; pattern++) {
			for (int i = 0; i < 3; i++) {
				setSwitch(inputs[i], (pattern >> (2 - i) & 1) == 1);
			}
			// Direction from the asking block to the gate: the block in front asks southwards.
			assertEquals(outputOn.test(pattern) ? 15 : 0, level.getSignal(pos, Direction.SOUTH), gate + " with right, back, left = " + Integer.toBinaryString(8 | pattern).substring(1));
			assertEquals(0, level.getSignal(pos, Direction.NORTH), "output behind " + gate);
		}
	}

	@Test
	void eachGateSetsItsFrontFromItsRightBackAndLeftInputs() {
		assertGate(XenoBlocks.BLOCK_AND_GATE.get(), 2100, p -> p == 0b111);
		assertGate(XenoBlocks.BLOCK_OR_GATE.get(), 2110, p -> p != 0);
		assertGate(XenoBlocks.BLOCK_XOR_GATE.get(), 2120, p -> Integer.bitCount(p) % 2 == 1);
		// The NOT gate reads only its back input.
		assertGate(XenoBlocks.BLOCK_NOT_GATE.get(), 2130, p -> (p & 0b010) == 0);
	}

	@Test
	void withFewerInputsTheGateUsesTheTwoItHasOrPassesOneThrough() {
		// XOR with switches on the right and left only: the two-input rule on those two.
		BlockPos xor = new BlockPos(2140, 100, 2100);
		setSwitch(xor.east(), false);
		setSwitch(xor.west(), false);
		level.setBlock(xor, XenoBlocks.BLOCK_XOR_GATE.get().defaultBlockState(), Block.UPDATE_ALL);
		setSwitch(xor.east(), true);
		assertEquals(15, level.getSignal(xor, Direction.SOUTH));
		setSwitch(xor.west(), true);
		assertEquals(0, level.getSignal(xor, Direction.SOUTH));

		// AND with one switch, behind it: that input's strength passes through.
		BlockPos and = new BlockPos(2150, 100, 2100);
		setSwitch(and.south(), true);
		level.setBlock(and, XenoBlocks.BLOCK_AND_GATE.get().defaultBlockState(), Block.UPDATE_ALL);
		assertEquals(15, level.getSignal(and, Direction.SOUTH));
		setSwitch(and.south(), false);
		assertEquals(0, level.getSignal(and, Direction.SOUTH));
	}

	@Test
	void theConduitPassesPowerOneLowerPerBlockUpAndDownOnly() {
		BlockPos source = new BlockPos(2200, 100, 2100);
		setSwitch(source, true);
		Block conduit = XenoBlocks.BLOCK_VERTICAL_REDSTONE_CONDUIT.get();
		int[] offsets = {1, 2, 3, -1, -2};
		for (int dy : offsets) {
			XenoTechCommon.serverTick++;
			level.setBlock(source.above(dy), conduit.defaultBlockState(), Block.UPDATE_ALL);
		}
		for (int dy : offsets) {
			assertEquals(15 - Math.abs(dy), level.getBlockState(source.above(dy)).getValue(VerticalRedstoneConduitBlock.POWER), "conduit at " + dy);
		}
		assertEquals(14, level.getSignal(source.above(1), Direction.DOWN), "to the block above");
		assertEquals(0, level.getSignal(source.above(1), Direction.EAST), "sideways");

		setSwitch(source, false);
		for (int dy : offsets) {
			assertEquals(0, level.getBlockState(source.above(dy)).getValue(VerticalRedstoneConduitBlock.POWER), "conduit at " + dy + " after the source went off");
		}
	}
}
