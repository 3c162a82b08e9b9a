/*
 * Provides the helpers ShipUseTest reuses and two tests of the ship terminal's screen. placeBoat
 * lays water and a five-block boat, use opens the screen by running the terminal's use on the
 * client level, and page reads the current page's text. shown renders frames until a labelled
 * button appears, and press clicks it. Pages type out over time, so each click must go through
 * shown. The first test walks from boot to construction, then disassembles and reassembles. The
 * second scrolls a long page by pressing and dragging the scroll bar.
 */
package com.landabex.xenotech.client.gui.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket.TerminalCommand;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The terminal as the local player uses it: each page types out over the frames drawn (the panel
 * reads the clock), then shows its buttons. The test builds a small boat on water.
 */
class TerminalScreenTest {
	/**
	 * Server level, used to place blocks and find ships; the screen itself runs on the client
	 * through minecraft.
	 */
	private static final ServerLevel level = TestProgram.get().level();
	private static final Minecraft minecraft = Minecraft.getInstance();

	@AfterEach
	void closeTheScreen() {
		// Screens are the only shared state this class cleans up; each test discards the ship it
		// builds.
		minecraft.setScreen(null);
	}

	static BlockPos placeBoat(int x, int z) {
		BlockPos terminal = new BlockPos(x, 64, z);
		// Water at y 63 over x-2..x+2 and z-3..z+3, 5 by 7 = 35 blocks under a boat standing at y
		// 64.
		for (int dx = -2; dx <= 2; dx++) {
			for (int dz = -3; dz <= 3; dz++) {
				level.setBlock(new BlockPos(x + dx, 63, z + dz), Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
			}
		}
		// Facing north with wool on both sides, the rudder two blocks south of the terminal and
		// the sail on top.
		level.setBlock(terminal, XenoBlocks.BLOCK_SHIP_TERMINAL.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH), Block.UPDATE_ALL);
		level.setBlock(terminal.north(), Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.south(), Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.south().south(), XenoBlocks.BLOCK_BOAT_RUDDER.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.above(), XenoBlocks.BLOCK_WHITE_SAIL.get().defaultBlockState(), Block.UPDATE_ALL);
		return terminal;
	}

	/** The local player uses the terminal in the client's level. */
	static TerminalScreen use(BlockPos terminal) {
		// Runs the block's use on the client level directly, with a hit at the block's centre; its
		// result is ignored and the open screen is checked instead.
		minecraft.level.getBlockState(terminal).useWithoutItem(minecraft.level, minecraft.player,
				new BlockHitResult(new Vec3(terminal.getX() + 0.5, terminal.getY() + 0.5, terminal.getZ() + 0.5), Direction.UP, terminal, false));
		return assertInstanceOf(TerminalScreen.class, minecraft.screen);
	}

	static String page(TerminalScreen screen) {
		// Pages built from a translation key read through it; others carry plain text in
		// finalText.
		return screen.data.translatable != null ? screen.data.translatable.getString() : screen.data.finalText;
	}

	/**
	 * Draws frames until the page has typed out and shows the button. A first click anywhere makes
	 * the page type at full speed.
	 */
	static AbstractWidget shown(TerminalScreen screen, String key) throws InterruptedException {
		// The label is resolved in the game's current language so it matches the button text.
		String label = Component.translatable(key).getString();
		screen.mouseClicked(0, 0, 0);
		GuiGraphics graphics = new GuiGraphics();
		// Up to 2000 frames, each followed by a 1 ms sleep, give the clock-driven typing at least
		// about two seconds of wall time. Only visible widgets inside the first child, the scroll
		// panel, count.
		for (int frame = 0; frame < 2000; frame++) {
			screen.render(graphics, 0, 0, 0);
			for (GuiEventListener child : ((TerminalScrollPanel) screen.children().get(0)).children()) {
				if (child instanceof AbstractWidget button && button.visible && button.getMessage().getString().equals(label)) {
					return button;
				}
			}
			Thread.sleep(1);
		}
		// fail always throws; the return lets it stand in for the widget type.
		return fail(label + " was not shown");
	}

	/** Clicks the button once the page shows it. */
	static void press(TerminalScreen screen, String key) throws InterruptedException {
		AbstractWidget button = shown(screen, key);
		// One pixel inside the button's top-left corner lies within any button at least 2 pixels
		// wide and tall.
		screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
	}

	@Test
	void theBootPageLeadsToTheConstructPageAndOnceTheShipIsTakenApartToTheReassemblePage() throws InterruptedException {
		BlockPos terminal = placeBoat(6000, 6000);
		TerminalScreen screen = use(terminal);
		// The message is the page text, so a failure shows what was actually on screen.
		assertTrue(page(screen).startsWith("Ship terminal 1.0.0 booted."), page(screen));

		press(screen, "terminal.xenotech.construct_new_ship");
		assertTrue(page(screen).startsWith(Component.translatable("terminal.xenotech.construction_is_possible").getString()), page(screen));
		press(screen, "terminal.xenotech.yes");
		assertEquals(Component.translatable("terminal.xenotech.constructed").getString(), page(screen));
		DummyEntity ship = DummyEntity.getAllDummies(level).stream().filter(d -> !d.isRemoved() && terminal.equals(d.startingTerminalPos)).findFirst().orElseThrow();
		// Assembly removes the terminal from the world into the ship, leaving air.
		assertTrue(level.getBlockState(terminal).isAir());
		press(screen, "terminal.xenotech.exit");
		assertNull(minecraft.screen);

		// Taken apart, the ship's terminal remembers it and offers to rebuild it.
		new ServerboundTerminalSelectionPacket(TerminalCommand.SHIP_DISASSEMBLE, ship, terminal).handle(TestProgram.get().player().connection);
		screen = use(terminal);
		press(screen, "terminal.xenotech.reassemble_ship");
		assertEquals(Component.translatable("terminal.xenotech.reassembly_in_progress").getString(), page(screen));
		// Found by uniqueId equal to the first ship's, so reassembly gives back the same ship
		// identity.
		DummyEntity rebuilt = DummyEntity.getAllDummies(level).stream().filter(d -> !d.isRemoved() && d.uniqueId == ship.uniqueId).findFirst().orElseThrow();
		assertTrue(level.getBlockState(terminal).isAir());
		// Nothing else discards the rebuilt ship, so it is removed here.
		rebuilt.discard();
	}

	@Test
	void aPressOnTheScrollBarAndADragMoveALongPageDownToItsEnd() throws InterruptedException {
		// Three hulls with long names run the block counts past the panel: their lines wrap, and "Other" follows.
		BlockPos terminal = placeBoat(6100, 6000);
		level.setBlock(terminal.north(), XenoBlocks.BLOCK_CHISELED_POLISHED_BLACKSTONE_ANGULAR_SLAB_HULL.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.east(), XenoBlocks.BLOCK_CHISELED_POLISHED_BLACKSTONE_ANGULAR_THIN_HULL.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.west(), XenoBlocks.BLOCK_POLISHED_BLACKSTONE_BRICKS_ANGULAR_THIN_HULL.get().defaultBlockState(), Block.UPDATE_ALL);
		TerminalScreen screen = use(terminal);
		press(screen, "terminal.xenotech.construct_new_ship");
		// shown waits for the construction page to finish typing, so the content height read next
		// is final.
		AbstractWidget yes = shown(screen, "terminal.xenotech.yes");
		TerminalScrollPanel panel = (TerminalScrollPanel) screen.children().get(0);
		// The excess of content height over 144; the last assertion shows a full scroll moves the
		// buttons up by exactly this amount.
		int runsPast = panel.getContentHeight() - 144;
		assertTrue(runsPast > 0, page(screen));
		int before = yes.getY();

		// The bar is the panel's right-hand 6 pixels; the panel is 225 wide, 23 below the background's top.
		int barX = (screen.width - screen.GUI_WIDTH) / 2 + 222;
		// 30 below the background's top is 7 pixels into the panel, which starts 23 down.
		int barY = (screen.height - screen.GUI_HEIGHT) / 2 + 30;
		screen.mouseClicked(barX, barY, 0);
		// A 500-pixel drag is more than the bar can travel, so the scroll ends at the bottom of
		// the page.
		screen.mouseDragged(barX, barY + 500, 0, 0, 500);
		// The frame applies the new scroll offset to the buttons' positions.
		screen.render(new GuiGraphics(), 0, 0, 0);
		assertEquals(before - runsPast, yes.getY());
	}
}
