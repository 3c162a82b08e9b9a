/*
 * Opens machine menus the way play does: the server-side player uses a block, the server opens its
 * menu, and the client's Minecraft instance is checked for the matching screen. The level, the
 * server player and the client are shared statics. Each test closes the screen afterwards so that
 * an open screen never carries into the next test.
 */
package com.landabex.xenotech.client.gui.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.menu.FluidShippingTankMenu;
import com.landabex.xenotech.world.level.block.entity.BlueprintingTableBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The player uses a machine on the server; the menu it opens shows its screen on the client. */
class ContainerScreensTest {
	private static final ServerLevel level = TestProgram.get().level();
	private static final ServerPlayer player = TestProgram.get().player();
	/**
	 * The client instance whose current screen and player menu the tests read.
	 */
	private static final Minecraft minecraft = Minecraft.getInstance();

	@AfterEach
	void closeTheScreen() {
		// Clearing the screen after each test keeps a screen left open by a failed assertion from
		// becoming the one the next test sees.
		minecraft.setScreen(null);
	}

	private static void use(BlockPos pos) {
		// The player stands one block up and two blocks south of the block's centre, close enough
		// to reach it, and the hit lands on the block's centre.
		player.setPos(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 2.5);
		level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), Direction.UP, pos, false));
	}

	@Test
	void theBlueprintingTableScreenOpensFromItsMenuAndItsButtonMakesABlueprint() {
		BlockPos pos = new BlockPos(8000, 64, 8000);
		level.setBlock(pos, XenoBlocks.BLOCK_BLUEPRINTING_TABLE.get().defaultBlockState(), Block.UPDATE_ALL);
		BlueprintingTableBlockEntity table = (BlueprintingTableBlockEntity) level.getBlockEntity(pos);
		// Slot 0 gets two paper and slot 1 a gold nugget, the inputs the button uses to make a
		// blueprint.
		table.setItem(0, new ItemStack(Items.PAPER, 2));
		table.setItem(1, new ItemStack(Items.GOLD_NUGGET));

		use(pos);
		// The screen is read right after use returns, so the menu opened on the server must reach
		// the client within that call.
		BlueprintingTableScreen screen = assertInstanceOf(BlueprintingTableScreen.class, minecraft.screen);
		assertSame(screen.getMenu(), minecraft.player.containerMenu);
		// The first child is taken as the make button; a click with mouse button 0, one pixel
		// inside its corner, presses it.
		AbstractWidget button = (AbstractWidget) screen.children().get(0);
		screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
		assertTrue(table.getItem(2).is(XenoBlocks.ITEM_BLUEPRINTS.get()));
		// Slot 2 now holds the blueprint and the paper dropped from two to one, so one press used
		// one paper.
		assertEquals(1, table.getItem(0).getCount());

		// Escape closes the screen and, with it, the menu on both sides.
		screen.keyPressed(256, 0, 0);
		// Closing must clear the client screen, the client player's menu and the server player's
		// menu alike.
		assertNull(minecraft.screen);
		assertNull(minecraft.player.containerMenu);
		assertNull(player.containerMenu);
	}

	@Test
	void theFluidTankScreenOpensOnTheTankItsMenuWasSentFor() {
		// Four blocks along z from the table, so the two tests never use each other's block.
		BlockPos pos = new BlockPos(8000, 64, 8004);
		level.setBlock(pos, XenoBlocks.BLOCK_FLUID_SHIPPING_TANK.get().defaultBlockState(), Block.UPDATE_ALL);

		use(pos);
		FluidShippingTankScreen screen = assertInstanceOf(FluidShippingTankScreen.class, minecraft.screen);
		FluidShippingTankMenu menu = screen.getMenu();
		assertSame(menu, minecraft.player.containerMenu);
		// The menu must point at the very block entity at pos, not at a copy or at another tank.
		assertSame(level.getBlockEntity(pos), menu.getBlockEntity());
		// Rendering with the mouse at 0, 0 and no partial tick must run through without throwing
		// for this menu.
		screen.render(new GuiGraphics(), 0, 0, 0);
	}
}
