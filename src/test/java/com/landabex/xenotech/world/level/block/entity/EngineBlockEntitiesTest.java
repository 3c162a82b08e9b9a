/*
 * Exercises the two engine blocks as a player would: placing them from their items, opening their
 * menu and shift-clicking coal in, saving and reloading the block entity, and breaking the
 * two-block steam engine. The shared server level and player are set once in start. Each test uses
 * its own positions, and the helpers overwrite the player's held item, hotbar slot and open menu
 * as they go.
 */
package com.landabex.xenotech.world.level.block.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.block.SteamEngineBlock;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EngineBlockEntitiesTest {
	private static ServerLevel level;
	private static ServerPlayer player;

	@BeforeAll
	static void start() {
		level = TestProgram.get().level();
		player = TestProgram.get().player();
	}

	/**
	 * Aims at the centre of pos with the top face as the hit face, for both placing and using.
	 */
	private static BlockHitResult hit(BlockPos pos) {
		return new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), Direction.UP, pos, false);
	}

	/** Places the item's block at pos as the player does, facing where the player looks. */
	private static void place(ItemStack stack, BlockPos pos) {
		// The stack goes in the main hand so the use acts on the item the player holds.
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		// The aimed block is air, which can be replaced, so the block is placed at pos itself,
		// where the tests read it.
		stack.useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, stack, hit(pos)));
	}

	/** Opens the block's menu by using it, then shift-clicks the first hotbar slot's fuel into it. */
	private static ChestMenu putFuelInThroughTheMenu(BlockPos pos) {
		// Eight coal in hotbar slot 0.
		player.getInventory().setItem(0, new ItemStack(Items.COAL, 8));
		level.getBlockState(pos).useWithoutItem(level, player, hit(pos));
		ChestMenu menu = (ChestMenu) player.containerMenu;
		// A ChestMenu lists the container's slots, then the 27 inventory slots, then the 9 hotbar
		// slots, so size minus 9 is hotbar slot 0. Quick-moving that slot shifts the coal into the
		// container.
		menu.quickMoveStack(player, menu.slots.size() - 9);
		return menu;
	}

	private static void assertKeepsEightCoal(BlockEntity engine) {
		Container container = (Container) engine;
		assertTrue(container.getItem(0).is(Items.COAL));
		assertEquals(8, container.getItem(0).getCount());
		// A fresh block entity of the same type loads the saved tag, which checks that the coal
		// survives a save and load.
		BlockEntity loaded = engine.getType().create(engine.getBlockPos(), engine.getBlockState());
		loaded.loadWithComponents(engine.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
		assertEquals(8, ((Container) loaded).getItem(0).getCount());
	}

	@Test
	void fuelPutInEitherEngineStaysInItsContainer() {
		BlockPos ice = new BlockPos(1000, 64, 1060);
		place(new ItemStack(XenoBlocks.ITEM_INTERNAL_COMBUSTION_ENGINE.get()), ice);
		ChestMenu iceMenu = putFuelInThroughTheMenu(ice);
		// The menu's container is the engine's own block entity.
		assertSame(level.getBlockEntity(ice), iceMenu.getContainer());
		assertKeepsEightCoal(level.getBlockEntity(ice));

		BlockPos front = new BlockPos(1000, 64, 1064);
		place(new ItemStack(XenoBlocks.ITEM_STEAM_ENGINE.get()), front);
		// Using the front half opens the END half's 9 slots.
		ChestMenu steamMenu = putFuelInThroughTheMenu(front);
		// The END half lies one step from the front along the front's FACING.
		BlockPos end = front.relative(level.getBlockState(front).getValue(SteamEngineBlock.FACING));
		assertSame(level.getBlockEntity(end), steamMenu.getContainer());
		// Nine slots, like one row of a chest.
		assertEquals(9, steamMenu.getContainer().getContainerSize());
		assertKeepsEightCoal(level.getBlockEntity(end));
	}

	@Test
	void theSteamEnginesTwoHalvesArePlacedAndBrokenTogether() {
		BlockPos front = new BlockPos(1010, 64, 1064);
		place(new ItemStack(XenoBlocks.ITEM_STEAM_ENGINE.get()), front);
		BlockState frontState = level.getBlockState(front);
		BlockPos end = front.relative(frontState.getValue(SteamEngineBlock.FACING));
		BlockState endState = level.getBlockState(end);
		assertTrue(endState.is(XenoBlocks.BLOCK_STEAM_ENGINE.get()));
		// The same block, marked END and facing the same way as the front.
		assertTrue(endState.getValue(SteamEngineBlock.END));
		assertEquals(frontState.getValue(SteamEngineBlock.FACING), endState.getValue(SteamEngineBlock.FACING));
		((Container) level.getBlockEntity(end)).setItem(0, new ItemStack(Items.COAL, 3));

		// false stops the front block's own drops, yet the engine item and all 3 coal are still
		// expected nearby.
		level.destroyBlock(front, false);

		assertTrue(level.getBlockState(front).isAir());
		assertTrue(level.getBlockState(end).isAir());
		// The box spans the 3x3x3 blocks around the END half, which include the front.
		List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(end.getX() - 1, end.getY() - 1, end.getZ() - 1, end.getX() + 2, end.getY() + 2, end.getZ() + 2));
		assertTrue(drops.stream().anyMatch(e -> e.getItem().is(XenoBlocks.ITEM_STEAM_ENGINE.get())));
		assertEquals(3, drops.stream().filter(e -> e.getItem().is(Items.COAL)).mapToInt(e -> e.getItem().getCount()).sum());

		// Breaking the END half takes the front half too.
		BlockPos front2 = new BlockPos(1020, 64, 1064);
		place(new ItemStack(XenoBlocks.ITEM_STEAM_ENGINE.get()), front2);
		BlockPos end2 = front2.relative(level.getBlockState(front2).getValue(SteamEngineBlock.FACING));
		// Breaking the END half instead must clear the front too.
		level.destroyBlock(end2, false);
		assertTrue(level.getBlockState(front2).isAir());
	}
}
