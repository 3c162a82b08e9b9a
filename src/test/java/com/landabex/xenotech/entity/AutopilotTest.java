/*
 * Server-side tests of the ship autopilot and the items that work with ships: the stasis gun, the
 * teleportation transponder and the lookup of ship locations. Most tests build a boat or balloon
 * through the construct packet and set a task list of one event with its actions. A villager is
 * then seated to drive and the server is ticked. Payloads pass through their stream codec before
 * being handled, so the decoded copy is what the handler sees. Entities a test creates go into a
 * shared static list that the AfterEach empties. Each test also resets hands, pose, position and
 * screen. Every test builds at its own x, so the structures never meet.
 */
package com.landabex.xenotech.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechCommon;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.client.gui.screens.DialogScreen;
import com.landabex.xenotech.client.gui.screens.TaskElement;
import com.landabex.xenotech.client.gui.screens.TaskItem;
import com.landabex.xenotech.client.gui.screens.TaskItemType;
import com.landabex.xenotech.client.gui.screens.TaskList;
import com.landabex.xenotech.client.gui.screens.TaskParamType;
import com.landabex.xenotech.client.gui.screens.TasklistScreen;
import com.landabex.xenotech.network.ServerboundDismountVillagerPacket;
import com.landabex.xenotech.network.ServerboundRenderableInteractPacket;
import com.landabex.xenotech.network.ServerboundTasklistPacket;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket.TerminalCommand;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Each test builds its own boat on a long strip of water, away from the others: a terminal facing
 * north (so the boat heads south, +z), wool fore, a rudder and wool aft, a sail, a driver seat on the
 * aft wool and, when asked, a teleportation module on the fore wool facing north.
 */
class AutopilotTest {

	private static final ServerLevel level = TestProgram.get().level();
	private static final ServerPlayer player = TestProgram.get().player();
	/**
	 * Static and shared by all tests; emptied after each one.
	 */
	private static final List<Entity> made = new ArrayList<>();

	@AfterEach
	void emptyHandsStepOffAndClearAway() {
		for (Entity entity : made) {
			entity.discard();
		}
		made.clear();
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
		player.setPose(Pose.STANDING);
		// High above the origin, away from every test's site.
		player.moveTo(0, 100, 0, 0, 0);
		Minecraft.getInstance().setScreen(null);
		// Three server ticks run with the entities gone and the player reset before the next test.
		tick(3);
	}

	private static DummyEntity buildBoat(int x, boolean withModule) {
		BlockPos terminal = new BlockPos(x, 64, 700);
		for (int dx = -2; dx <= 2; dx++) {
			// dz from -3 to 30 gives 5 by 34 = 170 water blocks, so forward moves of up to 20
			// blocks stay on water.
			for (int dz = -3; dz <= 30; dz++) {
				level.setBlock(new BlockPos(x + dx, 63, 700 + dz), Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
			}
		}
		level.setBlock(terminal, XenoBlocks.BLOCK_SHIP_TERMINAL.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH), Block.UPDATE_ALL);
		level.setBlock(terminal.north(), Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		// Here the rudder is directly south of the terminal, with wool beyond it.
		level.setBlock(terminal.south(), XenoBlocks.BLOCK_BOAT_RUDDER.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.south().south(), Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.above(), XenoBlocks.BLOCK_WHITE_SAIL.get().defaultBlockState(), Block.UPDATE_ALL);
		// Farther from the terminal than the rudder, so the scan takes the rudder's steering (a boat).
		level.setBlock(terminal.south().south().above(), XenoBlocks.BLOCK_BLACK_DRIVER_SEAT.get().defaultBlockState(), Block.UPDATE_ALL);
		if (withModule) {
			level.setBlock(terminal.north().above(), XenoBlocks.BLOCK_SHIP_TELEPORTATION_MODULE.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH), Block.UPDATE_ALL);
		}
		// The construct command is handled on the player's connection with no ship given; a built
		// ship is found next by its starting terminal.
		new ServerboundTerminalSelectionPacket(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal).handle(player.connection);
		for (DummyEntity d : DummyEntity.getAllDummies(level)) {
			if (!d.isRemoved() && d.startingTerminalPos.equals(terminal)) {
				made.add(d);
				return d;
			}
		}
		// Reached only when construction produced no ship at this terminal.
		throw new AssertionError("no ship was built at " + terminal);
	}

	private static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			// Each call runs one full server tick, including entity ticking.
			TestProgram.get().server().tickServer();
		}
	}

	private static <T> T viaCodec(StreamCodec<FriendlyByteBuf, T> codec, T payload) {
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		// A fresh unpooled buffer is written and read back, so the handler gets the decoded object
		// and any field the codec drops is missing from it.
		codec.encode(buf, payload);
		return codec.decode(buf);
	}

	/** The server's player steps beside the entity, within reach, where a player using it stands. */
	private static void stepBeside(Entity entity) {
		// One block east at the same height, facing yaw 0.
		player.moveTo(entity.getX() + 1, entity.getY(), entity.getZ(), 0, 0);
	}

	private static Villager seatVillager(DummyEntity ship) {
		Villager villager = EntityType.VILLAGER.create(level);
		villager.setPos(ship.position());
		level.addFreshEntity(villager);
		// Not forced, unlike VillagerScreensTest; seating goes through the normal mount rules.
		villager.startRiding(ship);
		made.add(villager);
		return villager;
	}

	private static TaskItem task(TaskElement element, TaskItemType type, TaskParamType paramType, String value) {
		// The element's name is the display name; the other constructor arguments are null.
		TaskItem item = TaskItem.create(element, element.name(), type, null, null, null);
		// A null paramType leaves the item with no parameters; otherwise one parameter keyed by
		// its type holds the value as text.
		if (paramType != null) {
			TaskItem.TaskParam param = new TaskItem.TaskParam();
			param.type = paramType;
			param.name = paramType.name();
			param.value = value;
			item.taskParams.put(paramType, param);
		}
		return item;
	}

	/**
	 * A periodic event every given seconds, with the given actions in order.
	 */
	private static TaskList periodic(int seconds, TaskItem... actions) {
		TaskList list = new TaskList();
		// getTaskItemsForEvent hands back the list the TaskList keeps for the event, so adding to
		// it changes the list. Its first entry is the event itself, which is why two actions make
		// assertTaskList count 3.
		List<TaskItem> items = list.getTaskItemsForEvent(task(TaskElement.PERIODIC_EVENT, TaskItemType.EVENT, TaskParamType.PARAM_DELAY_SEC, String.valueOf(seconds)));
		items.addAll(List.of(actions));
		return list;
	}

	private static boolean holdsEntity(ItemStack gun) {
		CompoundTag tag = XenoTechUtils.itemTag(gun);
		// An empty gun has no tag, or a tag without StoredEntity.
		return tag != null && tag.contains("StoredEntity");
	}

	private static boolean dialogOpens(Villager villager) {
		PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, villager);
		NeoForge.EVENT_BUS.post(event);
		// The dialog counts as opened only when a handler cancelled the event with CONSUME.
		return event.isCanceled() && event.getCancellationResult() == InteractionResult.CONSUME;
	}

	@Test
	void aVillagerSeatedFromAStasisGunDrivesTheShipAndAfter20TicksOpensTheDialog() {
		DummyEntity ship = buildBoat(3000, false);
		Villager stored = EntityType.VILLAGER.create(level);
		ItemStack gun = new ItemStack(XenoBlocks.ITEM_STASIS_GUN.get());
		// The gun holds the NBT of a villager that was never added to the level.
		XenoTechUtils.setItemTag(gun, DummyEntity.entityToNbt(stored));
		player.setItemInHand(InteractionHand.MAIN_HAND, gun);

		// The driver seat: on top of the wool two blocks south.
		BlockPos seat = ship.startingTerminalPos.south().south().above();
		stepBeside(ship);
		// The renderable interaction names the ship and the seat's building position.
		viaCodec(ServerboundRenderableInteractPacket.STREAM_CODEC, new ServerboundRenderableInteractPacket(ship, seat)).handle(player.connection);

		assertTrue(ship.getControllingPassenger() instanceof Villager);
		Villager villager = (Villager) ship.getControllingPassenger();
		made.add(villager);
		assertSame(ship, villager.getControlledVehicle());
		// Seating empties the gun.
		assertFalse(holdsEntity(gun));

		// The hand is emptied so the later interactions reach the dialog, not the gun.
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		tick(10);
		// Ten riding ticks are too few for the dialog.
		assertFalse(dialogOpens(villager));
		tick(10);
		// 20 riding ticks reached; the dialog now opens on the server side.
		assertTrue(ship.villagerRidingTicks >= 20);
		assertTrue(dialogOpens(villager));
		// On the client, whose copy of the ship counts the same ticks, the dialog opens.
		DummyEntity clientShip = TestProgram.onClient(ship);
		Villager clientVillager = TestProgram.onClient(villager);
		clientVillager.startRiding(clientShip);
		// The client copy's own tick advances its riding count the same way the server's does.
		for (int i = 0; i < 20; i++) {
			clientShip.tick();
		}
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(Minecraft.getInstance().player, InteractionHand.MAIN_HAND, clientVillager));
		assertTrue(Minecraft.getInstance().screen instanceof DialogScreen);
		Minecraft.getInstance().setScreen(null);
		// Unseated so the client copy does not stay on the client ship.
		clientVillager.stopRiding();

		stepBeside(villager);
		// The dismount payload reaches the server on its connection, after the player steps within
		// reach of the villager.
		viaCodec(ServerboundDismountVillagerPacket.STREAM_CODEC, new ServerboundDismountVillagerPacket(villager)).handle(player.connection);
		tick(1);
		assertNull(ship.getControllingPassenger());
		// Dismounting resets the riding count, so the dialog is refused again.
		assertEquals(0, ship.villagerRidingTicks);
		assertFalse(dialogOpens(villager));
	}

	@Test
	void aTaskListSentByThePayloadIsOnTheShipAndSurvivesASaveAndLoad() {
		DummyEntity ship = buildBoat(3020, false);
		// One periodic event every 7 seconds, with forward 5 then turn left 45.
		TaskList list = periodic(7, task(TaskElement.FORWARD_ACTION, TaskItemType.ACTION, TaskParamType.PARAM_BLOCK_COUNT, "5"),
				task(TaskElement.TURN_LEFT_ACTION, TaskItemType.ACTION, TaskParamType.PARAM_DEGREES, "45"));
		// The player stands beside the seated villager before sending the list.
		stepBeside(seatVillager(ship));

		viaCodec(ServerboundTasklistPacket.STREAM_CODEC, new ServerboundTasklistPacket(ship, list)).handle(player.connection);
		assertTaskList(ship.taskList);
		// The players tracking the ship get it too.
		DummyEntity clientCopy = (DummyEntity) Minecraft.getInstance().level.getEntity(ship.getId());
		assertTaskList(clientCopy.taskList);
		// As does a player who starts tracking it later.
		clientCopy.taskList = new TaskList();
		// Starting to track the ship sends its task list to the tracking player.
		ship.startSeenByPlayer(player);
		assertTaskList(clientCopy.taskList);

		CompoundTag saved = new CompoundTag();
		ship.save(saved);
		// Rebuilt from the saved tag alone, so the list must be part of the ship's save data.
		DummyEntity loaded = (DummyEntity) EntityType.create(saved, level).orElseThrow();
		assertTaskList(loaded.taskList);
	}

	private static void assertTaskList(TaskList list) {
		assertEquals(1, list.getAllEventTasks().size());
		// The only event, so iteration order does not matter.
		TaskItem event = list.getAllEventTasks().iterator().next();
		assertEquals(TaskElement.PERIODIC_EVENT, event.element);
		assertEquals("7", event.taskParams.get(TaskParamType.PARAM_DELAY_SEC).value);
		List<TaskItem> items = list.getTaskItemsForEvent(event);
		assertEquals(3, items.size());
		assertEquals(TaskElement.FORWARD_ACTION, items.get(1).element);
		assertEquals("5", items.get(1).taskParams.get(TaskParamType.PARAM_BLOCK_COUNT).value);
		assertEquals(TaskElement.TURN_LEFT_ACTION, items.get(2).element);
		assertEquals("45", items.get(2).taskParams.get(TaskParamType.PARAM_DEGREES).value);
	}

	/** A balloon on stone in this test's place, with a propeller to go forward. */
	private static DummyEntity buildBalloon(int x) {
		// The same z as the first balloon test's x is a coincidence; each balloon test uses its
		// own x.
		BlockPos terminal = new BlockPos(x, 64, 17010);
		for (int dx = -2; dx <= 2; dx++) {
			for (int dz = -3; dz <= 3; dz++) {
				// Stone, not water, so the built vehicle is a balloon.
				level.setBlock(new BlockPos(x + dx, 63, 17010 + dz), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
			}
		}
		level.setBlock(terminal, XenoBlocks.BLOCK_SHIP_TERMINAL.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH), Block.UPDATE_ALL);
		level.setBlock(terminal.south(), XenoBlocks.BLOCK_AIR_RUDDER.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.above(), XenoBlocks.BLOCK_WHITE_BALLOON_BLOCK.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.north(), XenoBlocks.BLOCK_PROPELLER.get().defaultBlockState(), Block.UPDATE_ALL);
		new ServerboundTerminalSelectionPacket(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal).handle(player.connection);
		DummyEntity ship = DummyEntity.getAllDummies(level).stream().filter(d -> !d.isRemoved() && d.startingTerminalPos.equals(terminal)).findFirst().orElseThrow();
		made.add(ship);
		// The air rudder, balloon and propeller make the construction yield a balloon.
		assertEquals(DummyEntity.VehicleType.BALLOON, ship.vehicleType);
		return ship;
	}

	/**
	 * Clicks the box on the given row of the task panel, empties it and types text. The panel's
	 * rows start 66 + 2 + 4 pixels down, 9 apart; a box follows the icon (10) and the name (6 a
	 * character) with a 5-pixel gap.
	 */
	private static void typeInRow(TasklistScreen screen, int row, String name, String text) {
		// For a row whose name is 10 characters: left + 8 + 2 + 10 + 60 + 5 = left + 85.
		int x = (screen.width - 256) / 2 + 8 + 2 + 10 + name.length() * 6 + 5;
		// Row 2, for example, lies at top + 72 + 18 = top + 90.
		int y = (screen.height - 256) / 2 + 66 + 2 + 4 + row * 9;
		screen.mouseClicked(x + 1, y + 1, 0);
		for (int i = 0; i < 4; i++) {
			// 259 is the backspace key code; four presses clear up to four characters left in the
			// box.
			screen.keyPressed(259, 0, 0);
		}
		for (char c : text.toCharArray()) {
			screen.charTyped(c, 0);
		}
	}

	@Test
	void twoRowsOfOneKindMadeInTheTasklistScreenKeepTheirOwnValues() {
		DummyEntity ship = buildBalloon(17010);
		// Seated on the server, then the client copies are seated too so the screen opens on a
		// driven ship.
		Villager clientVillager = TestProgram.onClient(seatVillager(ship));
		clientVillager.startRiding(TestProgram.onClient(ship), true);
		made.add(clientVillager);
		// Built on the client ship's task list, as talking to the villager would do.
		TasklistScreen screen = new TasklistScreen(TestProgram.onClient(ship).taskList, clientVillager);
		Minecraft.getInstance().setScreen(screen);
		// The choices panel's rows start 10 + 6 pixels inside the screen's corner, 9 apart.
		int choiceX = (screen.width - 256) / 2 + 11;
		int choiceY = (screen.height - 256) / 2 + 16;
		// The third event choice (row 2), the periodic event, as the first typeInRow shows.
		screen.mouseClicked(choiceX, choiceY + 2 * 9, 0);
		// Child 3 switches the choices to actions.
		AbstractWidget actions = (AbstractWidget) screen.children().get(3);
		screen.mouseClicked(actions.getX() + 1, actions.getY() + 1, 0);
		screen.mouseClicked(choiceX, choiceY + 3 * 9, 0);
		// Two clicks on the fourth action row add two turn-right rows, which the test then fills
		// with different values.
		screen.mouseClicked(choiceX, choiceY + 3 * 9, 0);
		// Drawing the panel puts the boxes after the names.
		screen.render(new GuiGraphics(), 0, 0, 0);
		// Rows 0, 1 and 2 are the event and the two actions, in the order added.
		typeInRow(screen, 0, TaskList.PERIODIC_EVENT, "1");
		typeInRow(screen, 1, TaskList.TURN_RIGHT_ACTION, "30");
		typeInRow(screen, 2, TaskList.TURN_RIGHT_ACTION, "60");
		float start = ship.getYRot();
		// The player must be beside the ship when escape sends the list.
		stepBeside(ship);
		// 256 is the escape key code; closing sends the list to the server ship.
		screen.keyPressed(256, 0, 0);

		TaskItem event = ship.taskList.getAllEventTasks().iterator().next();
		assertEquals("1", event.taskParams.get(TaskParamType.PARAM_DELAY_SEC).value);
		List<TaskItem> rows = ship.taskList.getTaskItemsForEvent(event);
		// Each row keeps its own value; a shared value would give 60, 60 or 30, 30.
		assertEquals(List.of("30", "60"), rows.subList(1, 3).stream().map(row -> row.taskParams.get(TaskParamType.PARAM_DEGREES).value).toList());
		tick(90);
		// 90 ticks are enough for both turns, 30 + 60 = 90 degrees in all.
		assertEquals(start + 90, ship.getYRot(), 1.0E-3);
	}

	private static void tickWhile(BooleanSupplier going) {
		// Stops as soon as the condition fails, or after 200 ticks so a stuck ship cannot hang the
		// test.
		for (int i = 0; i < 200 && going.getAsBoolean(); i++) {
			tick(1);
		}
	}

	@Test
	void anAscent3AndADescent2EndAtTheAskedHeights() {
		DummyEntity ship = buildBalloon(17030);
		ship.taskList = periodic(1, task(TaskElement.VERTICAL_ASCENT_ACTION, TaskItemType.ACTION, TaskParamType.PARAM_BLOCK_COUNT, "3"),
				task(TaskElement.VERTICAL_DESCENT_ACTION, TaskItemType.ACTION, TaskParamType.PARAM_BLOCK_COUNT, "2"));
		seatVillager(ship);
		double ground = ship.getY();
		// First wait for the climb to begin, then for it to end.
		tickWhile(() -> ship.getDeltaMovement().y <= 0);
		tickWhile(() -> ship.getDeltaMovement().y > 0);
		// Within half a block of three blocks up.
		assertEquals(ground + 3, ship.getY(), 0.5);
		// The same two waits for the descent, which ends 3 - 2 = 1 block above the ground.
		tickWhile(() -> ship.getDeltaMovement().y >= 0);
		tickWhile(() -> ship.getDeltaMovement().y < 0);
		assertEquals(ground + 1, ship.getY(), 0.5);
	}

	@Test
	void aListSentWhileAnActionRunsStartsFromItsBeginningAndAnEmptyOneLeavesTheShipBrakingAtItsHeight() {
		DummyEntity ship = buildBalloon(17050);
		ship.taskList = periodic(1, task(TaskElement.VERTICAL_ASCENT_ACTION, TaskItemType.ACTION, TaskParamType.PARAM_BLOCK_COUNT, "20"));
		seatVillager(ship);
		// After 30 ticks the 20-block climb is still going.
		tick(30);
		assertTrue(ship.getDeltaMovement().y > 0);

		TaskList forward = periodic(1, task(TaskElement.FORWARD_ACTION, TaskItemType.ACTION, TaskParamType.PARAM_BLOCK_COUNT, "20"));
		stepBeside(ship);
		// The new list replaces the running one mid-climb.
		viaCodec(ServerboundTasklistPacket.STREAM_CODEC, new ServerboundTasklistPacket(ship, forward)).handle(player.connection);
		// The climb stops, and nothing runs until the new list's event fires, 20 ticks on.
		tick(15);
		double held = ship.getY();
		// 15 ticks after the send, the new forward action has not started.
		assertEquals(0, ship.currentHorizontalSpeed);
		tick(20);
		// 35 ticks after the send, the new list's first event has run the forward.
		assertTrue(ship.currentHorizontalSpeed > 0);

		stepBeside(ship);
		// An empty list leaves no event to run.
		viaCodec(ServerboundTasklistPacket.STREAM_CODEC, new ServerboundTasklistPacket(ship, new TaskList())).handle(player.connection);
		tick(40);
		assertEquals(0, ship.currentHorizontalSpeed);
		// The height is held to 1.0E-9, so the ship neither sinks nor climbs while idle.
		assertEquals(held, ship.getY(), 1.0E-9);
	}

	@Test
	void aPeriodicEventWithForward5MovesTheShipAbout5BlocksAndStops() {
		DummyEntity ship = buildBoat(3040, false);
		ship.taskList = periodic(1, task(TaskElement.FORWARD_ACTION, TaskItemType.ACTION, TaskParamType.PARAM_BLOCK_COUNT, "5"));
		seatVillager(ship);
		Vec3 start = ship.position();

		int ticks = 0;
		// ticks is shared by both loops: up to 40 ticks to start, and 400 ticks in all before
		// giving up.
		while (ship.currentHorizontalSpeed == 0 && ticks++ < 40) {
			tick(1);
		}
		assertTrue(ship.currentHorizontalSpeed > 0, "the ship never set off");
		while (ship.currentHorizontalSpeed != 0 && ticks++ < 400) {
			tick(1);
		}
		Vec3 stop = ship.position();
		assertEquals(0, ship.currentHorizontalSpeed);
		// The boat heads south, +z: about 5 blocks within 0.75, with no sideways drift.
		assertEquals(5, stop.z - start.z, 0.75);
		assertEquals(start.x, stop.x, 1.0E-6);
		tick(5);
		// Five more ticks leave it at exactly the same position.
		assertEquals(stop, ship.position());
	}

	@Test
	void aVillagerWhoStopsDrivingLeavesTheShipBraking() {
		DummyEntity ship = buildBoat(3050, false);
		ship.taskList = periodic(1, task(TaskElement.FORWARD_ACTION, TaskItemType.ACTION, TaskParamType.PARAM_BLOCK_COUNT, "20"));
		Villager villager = seatVillager(ship);
		tick(30);
		// After 30 ticks the 20-block forward is running.
		assertTrue(ship.currentHorizontalSpeed > 0);

		stepBeside(villager);
		viaCodec(ServerboundDismountVillagerPacket.STREAM_CODEC, new ServerboundDismountVillagerPacket(villager)).handle(player.connection);
		tick(40);
		assertEquals(0, ship.currentHorizontalSpeed);
		// The ship's start z is 700.5, so it covers less than 10 of the 20 blocks before braking
		// ends.
		assertTrue(ship.position().z - 700.5 < 10);
	}

	@Test
	void anUnloadCargoActionMovesTheItemsTheFilterNamesIntoAChestNearby() {
		int x = 3070;
		// East of the rudder, so construction takes the table into the ship with its items.
		BlockPos onboardPos = new BlockPos(x + 1, 64, 701);
		BlockState table = XenoBlocks.BLOCK_AUTOCRAFTING_TABLE.get().defaultBlockState();
		level.setBlock(onboardPos, table, Block.UPDATE_ALL);
		((Container) level.getBlockEntity(onboardPos)).setItem(0, new ItemStack(Items.COAL, 5));
		((Container) level.getBlockEntity(onboardPos)).setItem(1, new ItemStack(Items.PAPER, 2));
		DummyEntity ship = buildBoat(x, false);
		// The target is the unload distance east of the table's building position, with an
		// autocrafting table as the container.
		BlockPos near = onboardPos.east(DummyEntity.unloadIntoChestDistanceMultiplier);
		level.setBlock(near, table, Block.UPDATE_ALL);
		// Only items matching the filter "coal" are unloaded.
		ship.taskList = periodic(1, task(TaskElement.UNLOAD_CARGO_ACTION, TaskItemType.ACTION, TaskParamType.PARAM_ITEM_FILTER, "coal"));
		seatVillager(ship);

		// The periodic event comes due after 20 ticks; 25 leave time for the unload.
		tick(25);
		Container chest = (Container) level.getBlockEntity(near);
		// The onboard items live in the ship's copy of the block entity, since the world block
		// became air at construction.
		Container onboard = (Container) ship.fixedInitialPosRenderableLookup.get(onboardPos).tempBlockEntity;
		assertEquals(5, count(chest, Items.COAL));
		assertEquals(0, count(chest, Items.PAPER));
		// The unmatched paper stays on board.
		assertEquals(2, count(onboard, Items.PAPER));
	}

	private static int count(Container container, Item item) {
		int count = 0;
		for (int slot = 0; slot < container.getContainerSize(); slot++) {
			// Adds up stack sizes of matching slots only; a container without the item gives 0.
			count += container.getItem(slot).is(item) ? container.getItem(slot).getCount() : 0;
		}
		return count;
	}

	@Test
	void aTurn90TurnsTheShip() {
		DummyEntity ship = buildBoat(3060, false);
		ship.taskList = periodic(1, task(TaskElement.TURN_RIGHT_ACTION, TaskItemType.ACTION, TaskParamType.PARAM_DEGREES, "90"));
		seatVillager(ship);
		float start = ship.getYRot();

		// 100 ticks are enough for the 90-degree turn.
		tick(100);
		assertEquals(start + 90, ship.getYRot(), 1.0E-3);
		// A finished turn leaves no pending rotation request.
		assertEquals(0, ship.getYRotRequest());
	}

	@Test
	void aRedstoneEventFiresOnceWhenThePowerReachingTheShipComesIntoItsRange() {
		DummyEntity ship = buildBoat(3090, false);
		TaskList list = new TaskList();
		// Needs power 13, more than the source's 12, so its left turn must not run.
		TaskItem tooStrong = task(TaskElement.REDSTONE_EVENT, TaskItemType.EVENT, TaskParamType.PARAM_MIN_REDSTONE, "13");
		list.getTaskItemsForEvent(tooStrong).add(task(TaskElement.TURN_LEFT_ACTION, TaskItemType.ACTION, TaskParamType.PARAM_DEGREES, "30"));
		// Needs 10, which 12 satisfies, so its right turn of 10 runs.
		TaskItem inRange = task(TaskElement.REDSTONE_EVENT2, TaskItemType.EVENT, TaskParamType.PARAM_MIN_REDSTONE, "10");
		list.getTaskItemsForEvent(inRange).add(task(TaskElement.TURN_RIGHT_ACTION, TaskItemType.ACTION, TaskParamType.PARAM_DEGREES, "10"));
		ship.taskList = list;
		seatVillager(ship);
		float start = ship.getYRot();
		tick(5);
		// With no power nothing has fired.
		assertEquals(start, ship.getYRot());

		// A block giving power 12, beside the ship's bow.
		Block source = new Block(BlockBehaviour.Properties.of()) {
			@Override
			protected int getSignal(BlockState state, BlockGetter getter, BlockPos pos, Direction direction) {
				// The same signal, 12, on every side.
				return 12;
			}
		};
		// West of the fore wool, beside the bow.
		level.setBlock(ship.startingTerminalPos.north().west(), source.defaultBlockState(), Block.UPDATE_ALL);
		tick(40);
		// Exactly +10: the second event fired once and the first not at all; firing twice would
		// give +20.
		assertEquals(start + 10, ship.getYRot(), 1.0E-3);
	}

	@Test
	void aDailyEventFiresAtItsTimeOfDay() {
		DummyEntity ship = buildBoat(3100, false);
		// The first whole minute at least three ticks ahead; the day starts at 6 am, 1000 ticks an hour.
		long dayTick = level.getDayTime() % 24000;
		// Minutes since 6 am of the first whole minute at least three ticks ahead. For dayTick
		// 5000: (5003 * 60) / 1000 = 300, plus 1 gives 301, which is 11:01 am.
		int minutes = (int) ((dayTick + 3) * 60 / 1000) + 1;
		int hour24 = (6 + minutes / 60) % 24;
		// Hours 0 and 12 print as 12, so hour24 13 with minute 1 gives "1:01 pm".
		String time = (hour24 % 12 == 0 ? 12 : hour24 % 12) + ":" + String.format("%02d", minutes % 60) + (hour24 < 12 ? " am" : " pm");
		TaskList list = new TaskList();
		TaskItem daily = task(TaskElement.DAILY_EVENT, TaskItemType.EVENT, TaskParamType.PARAM_AM_PM, time);
		list.getTaskItemsForEvent(daily).add(task(TaskElement.TURN_RIGHT_ACTION, TaskItemType.ACTION, TaskParamType.PARAM_DEGREES, "10"));
		ship.taskList = list;
		seatVillager(ship);
		float start = ship.getYRot();

		// Runs up to one tick before the minute begins; for 301 minutes, 301 * 1000 / 60 = 5016,
		// so it stops at day tick 5015.
		while (level.getDayTime() % 24000 < minutes * 1000 / 60 - 1) {
			tick(1);
		}
		assertEquals(start, ship.getYRot());
		tick(20);
		// Within 20 ticks of the set minute, the turn of 10 has run.
		assertEquals(start + 10, ship.getYRot(), 1.0E-3);
	}

	@Test
	void aDelayWaitsBeforeTheNextAction() {
		DummyEntity ship = buildBoat(3080, false);
		ship.taskList = periodic(1, task(TaskElement.DELAY_ACTION, TaskItemType.ACTION, TaskParamType.PARAM_DELAY_SEC, "1"),
				task(TaskElement.TURN_LEFT_ACTION, TaskItemType.ACTION, TaskParamType.PARAM_DEGREES, "30"));
		seatVillager(ship);
		float start = ship.getYRot();

		// The event comes due after 20 ticks; without the delay the turn would be half done by now.
		tick(38);
		// After 38 ticks nothing has turned.
		assertEquals(start, ship.getYRot());
		tick(50);
		// After 88 ticks the delayed left turn of 30 has finished.
		assertEquals(start - 30, ship.getYRot(), 1.0E-3);
	}

	@Test
	void theStasisGunCapturesAVillagerAfterEnoughHitsAndReleasesItOnABlock() {
		// No cow in the stand-in: a villager has the same 20 health, so the same 60-point pool.
		Villager villager = EntityType.VILLAGER.create(level);
		// No gravity keeps it at y 70, in line with the player's eye.
		villager.setNoGravity(true);
		villager.setPos(3100.5, 70, 703.5);
		level.addFreshEntity(villager);
		ItemStack gun = new ItemStack(XenoBlocks.ITEM_STASIS_GUN.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, gun);
		// Three blocks north of the villager with yaw 0, facing south toward it.
		player.moveTo(3100.5, 70, 700.5, 0, 0);

		int hits = 0;
		// Uses until the villager is removed, capped at 20.
		while (!villager.isRemoved() && hits < 20) {
			gun.getItem().use(level, player, InteractionHand.MAIN_HAND);
			hits++;
		}
		// Its pool is 60 and each hit takes 10 (5 when the gun counts as singleplayer).
		assertTrue(hits == 6 || hits == 12, "captured after " + hits + " hits");
		CompoundTag tag = XenoTechUtils.itemTag(gun);
		assertEquals("minecraft:villager", tag.getCompound("StoredEntity").getString("id"));
		// A display ship appears within a block of where the villager was captured.
		List<DummyEntity> displays = level.getEntitiesOfClass(DummyEntity.class, new AABB(villager.position(), villager.position()).inflate(1));
		assertEquals(1, displays.size());
		DummyEntity display = displays.get(0);
		assertTrue(display.hasStoredEntityId() && display.isNotShip());
		assertTrue(display.getStoredEntityCopy() instanceof Villager);
		tick(45);
		// The display removes itself within 45 ticks.
		assertTrue(display.isRemoved());

		BlockPos floor = new BlockPos(3103, 64, 700);
		level.setBlock(floor, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
		// Crouching makes the use on the stone block release the stored entity.
		player.setPose(Pose.CROUCHING);
		Vec3 click = new Vec3(3103.5, 65, 700.5);
		gun.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(click, Direction.UP, floor, false)));
		assertFalse(holdsEntity(gun));
		List<Villager> released = level.getEntitiesOfClass(Villager.class, new AABB(click, click).inflate(0.5));
		assertEquals(1, released.size());
		// Released exactly at the clicked point on top of the stone.
		assertEquals(click, released.get(0).position());
		// The same UUID: the released villager is the captured one.
		assertEquals(villager.getUUID(), released.get(0).getUUID());
		released.get(0).discard();
	}

	@Test
	void theStasisGunTakesNeitherShipsNorPlayers() {
		DummyEntity ship = buildBoat(3120, false);
		ItemStack gun = new ItemStack(XenoBlocks.ITEM_STASIS_GUN.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, gun);
		// Four blocks north of the ship, half a block up, facing south at it.
		player.moveTo(ship.getX(), ship.getY() + 0.5, ship.getZ() - 4, 0, 0);
		for (int hit = 0; hit < 10; hit++) {
			gun.getItem().use(level, player, InteractionHand.MAIN_HAND);
		}
		assertFalse(ship.isRemoved());
		// Nothing capturable is found from the player's position.
		assertNull(DummyEntity.getEntityForEntityType(level, player.position(), player));
		// The gun never got a tag.
		assertNull(XenoTechUtils.itemTag(gun));
	}

	private static ItemStack boundTransponder(DummyEntity ship) {
		ItemStack transponder = new ItemStack(XenoBlocks.ITEM_TELEPORTATION_TRANSPONDER.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, transponder);
		// No gravity keeps the player at y 65, over the rudder, one block south of the terminal.
		player.setNoGravity(true);
		player.moveTo(ship.startingTerminalPos.getX() + 0.5, 65, ship.startingTerminalPos.getZ() + 1.5, 0, 0);
		// Three ticks let getDummyEntityForCarried find the ship carrying the player.
		tick(3);
		assertSame(ship, DummyEntity.getDummyEntityForCarried(player));
		// Using the transponder while on the ship binds it.
		transponder.getItem().use(level, player, InteractionHand.MAIN_HAND);
		return transponder;
	}

	@Test
	void theTransponderBindsToAShipWithAModuleAndTeleportsItsHolderThereOnceACooldown() {
		DummyEntity ship = buildBoat(3140, true);
		BlockPos module = ship.startingTerminalPos.north().above();
		ItemStack transponder = boundTransponder(ship);
		// Bound to the ship's uniqueId.
		assertEquals(ship.uniqueId, XenoTechUtils.itemTag(transponder).getLong("UniqueId"));

		player.moveTo(0, 100, 0, 0, 0);
		tick(3);
		// Used far from the ship, it starts drawing.
		transponder.getItem().use(level, player, InteractionHand.MAIN_HAND);
		assertTrue(player.isUsingItem());
		// The host calls this once the 40-tick draw is over.
		transponder.getItem().finishUsingItem(transponder, level, player);
		// One block in front of the module, which faces north.
		assertEquals(new Vec3(module.getX() + 0.5, module.getY(), module.getZ() - 0.5), player.position());
		// The player takes the ship's heading.
		assertEquals(ship.getYRot(), player.getYRot());
		assertTrue(XenoTechCommon.levitatingEntities.containsKey(player));
		// Teleporting adds a temporary gravity modifier alongside the levitation entry.
		assertTrue(player.getAttribute(Attributes.GRAVITY).hasModifier(DummyEntity.TEMP_GRAVITY_MOD.id()));

		// In cooldown the transponder cannot be drawn again (moved to the other hand to see it).
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		player.setItemInHand(InteractionHand.OFF_HAND, transponder);
		transponder.getItem().use(level, player, InteractionHand.OFF_HAND);
		// It cannot be drawn during the cooldown.
		assertFalse(player.isUsingItem());
		tick(25);
		assertFalse(XenoTechCommon.levitatingEntities.containsKey(player));
		// 25 ticks end the levitation and remove the gravity modifier.
		assertFalse(player.getAttribute(Attributes.GRAVITY).hasModifier(DummyEntity.TEMP_GRAVITY_MOD.id()));
		tick(180);
		transponder.getItem().use(level, player, InteractionHand.OFF_HAND);
		// After 205 ticks in all the cooldown is over and drawing starts again.
		assertTrue(player.isUsingItem());
		// Gravity is restored because the AfterEach does not reset it.
		player.setNoGravity(false);
	}

	@Test
	void theTransponderRefusesAShipWithoutAModule() {
		DummyEntity ship = buildBoat(3160, false);
		ItemStack transponder = boundTransponder(ship);
		// Without a teleportation module no tag is written.
		assertNull(XenoTechUtils.itemTag(transponder));
		player.setNoGravity(false);
	}

	@Test
	void anUnloadedShipIsFoundAtTheSamePlaceAndADigitizedOneIsNot() {
		DummyEntity ship = buildBoat(3180, true);
		ship.turn(90);
		// 70 ticks let the turn of 90 finish, so the position checked below is the settled one.
		tick(70);
		DummyEntity.TeleportLocation live = DummyEntity.getTeleportLocationForDummyByUniqueId(level, ship.uniqueId);
		assertSame(ship, live.entity);

		// Saved (its files follow the world's saves) and unloaded.
		ship.save(new CompoundTag());
		ship.discard();
		DummyEntity.TeleportLocation unloaded = DummyEntity.getTeleportLocationForDummyByUniqueId(level, ship.uniqueId);
		// With the entity gone, the location is read from saved data and carries no entity.
		assertNull(unloaded.entity);
		assertSame(level, unloaded.destLevel);
		// The saved location matches the live one to 1.0E-3.
		assertEquals(live.loc.x, unloaded.loc.x, 1.0E-3);
		assertEquals(live.loc.y, unloaded.loc.y, 1.0E-3);
		assertEquals(live.loc.z, unloaded.loc.z, 1.0E-3);
		assertFalse(unloaded.digitized);

		DummyEntity other = buildBoat(3200, true);
		// The digitize command is handled on the player's connection.
		new ServerboundTerminalSelectionPacket(TerminalCommand.SHIP_DIGITIZE, other, other.startingTerminalPos).handle(player.connection);
		assertTrue(DummyEntity.getTeleportLocationForDummyByUniqueId(level, other.uniqueId).digitized);
	}

	@Test
	void aLocationAtTheOriginWithNoLevelIsRefusedWithoutCooldownOrLevitation() throws Exception {
		// A ship in a dimension the server does not have, whose landing spot works out to 0,0,0.
		long uniqueId = 987654321L;
		// The new record is added to those already stored, and the whole list is written back with
		// generateMetadataBytes.
		List<ShipRenderableStorage.RecordMetadata> records = ShipRenderableStorage.readMetadataFromFile();
		records.add(new ShipRenderableStorage.RecordMetadata(uniqueId, Vec3.ZERO, new Vec3(0, 0, 1), (byte) 'n', 0, 0, (byte) 0, "xenotech:nowhere"));
		Files.write(new File(XenoTechCommon.getSubFolderPrepend() + "metadata_ships.bin").toPath(), new ShipRenderableStorage().generateMetadataBytes(records));
		DummyEntity.TeleportLocation tele = DummyEntity.getTeleportLocationForDummyByUniqueId(level, uniqueId);
		assertEquals(Vec3.ZERO, tele.loc);
		// The location is at the origin, and no level is found for the record's dimension.
		assertNull(tele.destLevel);

		ItemStack transponder = new ItemStack(XenoBlocks.ITEM_TELEPORTATION_TRANSPONDER.get());
		CompoundTag tag = new CompoundTag();
		tag.putLong("UniqueId", uniqueId);
		XenoTechUtils.setItemTag(transponder, tag);
		player.setItemInHand(InteractionHand.MAIN_HAND, transponder);
		// Called as if the draw had finished, with the transponder bound to that uniqueId.
		transponder.getItem().finishUsingItem(transponder, level, player);

		// A refused teleport leaves no cooldown tick in the tag and puts the player on no
		// levitation list.
		assertFalse(XenoTechUtils.itemTag(transponder).contains("NextUseTick"));
		assertFalse(XenoTechCommon.levitatingEntities.containsKey(player));
	}
}
