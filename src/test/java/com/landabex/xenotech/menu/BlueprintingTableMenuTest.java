/*
 * Opens a blueprinting table's menu the way a player does, by using the block, and checks how the
 * menu is laid out and routes items. The first three menu slots map one-to-one onto the table's
 * container and are followed by the 36 player inventory slots. The test checks that the output
 * slot refuses paper, that the menu closes out of reach, and that shift-clicking sorts paper and
 * other items into different table slots.
 */
package com.landabex.xenotech.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.world.level.block.entity.BlueprintingTableBlockEntity;
import com.landabex.xenotech.TestProgram;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class BlueprintingTableMenuTest {
	@Test
	void usingTheTableOpensItsPaperTargetAndOutputSlotsAndShiftClickSortsPaper() {
		ServerLevel level = TestProgram.get().level();
		ServerPlayer player = TestProgram.get().player();
		BlockPos pos = new BlockPos(1000, 64, 1100);
		level.setBlock(pos, XenoBlocks.BLOCK_BLUEPRINTING_TABLE.get().defaultBlockState(), Block.UPDATE_ALL);
		BlueprintingTableBlockEntity table = (BlueprintingTableBlockEntity) level.getBlockEntity(pos);

		// The player stands two blocks south of the table, within reach.
		player.setPos(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 2.5);
		level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), Direction.UP, pos, false));
		BlueprintingTableMenu menu = (BlueprintingTableMenu) player.containerMenu;
		assertSame(table, menu.getContainer());
		for (int slot = 0; slot < 3; slot++) {
			assertSame(table, menu.getSlot(slot).container);
			assertEquals(slot, menu.getSlot(slot).getContainerSlot());
		}
		// 3 table slots plus 27 main inventory slots and 9 hotbar slots.
		assertEquals(3 + 36, menu.slots.size());
		assertFalse(menu.getSlot(2).mayPlace(new ItemStack(Items.PAPER)));
		assertTrue(menu.stillValid(player));
		// Out of reach (more than 8 blocks from the table's centre) the menu closes.
		player.setPos(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 9.5);
		assertFalse(menu.stillValid(player));

		// Shift-clicked from the hotbar: paper goes to the paper slot, anything else to the target.
		int hotbar = menu.slots.size() - 9;
		player.getInventory().setItem(0, new ItemStack(Items.PAPER, 5));
		player.getInventory().setItem(1, new ItemStack(Items.GOLD_NUGGET, 2));
		menu.quickMoveStack(player, hotbar);
		menu.quickMoveStack(player, hotbar + 1);
		// All 5 paper landed in table slot 0 and the nuggets in slot 1; the output slot (2) stayed
		// empty.
		assertEquals(5, table.getItem(0).getCount());
		assertTrue(table.getItem(1).is(Items.GOLD_NUGGET));
		assertTrue(table.getItem(2).isEmpty());
	}
}
