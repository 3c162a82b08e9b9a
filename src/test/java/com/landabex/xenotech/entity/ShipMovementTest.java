/*
 * Drives ships built from terminal blocks through server ticks and through the client's copy, and
 * checks where they move, turn, climb, stop and carry players. Layout helpers lay down water,
 * stone or platform, and place a north-facing terminal with its parts. `command` sends a terminal
 * packet on the test player's connection and returns the live dummy for that terminal. `tick` runs
 * whole server ticks. `clientTick` and `pilotTick` tick the client copy, the latter after a client
 * game tick and before a server tick. Every action on a ship needs `CONSTRUCT_NEW_SHIP` first,
 * since later commands take the returned dummy. Each test uses its own coordinates and discards
 * its ships.
 */
package com.landabex.xenotech.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechClient;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.block.SteamEngineBlock;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket.TerminalCommand;
import com.landabex.xenotech.world.level.block.entity.SteamEngineBlockEntity;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * Each test builds its own vehicle with the terminal facing north, so the ship heads south (+z),
 * far from the other tests' ships.
 */
class ShipMovementTest {

	/**
	 * The shared server level and test player. `command` sends packets on this player's
	 * connection.
	 */
	private static final ServerLevel level = TestProgram.get().level();
	private static final ServerPlayer player = TestProgram.get().player();

	/**
	 * Both the x and z ranges include their ends and use a single y; every block is set with
	 * `UPDATE_ALL`.
	 */
	private static void fill(int x0, int x1, int y, int z0, int z1, BlockState state) {
		for (int x = x0; x <= x1; x++) {
			for (int z = z0; z <= z1; z++) {
				level.setBlock(new BlockPos(x, y, z), state, Block.UPDATE_ALL);
			}
		}
	}

	private static BlockPos terminal(int x, int y, int z) {
		BlockPos terminal = new BlockPos(x, y, z);
		// Facing north is what makes the built ship head south (+z), as the class comment says.
		level.setBlock(terminal, XenoBlocks.BLOCK_SHIP_TERMINAL.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH), Block.UPDATE_ALL);
		return terminal;
	}

	/** A boat on a strip of water 40 blocks long: wool fore and aft, a sail above, a rudder at the bow. */
	private static BlockPos placeBoat(int x) {
		// Boats without a given z all sit at z 5000 and differ only in x.
		return placeBoat(x, 5000);
	}

	private static BlockPos placeBoat(int x, int z) {
		// The water spans 7 blocks in x and 44 in z, from 3 behind the terminal to 40 ahead. It
		// lies at y 63, directly under the terminal at y 64.
		fill(x - 3, x + 3, 63, z - 3, z + 40, Blocks.WATER.defaultBlockState());
		BlockPos terminal = terminal(x, 64, z);
		level.setBlock(terminal.north(), Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.south(), Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.south().south(), XenoBlocks.BLOCK_BOAT_RUDDER.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.above(), XenoBlocks.BLOCK_WHITE_SAIL.get().defaultBlockState(), Block.UPDATE_ALL);
		return terminal;
	}

	/** An airship on stone: a balloon above the terminal, an air rudder at the bow. */
	private static BlockPos placeAirship(int x, int z) {
		// A 7 by 7 stone floor at y 63 under the terminal, so the airship starts on ground.
		fill(x - 3, x + 3, 63, z - 3, z + 3, Blocks.STONE.defaultBlockState());
		BlockPos terminal = terminal(x, 64, z);
		level.setBlock(terminal.south(), XenoBlocks.BLOCK_AIR_RUDDER.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.above(), XenoBlocks.BLOCK_WHITE_BALLOON_BLOCK.get().defaultBlockState(), Block.UPDATE_ALL);
		return terminal;
	}

	/**
	 * Pass null as the dummy for commands that create a ship, such as `CONSTRUCT_NEW_SHIP` or
	 * `REASSEMBLE`.
	 */
	private static DummyEntity command(TerminalCommand command, DummyEntity dummy, BlockPos terminal) {
		new ServerboundTerminalSelectionPacket(command, dummy, terminal).handle(player.connection);
		// The scan returns the first live dummy whose starting terminal matches and whose
		// `uniqueId` is not -1. It returns null if there is none, for example after a disassemble.
		// Two live ships on the same terminal would make the result depend on list order.
		for (DummyEntity d : DummyEntity.getAllDummies(level)) {
			if (!d.isRemoved() && d.startingTerminalPos.equals(terminal) && d.uniqueId != -1) {
				return d;
			}
		}
		return null;
	}

	private static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			// Each call is one full server tick, which runs every ship's server-side update.
			TestProgram.get().server().tickServer();
		}
	}

	/** One tick of the client's copy, as the client level runs it. */
	private static void clientTick(DummyEntity onClient, int ticks) {
		for (int i = 0; i < ticks; i++) {
			// The count is raised before `tick()`, matching the client level, so logic that reads
			// `tickCount` sees the next value.
			onClient.tickCount++;
			onClient.tick();
		}
	}

	/** The pilot's client tick (its keys), the tick of the pilot's copy, then the server's tick. */
	private static void pilotTick(DummyEntity onClient, int ticks) {
		for (int i = 0; i < ticks; i++) {
			// This order gives the pilot's input one client game tick before the copy moves, and
			// the server follows after.
			Minecraft.getInstance().tick();
			clientTick(onClient, 1);
			tick(1);
		}
	}

	/** The local player takes the helm of the ship through the terminal and rides the client's copy of it. */
	private static DummyEntity takeHelm(DummyEntity ship) {
		// The server ship must be tracked by the player before the take-control command, so the
		// client copy has a server counterpart to follow.
		DummyEntity onClient = TestProgram.onClient(ship);
		ship.startSeenByPlayer(player);
		command(TerminalCommand.SHIP_TAKE_CONTROL, ship, ship.startingTerminalPos);
		// The second argument forces the ride.
		Minecraft.getInstance().player.startRiding(onClient, true);
		return onClient;
	}

	private static void leaveHelm(DummyEntity ship, DummyEntity onClient) {
		// Both riders leave, then one client tick lets the copy notice before discard. The pilot
		// test relies on this tick when it expects `clientControlled` false afterwards.
		Minecraft.getInstance().player.stopRiding();
		player.stopRiding();
		clientTick(onClient, 1);
		onClient.discard();
		ship.discard();
	}

	private static RenderableBlock renderableAt(DummyEntity ship, BlockPos builtPos) {
		// This map is keyed by where each block stood when the ship was built, so it still finds a
		// block after the ship turns or moves.
		return ship.fixedInitialPosRenderableLookup.get(builtPos);
	}

	@Test
	void aBoatGivenForwardMovesForwardOnWaterAndStopsOnWantToBrake() {
		BlockPos terminal = placeBoat(5000);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		Vec3 start = ship.position();

		command(TerminalCommand.SHIP_FORWARD, ship, terminal);
		tick(40);
		// The boat heads south, so progress shows as a larger z, while x and y must not change at
		// all.
		assertTrue(ship.getZ() > start.z + 0.5, "the boat did not go forward: " + ship.position());
		assertEquals(start.x, ship.getX(), 1.0E-9);
		assertEquals(start.y, ship.getY(), 1.0E-9);

		// Braking takes off twice the acceleration each tick.
		double brakingTicks = Math.ceil(ship.currentHorizontalSpeed / (2 * ship.moverStats.acceleration));
		// For example, speed 0.3 with acceleration 0.05 gives ceil(0.3 / 0.1) = 3 braking ticks.
		// The extra tick is a margin before speed must be exactly 0.
		command(TerminalCommand.SHIP_WANT_TO_BRAKE, ship, terminal);
		tick((int) brakingTicks + 1);
		assertEquals(0, ship.currentHorizontalSpeed);
		Vec3 stopped = ship.position();
		tick(5);
		// Five more ticks must leave the stopped ship exactly where it was, with no drift.
		assertEquals(stopped, ship.position());
		ship.discard();
	}

	@Test
	void aTurnOf45TurnsTheShipOverTheNextTicksAndItsBlocksWithIt() {
		BlockPos terminal = placeBoat(5020);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		float start = ship.getYRot();

		command(TerminalCommand.SHIP_RIGHT45, ship, terminal);
		tick(1);
		// After one tick the heading must lie strictly between start and start + 45, so the turn
		// cannot be instant.
		assertTrue(ship.getYRot() > start && ship.getYRot() < start + 45, "the turn is not gradual");
		tick(40);
		assertEquals(start + 45, ship.getYRot(), 1.0E-4);
		// The request is used up once the full 45 degrees are reached.
		assertEquals(0, ship.getYRotRequest());

		// The bow block, one block ahead of the terminal, now stands one block along the new heading.
		RenderableBlock bow = renderableAt(ship, terminal.south());
		// Adding 0.5 in x and z moves from the block's corner to its centre.
		Vec3 bowCentre = XenoTechUtils.getRotPosForRenderable(ship, bow).add(0.5, 0, 0.5);
		double yaw = Math.toRadians(ship.getYRot());
		// One block along the heading: at yaw 0 that is (x, z + 1), due south. At yaw 45 it is
		// about (x − 0.707, z + 0.707).
		assertEquals(ship.getX() - Math.sin(yaw), bowCentre.x, 1.0E-6);
		assertEquals(ship.getZ() + Math.cos(yaw), bowCentre.z, 1.0E-6);
		// The current lookup is keyed by the rotated block position, while the rudder's built
		// position two blocks south no longer maps to anything.
		assertNotNull(ship.renderableLookup.get(XenoTechUtils.blockPosFromRotPos(XenoTechUtils.getRotPosForRenderable(ship, bow))));
		assertNull(ship.renderableLookup.get(terminal.south().south()));
		ship.discard();
	}

	@Test
	void anAirshipAscendsOnAscendAndHoldsOnHover() {
		BlockPos terminal = placeAirship(5040, 5000);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		// A balloon above the terminal with an air rudder makes the construction a balloon
		// vehicle.
		assertEquals(DummyEntity.VehicleType.BALLOON, ship.vehicleType);
		double ground = ship.getY();

		tick(10);
		// Without an ascend command the airship stays on the stone for 10 ticks.
		assertEquals(ground, ship.getY(), 1.0E-9);
		command(TerminalCommand.SHIP_ASCEND, ship, terminal);
		tick(60);
		assertTrue(ship.getY() > ground + 1, "the airship did not climb: " + ship.getY());

		command(TerminalCommand.SHIP_HOVER, ship, terminal);
		// The hover is waited for until vertical motion is exactly zero, capped at 100 ticks so a
		// ship that never settles fails the later checks instead of looping.
		for (int i = 0; i < 100 && ship.getDeltaMovement().y != 0; i++) {
			tick(1);
		}
		double held = ship.getY();
		assertTrue(held > ground + 1);
		tick(20);
		assertEquals(held, ship.getY(), 1.0E-9);
		assertTrue(ship.isHoveringInAir());
		ship.discard();
	}

	@Test
	void aPlayerStandingOnAMovingShipMovesWithIt() {
		BlockPos terminal = placeBoat(5060);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		// The UUID is derived from the name, so the profile is the same on every run;
		// `placeNewPlayer` adds the player to the server.
		ServerPlayer deckhand = new ServerPlayer(TestProgram.get().server(), level, new GameProfile(UUID.nameUUIDFromBytes("Deckhand".getBytes()), "Deckhand"));
		TestProgram.get().server().getPlayerList().placeNewPlayer(deckhand);
		// Without gravity the player stays at y 65, standing on the deck instead of falling
		// through between ticks.
		deckhand.setNoGravity(true);
		// x + 0.5 and z − 0.5 is the centre of the wool block north of the terminal; y 65 is its
		// top.
		deckhand.moveTo(terminal.getX() + 0.5, 65, terminal.getZ() - 0.5, 0, 0);
		try {
			// Four ticks give the ship time to register the player as carried.
			tick(4);
			assertSame(ship, DummyEntity.getDummyEntityForCarried(deckhand));
			Vec3 shipBefore = ship.position();
			Vec3 playerBefore = deckhand.position();

			command(TerminalCommand.SHIP_FORWARD, ship, terminal);
			tick(40);
			Vec3 shipMoved = ship.position().subtract(shipBefore);
			assertTrue(shipMoved.z > 0.5);
			Vec3 playerMoved = deckhand.position().subtract(playerBefore);
			// Only x and z displacement must match the ship's, to within 1e-9; y is not compared.
			assertEquals(shipMoved.x, playerMoved.x, 1.0E-9);
			assertEquals(shipMoved.z, playerMoved.z, 1.0E-9);
		} finally {
			// The extra player is removed even when an assertion fails, so later tests do not see
			// it.
			TestProgram.get().server().getPlayerList().remove(deckhand);
			ship.discard();
		}
	}

	/** A boat with a steam engine on its starboard side: the front half east of the terminal, the END half beyond it. */
	private static DummyEntity steamBoat(int x, int coal) {
		BlockPos terminal = placeBoat(x);
		// Both halves face east. The second, flagged `END`, holds the coal in slot 0 of its block
		// entity.
		BlockState engine = XenoBlocks.BLOCK_STEAM_ENGINE.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.EAST);
		level.setBlock(terminal.east(), engine, Block.UPDATE_ALL);
		level.setBlock(terminal.east().east(), engine.setValue(SteamEngineBlock.END, true), Block.UPDATE_ALL);
		((SteamEngineBlockEntity) level.getBlockEntity(terminal.east().east())).setItem(0, new ItemStack(Items.COAL, coal));
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		assertNotNull(ship);
		// The forward command is already given, so callers only need to tick.
		command(TerminalCommand.SHIP_FORWARD, ship, terminal);
		return ship;
	}

	private static long metric(DummyEntity ship, String name) {
		CompoundTag tag = new CompoundTag();
		ship.save(tag);
		// A missing key reads as 0 from `CompoundTag.getLong`.
		return tag.getLong("Metrics_" + name);
	}

	@Test
	void aShipWithCoalInItsEngineBurnsItAndItsFuelMetricsFollow() {
		DummyEntity ship = steamBoat(5080, 2);
		Vec3 start = ship.position();
		tick(45);
		SteamEngineBlockEntity engine = null;
		// The last steam engine block entity found among the renderables is kept; it holds the
		// coal.
		for (RenderableBlock renderable : ship.renderables) {
			if (renderable.tempBlockEntity instanceof SteamEngineBlockEntity e) {
				engine = e;
			}
		}
		// After 45 ticks one of the two coal has been used.
		assertEquals(1, engine.getItem(0).getCount());
		assertTrue(ship.getZ() > start.z + 0.5);
		assertEquals(2, metric(ship, "TimeSpentConsumingFuel"));
		// One coal burns 1600 ticks: what is left of the first and all of the second.
		long left = metric(ship, "TimeUntilEmpty");
		// Integer division gives (3200 − 45) / 20 − 2 = 155 and (3200 − 44) / 20 = 157, so only
		// 156 or 157 pass.
		assertTrue(left > (1600 + 1600 - 45) / 20 - 2 && left <= (1600 + 1600 - 44) / 20, "TimeUntilEmpty " + left);
		// The metric must equal the southward distance truncated to whole blocks.
		assertEquals((long) (ship.getZ() - start.z), metric(ship, "BlocksTravelled"));
		ship.discard();
	}

	@Test
	void aShipWhoseEngineHasNoFuelDoesNotMoveUnderPower() {
		DummyEntity ship = steamBoat(5100, 0);
		Vec3 start = ship.position();
		tick(40);
		// With no coal the forward command leaves the ship exactly in place, and both fuel metrics
		// stay 0.
		assertEquals(start, ship.position());
		assertEquals(0, metric(ship, "TimeSpentConsumingFuel"));
		assertEquals(0, metric(ship, "TimeUntilEmpty"));
		ship.discard();
	}

	@Test
	void theSpeedNeverPassesTheTopSpeed() {
		BlockPos terminal = placeBoat(5120);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		// A quarter of top speed per tick reaches the cap in about 4 of the 20 ticks, leaving many
		// ticks at the cap.
		ship.moverStats.acceleration = ship.moverStats.topSpeed / 4;
		command(TerminalCommand.SHIP_FORWARD, ship, terminal);
		for (int i = 0; i < 20; i++) {
			double z = ship.getZ();
			tick(1);
			assertTrue(ship.currentHorizontalSpeed <= ship.moverStats.topSpeed);
			// Each tick's step in z may not exceed top speed, apart from a 1e-9 rounding margin.
			assertTrue(ship.getZ() - z <= ship.moverStats.topSpeed + 1.0E-9);
		}
		assertEquals(ship.moverStats.topSpeed, ship.currentHorizontalSpeed, 1.0E-9);
		ship.discard();
	}

	@Test
	void theHeadingSnapsRightForDisassemblyAfterTurningLeft() {
		BlockPos terminal = placeBoat(5140);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		command(TerminalCommand.SHIP_LEFT45, ship, terminal);
		tick(10);
		// The second turn is requested 10 ticks into the first, so the two 45-degree turns must
		// add up to 90.
		command(TerminalCommand.SHIP_LEFT45, ship, terminal);
		tick(70);
		assertEquals(ship.getStartingAngle() - 90, ship.getYRot(), 1.0E-4);
		// A heading of start − 90 has to resolve to the 270 quarter for disassembly.
		assertEquals(270, ship.get90DegreeDisassemblyAngle());

		command(TerminalCommand.SHIP_DISASSEMBLE, ship, terminal);
		// A quarter turn to the left: the bow, south of the terminal, is now east of it.
		assertTrue(level.getBlockState(terminal.east()).is(Blocks.WHITE_WOOL));
		assertTrue(level.getBlockState(terminal.east().east()).is(XenoBlocks.BLOCK_BOAT_RUDDER.get()));
		// The north wool block, turned a quarter left, lands west of the terminal.
		assertTrue(level.getBlockState(terminal.west()).is(Blocks.WHITE_WOOL));
		assertTrue(level.getBlockState(terminal.south()).isAir());
	}

	@Test
	void aGroundVehicleDoesNotCrossWater() {
		// The platform is never lifted with the vehicle standing on it.
		fill(5157, 5163, 63, 4997, 5006, XenoBlocks.BLOCK_SHIPYARD_CONSTRUCTION_PLATFORM.get().defaultBlockState());
		// Water begins at z 5007, just past the end of the platform at z 5006.
		fill(5157, 5163, 63, 5007, 5012, Blocks.WATER.defaultBlockState());
		BlockPos terminal = terminal(5160, 64, 5000);
		level.setBlock(terminal.north(), XenoBlocks.BLOCK_WHITE_DRIVER_SEAT.get().defaultBlockState(), Block.UPDATE_ALL);
		// A driver seat and a tractor wheel make the vehicle a ground type.
		level.setBlock(terminal.south(), XenoBlocks.BLOCK_TRACTOR_WHEEL.get().defaultBlockState(), Block.UPDATE_ALL);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		assertEquals(DummyEntity.VehicleType.GROUND, ship.vehicleType);
		// A tenth of top speed per tick keeps the approach to the water's edge gradual.
		ship.moverStats.acceleration = ship.moverStats.topSpeed / 10;
		command(TerminalCommand.SHIP_FORWARD, ship, terminal);
		tick(200);

		assertTrue(ship.getZ() > terminal.getZ() + 2, "the car did not drive: " + ship.position());
		// After 200 ticks the car has driven more than two blocks and is halted at speed 0. It
		// stays at y 64, and none of its blocks sits over fluid.
		assertEquals(0, ship.currentHorizontalSpeed);
		assertEquals(64, ship.getY(), 1.0E-9);
		for (BlockPos pos : ship.renderableLookup.keySet()) {
			assertTrue(level.getFluidState(pos.below()).isEmpty(), "over water at " + pos);
		}
		ship.discard();
	}

	@Test
	void theShipOfTheLocalPilotIsDrivenByItsClientAndTheServerFollowsTheMotionItSends() {
		BlockPos terminal = placeBoat(5180);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		DummyEntity onClient = TestProgram.onClient(ship);
		ship.startSeenByPlayer(player);
		LocalPlayer pilot = Minecraft.getInstance().player;
		command(TerminalCommand.SHIP_TAKE_CONTROL, ship, terminal);
		pilot.startRiding(onClient, true);
		try {
			// This acts like holding the forward key.
			pilot.input.forwardImpulse = 1;
			Vec3 start = onClient.position();
			// Only the client copy is ticked. The next assertions require the server ship to
			// already hold the forward command and the client's exact motion.
			clientTick(onClient, 30);
			assertTrue(DummyEntity.clientControlled);
			assertTrue(onClient.getZ() > start.z + 0.2, "the pilot's client did not drive: " + onClient.position());
			assertTrue(ship.forwardCommandActive);
			assertEquals(onClient.getDeltaMovement(), ship.getDeltaMovement());

			Vec3 before = ship.position();
			Vec3 sent = ship.getDeltaMovement();
			tick(1);
			// One server tick must move the server ship by exactly the motion the client sent.
			assertEquals(before.add(sent), ship.position());
		} finally {
			pilot.input.forwardImpulse = 0;
			pilot.stopRiding();
			player.stopRiding();
			clientTick(onClient, 1);
			onClient.discard();
			ship.discard();
		}
		// Checked after the finally block: leaving the helm and one client tick must clear the
		// static flag.
		assertFalse(DummyEntity.clientControlled);
	}

	@Test
	void aPlayerCarriedOnAShipRemindsTheServerAndIsPutBackWhenItFallsThroughTheDeck() {
		BlockPos terminal = placeBoat(5200);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		DummyEntity onClient = TestProgram.onClient(ship);
		ship.startSeenByPlayer(player);
		LocalPlayer local = Minecraft.getInstance().player;
		// Both players' positions are saved so the finally block can put them back for other
		// tests.
		Vec3 localBefore = local.position();
		Vec3 playerBefore = player.position();
		try {
			// The local player stands on top of the north deck block. Only client ticks follow,
			// and the server's carried set must still gain the player.
			local.setPos(terminal.getX() + 0.5, 65, terminal.getZ() - 0.5);
			clientTick(onClient, 10);
			assertTrue(ship.carried.contains(player.getId()), "the server was not reminded");

			// y 63 puts the player below the deck block at y 64, as if fallen through. One client
			// tick must set both the local and the server player back to y 65 at the same x and z.
			local.setPos(terminal.getX() + 0.5, 63, terminal.getZ() - 0.5);
			clientTick(onClient, 1);
			Vec3 deck = new Vec3(terminal.getX() + 0.5, 65, terminal.getZ() - 0.5);
			assertEquals(deck, local.position());
			assertEquals(deck, player.position());
		} finally {
			local.setPos(localBefore.x, localBefore.y, localBefore.z);
			player.setPos(playerBefore.x, playerBefore.y, playerBefore.z);
			onClient.discard();
			ship.discard();
		}
	}

	@Test
	void aPlaneWithoutSpeedFallsAndLandsOnTheGround() {
		fill(5217, 5223, 63, 4997, 5003, Blocks.STONE.defaultBlockState());
		// The platform block at y 69 holds the terminal at y 70, six blocks above the stone, until
		// it is removed.
		BlockPos pillar = new BlockPos(5220, 69, 5000);
		level.setBlock(pillar, XenoBlocks.BLOCK_SHIPYARD_CONSTRUCTION_PLATFORM.get().defaultBlockState(), Block.UPDATE_ALL);
		BlockPos terminal = terminal(5220, 70, 5000);
		level.setBlock(terminal.south(), XenoBlocks.BLOCK_AIR_RUDDER.get().defaultBlockState(), Block.UPDATE_ALL);
		// A propeller with an air rudder makes the vehicle a plane.
		level.setBlock(terminal.north(), XenoBlocks.BLOCK_PROPELLER.get().defaultBlockState(), Block.UPDATE_ALL);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		assertEquals(DummyEntity.VehicleType.PLANE, ship.vehicleType);
		tick(5);
		assertEquals(70, ship.getY(), 1.0E-9);

		level.setBlock(pillar, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
		tick(3);
		// Within 3 ticks of losing the pillar the plane must be falling and counted as in the air.
		assertTrue(ship.getY() < 70 && ship.isHoveringInAir());
		tick(60);
		// After 60 ticks it rests at y 64, on the stone at y 63.
		assertEquals(64, ship.getY(), 1.0E-9);
		assertFalse(ship.isHoveringInAir());
		ship.discard();
	}

	@Test
	void aSubmarineClimbsNoHigherThanTheWatersSurface() {
		// Water fills y 55 to 63, so the surface layer is at y 63 and the terminal at y 57 starts
		// six blocks under it.
		for (int y = 55; y <= 63; y++) {
			fill(5237, 5243, y, 4997, 5003, Blocks.WATER.defaultBlockState());
		}
		BlockPos terminal = terminal(5240, 57, 5000);
		level.setBlock(terminal.south(), XenoBlocks.BLOCK_SUBMARINE_RUDDER.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.north(), XenoBlocks.BLOCK_PROPELLER.get().defaultBlockState(), Block.UPDATE_ALL);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		assertEquals(DummyEntity.VehicleType.SUBMARINE, ship.vehicleType);

		command(TerminalCommand.SHIP_ASCEND, ship, terminal);
		tick(200);
		assertTrue(ship.getY() > 62, "the submarine did not climb: " + ship.getY());
		// Its top stays in the top layer of water.
		assertTrue(ship.getY() + 1 <= 64 + 1.0E-9, "the submarine left the water: " + ship.getY());
		ship.discard();
	}

	@Test
	void liftingAndReassemblingAShipDropsNoCopyOfItsBlocks() {
		BlockPos terminal = placeBoat(16000, 16000);
		BlockState engine = XenoBlocks.BLOCK_STEAM_ENGINE.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.EAST);
		level.setBlock(terminal.east(), engine, Block.UPDATE_ALL);
		level.setBlock(terminal.east().east(), engine.setValue(SteamEngineBlock.END, true), Block.UPDATE_ALL);
		level.setBlock(terminal.north().east(), XenoBlocks.BLOCK_MINING_DRILL.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.north().west(), XenoBlocks.BLOCK_PRECISION_DRILL.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.south().east(), XenoBlocks.BLOCK_BUZZSAW.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.west(), XenoBlocks.BLOCK_FLUID_SHIPPING_TANK.get().defaultBlockState(), Block.UPDATE_ALL);
		// The box spans 16 blocks around the terminal from y 56 to y 72 to catch any dropped
		// items.
		AABB around = new AABB(16000 - 8, 56, 16000 - 8, 16000 + 8, 72, 16000 + 8);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		// The 11 blocks are the terminal, 2 wool, the rudder, the sail, 2 engine halves, 2 drills,
		// the buzzsaw and the tank.
		assertEquals(11, ship.renderables.size());
		assertEquals(List.of(), level.getEntitiesOfClass(ItemEntity.class, around));

		command(TerminalCommand.SHIP_DISASSEMBLE, ship, terminal);
		// Reassembly takes no dummy and returns the newly built ship, so `ship` now refers to a
		// different entity.
		ship = command(TerminalCommand.REASSEMBLE, null, terminal);
		assertEquals(11, ship.renderables.size());
		assertEquals(List.of(), level.getEntitiesOfClass(ItemEntity.class, around));
		ship.discard();
	}

	@Test
	void thePilotsTurnKeysTurnThePilotsCopyAsTheServersShip() {
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, placeBoat(16100, 16000));
		DummyEntity onClient = takeHelm(ship);
		float start = ship.getYRot();
		try {
			// Each key is pressed and released before any tick. The expected headings then hold
			// both on the pilot's copy and on the server ship.
			XenoTechClient.KEY_SHIP_RIGHT.setDown(true);
			XenoTechClient.KEY_SHIP_RIGHT.setDown(false);
			pilotTick(onClient, 2);
			XenoTechClient.KEY_SHIP_BRAKE.setDown(true);
			XenoTechClient.KEY_SHIP_BRAKE.setDown(false);
			pilotTick(onClient, 10);
			assertEquals(start + 3, onClient.getYRot(), 1.0E-4);
			assertEquals(start + 3, ship.getYRot(), 1.0E-4);

			XenoTechClient.KEY_SHIP_LEFT.setDown(true);
			XenoTechClient.KEY_SHIP_LEFT.setDown(false);
			pilotTick(onClient, 10);
			assertEquals(start - 2, onClient.getYRot(), 1.0E-4);
			assertEquals(start - 2, ship.getYRot(), 1.0E-4);
		} finally {
			leaveHelm(ship, onClient);
		}
	}

	@Test
	void anAirshipClimbsWhileItsPilotHoldsTheAscendKeyAndHoldsItsHeightOnRelease() {
		// The airship sits at x and z 16200, apart from the other tests' ships.
		BlockPos terminal = placeAirship(16200, 16000);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		DummyEntity onClient = takeHelm(ship);
		try {
			XenoTechClient.KEY_SHIP_ASCEND.setDown(true);
			pilotTick(onClient, 40);
			assertTrue(onClient.getY() > 65, "the airship did not climb: " + onClient.getY());
			XenoTechClient.KEY_SHIP_ASCEND.setDown(false);
			// The loop waits until the pilot's copy stops moving vertically, for at most 100
			// ticks.
			for (int i = 0; i < 100 && onClient.getDeltaMovement().y != 0; i++) {
				pilotTick(onClient, 1);
			}
			double held = onClient.getY();
			pilotTick(onClient, 20);
			assertEquals(held, onClient.getY(), 1.0E-9);
			assertEquals(held, ship.getY(), 1.0E-9);
			// Releasing the key must also clear the server ship's ascend flag.
			assertFalse(ship.autopilotWantToAscend);
		} finally {
			// The key binding is shared, so it is released here too in case an assertion failed
			// while it was held.
			XenoTechClient.KEY_SHIP_ASCEND.setDown(false);
			leaveHelm(ship, onClient);
		}
	}

	@Test
	void aGroundVehicleClimbsARiseOfOneBlockAndStopsAtAHigherOne() {
		// The platform is laid at y 63 under the whole route, from z 15997 to z 16030.
		fill(16297, 16303, 63, 15997, 16030, XenoBlocks.BLOCK_SHIPYARD_CONSTRUCTION_PLATFORM.get().defaultBlockState());
		BlockPos terminal = terminal(16300, 64, 16000);
		level.setBlock(terminal.north(), XenoBlocks.BLOCK_WHITE_DRIVER_SEAT.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.south(), XenoBlocks.BLOCK_TRACTOR_WHEEL.get().defaultBlockState(), Block.UPDATE_ALL);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		// The stone is placed only after the vehicle is built. From z 16005 it forms a one-block
		// rise, and at z 16012 a wall two blocks higher, at y 65 and 66.
		fill(16297, 16303, 64, 16005, 16030, Blocks.STONE.defaultBlockState());
		fill(16297, 16303, 65, 16012, 16012, Blocks.STONE.defaultBlockState());
		fill(16297, 16303, 66, 16012, 16012, Blocks.STONE.defaultBlockState());
		ship.moverStats.acceleration = ship.moverStats.topSpeed / 10;
		command(TerminalCommand.SHIP_FORWARD, ship, terminal);
		tick(300);

		// The car must stand on the rise at y 65, past z 16008 and short of the wall, with none of
		// its blocks inside solid ground.
		assertEquals(65, ship.getY(), 1.0E-9);
		assertTrue(ship.getZ() > 16008, "the car did not drive onto the rise: " + ship.position());
		for (BlockPos pos : ship.renderableLookup.keySet()) {
			assertTrue(level.getBlockState(pos).isAir(), "inside the ground at " + pos);
		}
		ship.discard();
	}

	@Test
	void aPlayerWhoLogsOutOnAShipThatTurnsIsPutBackOnTheSameBlockOfItsDeck() {
		BlockPos terminal = placeBoat(16400, 16000);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		// The same profile is reused, so the returning player is the one who logged out.
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Helmsman".getBytes()), "Helmsman");
		ServerPlayer sailor = new ServerPlayer(TestProgram.get().server(), level, profile);
		TestProgram.get().server().getPlayerList().placeNewPlayer(sailor);
		sailor.setNoGravity(true);
		sailor.moveTo(terminal.getX() + 0.5, 65, terminal.getZ() - 0.5, 0, 0);
		// As in the deckhand test, four ticks let the ship count the sailor as carried before
		// logout.
		tick(4);
		TestProgram.get().server().getPlayerList().remove(sailor);

		// Two right turns of 45 make a quarter turn while the sailor is offline.
		command(TerminalCommand.SHIP_RIGHT45, ship, terminal);
		command(TerminalCommand.SHIP_RIGHT45, ship, terminal);
		tick(70);
		ServerPlayer returning = new ServerPlayer(TestProgram.get().server(), level, profile);
		returning.setNoGravity(true);
		TestProgram.get().server().getPlayerList().placeNewPlayer(returning);
		// One tick after login must be enough to put the returning player back on the deck.
		tick(1);
		TestProgram.get().server().getPlayerList().remove(returning);
		// The ship is discarded before the asserts; its heading and rotated positions are still
		// read from the entity.
		ship.discard();

		assertEquals(ship.getStartingAngle() + 90, ship.getYRot(), 1.0E-4);
		// The north wool block's turned position, moved to the block's centre and one block up, is
		// where a player stands on it.
		Vec3 deck = XenoTechUtils.getRotPosForRenderable(ship, renderableAt(ship, terminal.north())).add(0.5, 1, 0.5);
		assertEquals(deck.x, returning.getX(), 1.0E-6);
		assertEquals(deck.y, returning.getY(), 1.0E-6);
		assertEquals(deck.z, returning.getZ(), 1.0E-6);
	}
}
