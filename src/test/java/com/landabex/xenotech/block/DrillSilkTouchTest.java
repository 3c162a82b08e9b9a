/*
 * Checks that the buzzsaw and both drills keep Silk Touch through being placed and broken, and
 * that each block drops itself only when removed, not when its state changes in place.
 * placeAndBreak places the block through the item, as the test player would, then hands off to
 * breakAndTakeTheDrop. That helper removes the single dropped item entity so the same position can
 * be reused in the next round.
 */
package com.landabex.xenotech.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class DrillSilkTouchTest {

	/** Places the stack's block at pos as the player does, breaks it, and returns the one item it drops. */
	private static ItemStack placeAndBreak(ItemStack stack, BlockPos pos) {
		ServerLevel level = TestProgram.get().level();
		ServerPlayer player = TestProgram.get().player();
		// The cast assumes every stack passed in is a block item; the block is kept so the
		// placement can be checked below.
		Block block = ((BlockItem) stack.getItem()).getBlock();
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		// The player holds the stack and the click hits the top of pos, so the item's own use path
		// does the placing, the same path a player's click takes.
		stack.useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, stack, new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), Direction.UP, pos, false)));
		// Fails early if nothing was placed, so a later missing drop is not mistaken for a drop
		// problem.
		assertTrue(level.getBlockState(pos).is(block));
		return breakAndTakeTheDrop(pos);
	}

	/** Breaks the block at pos and returns the one item it drops. */
	private static ItemStack breakAndTakeTheDrop(BlockPos pos) {
		ServerLevel level = TestProgram.get().level();
		// destroyBlock is told not to drop loot, so the one item found must come from the block's
		// own removal handling.
		level.destroyBlock(pos, false);
		// Only item entities inside the single block cube at pos are counted, and exactly one must
		// be there.
		List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(pos));
		assertEquals(1, drops.size());
		ItemStack dropped = drops.get(0).getItem();
		// The entity is discarded so it is not counted again when the next round breaks a block at
		// the same pos.
		drops.get(0).discard();
		return dropped;
	}

	private static boolean hasSilkTouch(ItemStack stack) {
		return stack.getTagEnchantments().keySet().stream().anyMatch(h -> h.is(Enchantments.SILK_TOUCH));
	}

	@Test
	void aSilkTouchedDrillOrSawDropsItselfWithSilkTouchEveryTime() {
		ServerLevel level = TestProgram.get().level();
		Item[] items = {XenoBlocks.ITEM_BUZZSAW.get(), XenoBlocks.ITEM_MINING_DRILL.get(), XenoBlocks.ITEM_PRECISION_DRILL.get()};
		for (int i = 0; i < items.length; i++) {
			// Each kind gets its own spot four blocks apart on x (2000, 2004, 2008), so drops from
			// one kind never fall into another's box.
			BlockPos pos = new BlockPos(2000 + 4 * i, 64, 2000);
			ItemStack stack = new ItemStack(items[i]);
			stack.enchant(XenoTechUtils.enchantmentHolder(level, Enchantments.SILK_TOUCH), 1);
			for (int round = 0; round < 2; round++) {
				// The dropped stack replaces the held one, so round 1 places what round 0 dropped;
				// two rounds show Silk Touch survives going from drop to block more than once.
				stack = placeAndBreak(stack, pos);
				assertTrue(stack.is(items[i]), "dropped " + stack);
				assertTrue(hasSilkTouch(stack), items[i] + " lost Silk Touch in round " + round);
			}
			// A fresh, unenchanted stack at the same pos must drop without Silk Touch, so nothing
			// left over from the earlier rounds carries onto it.
			assertFalse(hasSilkTouch(placeAndBreak(new ItemStack(items[i]), pos)), items[i] + " gained Silk Touch");
		}
	}

	@Test
	void aDrillOrSawTurnedInPlaceDropsNothingAndOnlyItsRemovalDropsItself() {
		ServerLevel level = TestProgram.get().level();
		Block[] blocks = {XenoBlocks.BLOCK_BUZZSAW.get(), XenoBlocks.BLOCK_MINING_DRILL.get(), XenoBlocks.BLOCK_PRECISION_DRILL.get()};
		for (int i = 0; i < blocks.length; i++) {
			// A separate row at z = 2010, away from the first test's row at z = 2000.
			BlockPos pos = new BlockPos(2000 + 4 * i, 64, 2010);
			level.setBlock(pos, blocks[i].defaultBlockState().setValue(HorizontalDirectionalBlock.FACING, Direction.NORTH), Block.UPDATE_ALL);
			// Replacing the block with itself in another facing is a state change at the same pos;
			// the next line requires that it leaves no item entity behind.
			level.setBlock(pos, blocks[i].defaultBlockState().setValue(HorizontalDirectionalBlock.FACING, Direction.EAST), Block.UPDATE_ALL);
			assertEquals(0, level.getEntitiesOfClass(ItemEntity.class, new AABB(pos)).size(), blocks[i] + " dropped on turning");
			assertTrue(breakAndTakeTheDrop(pos).is(blocks[i].asItem()));
		}
	}
}
