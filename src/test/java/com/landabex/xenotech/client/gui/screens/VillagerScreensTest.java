/*
 * Tests the dialog and task-list screens a player reaches by interacting with a villager that
 * drives a ship. Before each test a ship and a villager are spawned on the server and the villager
 * is seated. The client copies of both are fetched and seated the same way, and the client ship's
 * riding count is set to 20 so the dialog opens at once. talk posts the interact event for the
 * client villager on the client, and press clicks a direct child widget of a screen by its label.
 * The buttons' effects are then checked on the server entities.
 */
package com.landabex.xenotech.client.gui.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.entity.DummyEntity;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A villager that has driven a ship for a while, on the server and (copied) on the client; the
 * local player talks to it.
 */
class VillagerScreensTest {
	private static final ServerLevel level = TestProgram.get().level();
	private static final Minecraft minecraft = Minecraft.getInstance();
	/**
	 * Server entities and their client copies; both pairs are discarded after each test.
	 */
	private DummyEntity ship;
	private Villager villager;
	private DummyEntity clientShip;
	private Villager clientVillager;

	@BeforeEach
	void aVillagerDrivesAShip() {
		ship = DummyEntity.DUMMY_ENTITY.create(level);
		ship.setPos(7000.5, 64, 7000.5);
		level.addFreshEntity(ship);
		villager = EntityType.VILLAGER.create(level);
		villager.setPos(7000.5, 64, 7000.5);
		level.addFreshEntity(villager);
		// The second argument forces the mount; the client copy below is seated the same way.
		villager.startRiding(ship, true);
		clientShip = TestProgram.onClient(ship);
		clientVillager = TestProgram.onClient(villager);
		clientVillager.startRiding(clientShip, true);
		// Set on the client copy because talk runs on the client, and 20 riding ticks is the point
		// at which the dialog opens, as AutopilotTest checks.
		clientShip.villagerRidingTicks = 20;
		// The player who talks stands beside the villager.
		TestProgram.get().player().moveTo(7001.5, 64, 7000.5, 0, 0);
	}

	@AfterEach
	void leave() {
		minecraft.setScreen(null);
		for (var entity : List.of(villager, ship, clientVillager, clientShip)) {
			entity.discard();
		}
	}

	private DialogScreen talk() {
		// Posting the event directly stands for the player's right-click; a handler opens the
		// dialog.
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(minecraft.player, InteractionHand.MAIN_HAND, clientVillager));
		return assertInstanceOf(DialogScreen.class, minecraft.screen);
	}

	private static void press(Screen screen, String text) {
		// Only direct children are searched, and the first widget whose text matches is clicked
		// one pixel inside its corner.
		for (GuiEventListener child : screen.children()) {
			if (child instanceof AbstractWidget button && button.getMessage().getString().equals(text)) {
				screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
				return;
			}
		}
		// Fails the test when the screen has no such button.
		throw new AssertionError("No button " + text);
	}

	@Test
	void theDialogsButtonsOpenTheTaskListCloseOrAskTheVillagerToDismount() {
		press(talk(), "I need to adjust your task list.");
		assertInstanceOf(TasklistScreen.class, minecraft.screen);

		press(talk(), "Nevermind.");
		assertNull(minecraft.screen);
		// "Nevermind." closes the dialog without touching the server villager's seat.
		assertSame(ship, villager.getVehicle());

		press(talk(), "Stop driving please.");
		assertNull(minecraft.screen);
		// The dismount reaches the server villager before the assertion, with no server tick in
		// between.
		assertNull(villager.getVehicle());
	}

	@Test
	void theTaskListAddsAnEventAndAnActionAndSendsTheListWhenClosed() {
		press(talk(), "I need to adjust your task list.");
		TasklistScreen tasks = assertInstanceOf(TasklistScreen.class, minecraft.screen);
		// The choices panel's content starts 8 + 2 pixels inside the screen's corner.
		int firstChoiceX = tasks.startX + 8 + 3;
		int firstChoiceY = tasks.startY + 10 + 6;

		// The choices list events first, and actions after the second image button; the first
		// rows are the redstone event and the forward action.
		tasks.mouseClicked(firstChoiceX, firstChoiceY, 0);
		// Child 3 is the image button that switches the choices to actions.
		AbstractWidget actions = (AbstractWidget) tasks.children().get(3);
		tasks.mouseClicked(actions.getX() + 1, actions.getY() + 1, 0);
		// A resized window centres the screen again; its panels go with it and keep what they show.
		tasks.init(minecraft, tasks.width + 100, tasks.height + 60);
		// Adds the first action, the forward action, after the resize.
		tasks.mouseClicked(tasks.startX + 8 + 3, tasks.startY + 10 + 6, 0);
		// 256 is the escape key code; closing the screen sends the list to the server ship.
		tasks.keyPressed(256, 0, 0);

		assertNull(minecraft.screen);
		assertEquals(1, ship.taskList.getAllEventTasks().size());
		TaskItem event = ship.taskList.getAllEventTasks().iterator().next();
		// The event's own row comes first in its list, then the added action.
		assertEquals(List.of("Redstone event", "Forward action"), ship.taskList.getTaskItemsForEvent(event).stream().map(item -> item.displayName).toList());
	}

	@Test
	void aDigitTypedIntoARowsBoxIsTypedOnce() {
		press(talk(), "I need to adjust your task list.");
		TasklistScreen tasks = assertInstanceOf(TasklistScreen.class, minecraft.screen);
		// Adds the first event row, whose parameter box is checked below.
		tasks.mouseClicked(tasks.startX + 8 + 3, tasks.startY + 10 + 6, 0);
		// Boxes get their positions only when the panel is drawn.
		tasks.render(new GuiGraphics(), 0, 0, 0);
		TasklistScrollPanel taskPanel = (TasklistScrollPanel) tasks.children().get(1);
		// The first box of the task panel's first row.
		EditBox box = TaskList.editBoxList(taskPanel.taskItems().get(0).inputBoxes).get(0).editBox;

		tasks.mouseClicked(box.getX() + 1, box.getY() + 1, 0);
		tasks.charTyped('5', 0);

		// A single typed '5' must give "5", not "55".
		assertEquals("5", box.getValue());
	}
}
