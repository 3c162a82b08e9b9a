/*
 * Checks the block tags and state rules that the ship scan in XenoTechUtils relies on: which
 * blocks count as movers, steering or lift, and whether the scan may spread from a block into its
 * neighbour. Tags are read in the xenotech namespace, and the second test builds real blocks in
 * the level to exercise canVisit.
 */
package com.landabex.xenotech.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;

import java.util.HashSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class BlockTagsTest {

	/**
	 * Builds the tag key in the mod's namespace from the bare path, so "mover" means
	 * xenotech:mover; the default state is used only because the tag check is made on a state.
	 */
	private static boolean is(Block block, String tag) {
		return block.defaultBlockState().is(TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", tag)));
	}

	@Test
	void shipPartsCarryTheTagsTheShipScanReads() {
		TestProgram.get();
		Block sail = XenoBlocks.BLOCK_WHITE_SAIL.get();
		assertTrue(is(sail, "mover"));
		assertTrue(is(sail, "boat_sail"));
		// Sails push with the boat sail's precedence, and never lift.
		assertEquals(10, XenoTechUtils.getMoverPrecedence(sail, false));
		// Each rudder must carry the steering tag for its own ship kind; the air rudder is checked
		// both ways, so a boat tag shared with it would fail.
		assertTrue(is(XenoBlocks.BLOCK_BOAT_RUDDER.get(), "boat_steering"));
		assertFalse(is(XenoBlocks.BLOCK_AIR_RUDDER.get(), "boat_steering"));
		assertTrue(is(XenoBlocks.BLOCK_AIR_RUDDER.get(), "airship_steering"));
		assertTrue(is(XenoBlocks.BLOCK_SUBMARINE_RUDDER.get(), "submarine_steering"));
		// A balloon lifts whatever its state; a propeller only when it faces up.
		assertTrue(XenoTechUtils.isLiftMover(XenoBlocks.BLOCK_WHITE_BALLOON_BLOCK.get().defaultBlockState()));
		BlockState propeller = XenoBlocks.BLOCK_PROPELLER.get().defaultBlockState();
		assertFalse(XenoTechUtils.isLiftMover(propeller));
		// Only the facing differs between the default state and this one, yet the result changes,
		// so isLiftMover reads the propeller's facing rather than its block alone.
		assertTrue(XenoTechUtils.isLiftMover(propeller.setValue(PropellerBlock.FACING, Direction.UP)));
		assertTrue(is(XenoBlocks.BLOCK_FLAGSHIP_PROPELLER.get(), "large_ship_only_mover"));
	}

	@Test
	void aRudderPlacedInWaterIsWaterloggedAndTheShipScanDoesNotSpreadFromIt() {
		ServerLevel level = TestProgram.get().level();
		Block rudder = XenoBlocks.BLOCK_BOAT_RUDDER.get();
		// The wet and dry rudders stand two blocks apart along x with one empty block between
		// them, so neither setup touches the other. Water is placed first so that placement sees
		// it.
		BlockPos wet = new BlockPos(2400, 100, 2400);
		BlockPos dry = wet.east(2);
		level.setBlock(wet, Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
		for (BlockPos pos : new BlockPos[] {wet, dry}) {
			// With no player and an empty stack, placement is decided only by the block's
			// getStateForPlacement and the level. The hit is on top of pos itself, and because the
			// air or water there can be replaced, the context places at pos rather than above it.
			UseOnContext use = new UseOnContext(level, null, InteractionHand.MAIN_HAND, ItemStack.EMPTY,
					new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), Direction.UP, pos, false));
			level.setBlock(pos, rudder.getStateForPlacement(new BlockPlaceContext(use)), Block.UPDATE_ALL);
			// The wool to the north gives canVisit a solid neighbour to spread into from each
			// rudder.
			level.setBlock(pos.north(), Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		}
		BlockState wetRudder = level.getBlockState(wet);
		assertTrue(wetRudder.getValue(BlockStateProperties.WATERLOGGED));
		// Each canVisit call gets its own empty visited set, so the answer turns only on the
		// rudder's state: waterlogged blocks the spread north, dry allows it.
		assertFalse(XenoTechUtils.canVisit(wetRudder, wet.north(), level, new HashSet<>()));
		BlockState dryRudder = level.getBlockState(dry);
		assertFalse(dryRudder.getValue(BlockStateProperties.WATERLOGGED));
		assertTrue(XenoTechUtils.canVisit(dryRudder, dry.north(), level, new HashSet<>()));
	}
}
