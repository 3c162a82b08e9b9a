/*
 * Checks that a snow blocker's block entity joins the static snowBlockers collection when its
 * block is set in the shared TestProgram level, and leaves it when the block is removed.
 */
package com.landabex.xenotech.world.level.block.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

class SnowBlockerBlockEntityTest {
	@Test
	void aLoadedBlockerIsListedUntilItIsRemoved() {
		ServerLevel level = TestProgram.get().level();
		BlockPos pos = new BlockPos(1000, 64, 1080);
		level.setBlock(pos, XenoBlocks.BLOCK_SNOW_BLOCKER.get().defaultBlockState(), Block.UPDATE_ALL);
		SnowBlockerBlockEntity blocker = (SnowBlockerBlockEntity) level.getBlockEntity(pos);
		assertTrue(SnowBlockerBlockEntity.snowBlockers.contains(blocker));

		// After removeBlock with drops off, the collection must no longer hold this same instance,
		// so removed blockers do not stay listed.
		level.removeBlock(pos, false);
		assertFalse(SnowBlockerBlockEntity.snowBlockers.contains(blocker));
	}
}
