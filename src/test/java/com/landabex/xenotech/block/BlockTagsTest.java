package com.landabex.xenotech.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class BlockTagsTest {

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
		assertTrue(is(XenoBlocks.BLOCK_BOAT_RUDDER.get(), "boat_steering"));
		assertFalse(is(XenoBlocks.BLOCK_AIR_RUDDER.get(), "boat_steering"));
		assertTrue(is(XenoBlocks.BLOCK_AIR_RUDDER.get(), "airship_steering"));
		assertTrue(is(XenoBlocks.BLOCK_SUBMARINE_RUDDER.get(), "submarine_steering"));
		// A balloon lifts whatever its state; a propeller only when it faces up.
		assertTrue(XenoTechUtils.isLiftMover(XenoBlocks.BLOCK_WHITE_BALLOON_BLOCK.get().defaultBlockState()));
		BlockState propeller = XenoBlocks.BLOCK_PROPELLER.get().defaultBlockState();
		assertFalse(XenoTechUtils.isLiftMover(propeller));
		assertTrue(XenoTechUtils.isLiftMover(propeller.setValue(PropellerBlock.FACING, Direction.UP)));
		assertTrue(is(XenoBlocks.BLOCK_FLAGSHIP_PROPELLER.get(), "large_ship_only_mover"));
	}
}
