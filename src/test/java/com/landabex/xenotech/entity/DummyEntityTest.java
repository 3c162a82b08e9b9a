/*
 * Tests that take a small boat built from blocks through its life as a ship entity: built from the
 * world, saved and reloaded, taken apart, rebuilt, turned into an item, scuttled, and sent to
 * clients. placeBoat writes the blocks and command sends a terminal packet, then finds the ship
 * that packet produced. Every test shares one server level and one player from TestProgram. Blocks
 * stay between tests, so each test builds at its own x, 20 apart, and the 5-wide water patches
 * never overlap. Later commands take the entity returned by CONSTRUCT_NEW_SHIP, so construction
 * always comes first.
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
import com.landabex.xenotech.XenoTechCommon;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.network.ClientboundMultipartShipDataPacket;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket;
import com.landabex.xenotech.network.XenoTechNetwork;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket.TerminalCommand;
import com.landabex.xenotech.world.level.block.entity.ShipTerminalBlockEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * Each test builds its own small boat on water, away from the others: a terminal facing north,
 * wool around it, a sail above it and a rudder at the stern.
 */
class DummyEntityTest {

	/**
	 * Static, so every test works in the same level and the same player's inventory and position;
	 * tests that move the player or change their held item put them back.
	 */
	private static final ServerLevel level = TestProgram.get().level();
	private static final ServerPlayer player = TestProgram.get().player();

	/**
	 * Fills y 63 with water over x-2..x+2 and z 497..503, then builds at y 64: the terminal facing
	 * north, wool on its north and south sides, a rudder two blocks south, and a sail above if
	 * asked. With the sail that makes 5 blocks, the count the tests assert; without it the scan
	 * has no mover.
	 */
	private static BlockPos placeBoat(int x, boolean withSail) {
		BlockPos terminal = new BlockPos(x, 64, 500);
		for (int dx = -2; dx <= 2; dx++) {
			for (int dz = -3; dz <= 3; dz++) {
				level.setBlock(new BlockPos(x + dx, 63, 500 + dz), Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
			}
		}
		level.setBlock(terminal, XenoBlocks.BLOCK_SHIP_TERMINAL.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH), Block.UPDATE_ALL);
		level.setBlock(terminal.north(), Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.south(), Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.south().south(), XenoBlocks.BLOCK_BOAT_RUDDER.get().defaultBlockState(), Block.UPDATE_ALL);
		if (withSail) {
			level.setBlock(terminal.above(), XenoBlocks.BLOCK_WHITE_SAIL.get().defaultBlockState(), Block.UPDATE_ALL);
		}
		return terminal;
	}

	/**
	 * Reads the result as soon as sendToServer returns, so it relies on the packet having been
	 * handled by then. It keeps the last live dummy started from this terminal whose uniqueId is
	 * not -1, and returns null if there is none, as after a failed build.
	 */
	private static DummyEntity command(TerminalCommand command, DummyEntity dummy, BlockPos terminal) {
		XenoTechNetwork.INSTANCE.sendToServer(new ServerboundTerminalSelectionPacket(command, dummy, terminal));
		DummyEntity found = null;
		for (DummyEntity d : DummyEntity.getAllDummies(level)) {
			if (!d.isRemoved() && d.startingTerminalPos.equals(terminal) && d.uniqueId != -1) {
				found = d;
			}
		}
		return found;
	}

	/**
	 * Writes the entity into a new tag so a test can read keys such as Metrics_BlocksTravelled,
	 * which it reads from the tag rather than through a getter.
	 */
	private static CompoundTag saved(DummyEntity dummy) {
		CompoundTag tag = new CompoundTag();
		dummy.save(tag);
		return tag;
	}

	/**
	 * For example, uniqueId 12 gives the folder prefix followed by "ship_data_12.bin"; tests use
	 * this file existing or not as proof of what was stored or deleted.
	 */
	private static File shipFile(long uniqueId) {
		return new File(XenoTechCommon.getSubFolderPrepend() + "ship_data_" + uniqueId + ".bin");
	}

	@Test
	void theTerminalLiftsTheBoatOutOfTheWorldIntoOneSavedEntity() {
		BlockPos terminal = placeBoat(1000, true);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);

		assertNotNull(ship);
		assertSame(ship, level.getEntity(ship.getId()));
		// Five renderables: the terminal, two wool blocks, the rudder and the sail.
		assertEquals(5, ship.renderables.size());
		assertEquals(DummyEntity.VehicleType.BOAT, ship.vehicleType);
		assertTrue(ship.isBoat);
		assertTrue(ship.moverStats.topSpeed > 0);
		// Each of the five positions must be air in the world and still be found under its
		// original position in both lookups.
		for (BlockPos pos : new BlockPos[] {terminal, terminal.north(), terminal.south(), terminal.south().south(), terminal.above()}) {
			assertTrue(level.getBlockState(pos).isAir(), "left in the world at " + pos);
			assertNotNull(ship.fixedInitialPosRenderableLookup.get(pos));
			assertNotNull(ship.renderableLookup.get(pos));
		}
		assertTrue(level.getBlockEntity(terminal) == null);
		assertTrue(shipFile(ship.uniqueId).exists());
		assertFalse(ship.getMetric_CreatorName().isEmpty());
	}

	@Test
	void aScanWithoutAMoverBuildsNothingAndSaysWhy() {
		BlockPos terminal = placeBoat(1020, false);
		XenoTechUtils.FailureInfo failure = new XenoTechUtils.FailureInfo();
		// The scan reports why it failed through the FailureInfo passed in, and returns null
		// instead of a block list.
		assertNull(XenoTechUtils.getNewShipBlocks(level, terminal, failure, null));
		assertEquals(XenoTechUtils.FailureCode.NO_MOVER, failure.code);
		assertTrue(failure.text.contains("lacks 'mover'"));

		// A failed build through the packet creates no ship and leaves the terminal and rudder in
		// the world.
		assertNull(command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal));
		assertTrue(level.getBlockState(terminal).is(XenoBlocks.BLOCK_SHIP_TERMINAL.get()));
		assertTrue(level.getBlockState(terminal.south().south()).is(XenoBlocks.BLOCK_BOAT_RUDDER.get()));
	}

	@Test
	void aSavedShipLoadsAgainWithItsBlocksStatsNameAndMetrics() {
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, placeBoat(1040, true));
		ship.setShipName("Ark");
		ship.setMetric_BlocksTravelled(42);
		ship.setMetric_CreatorName("Tester");

		CompoundTag saved = new CompoundTag();
		assertTrue(ship.save(saved));
		// Rebuilds a fresh entity purely from the saved tag, so each field compared below must
		// have gone through save and load.
		DummyEntity loaded = (DummyEntity) EntityType.create(saved, level).orElseThrow();

		assertEquals(ship.uniqueId, loaded.uniqueId);
		assertEquals("Ark", loaded.getShipName());
		assertEquals(42, saved(loaded).getLong("Metrics_BlocksTravelled"));
		assertEquals("Tester", loaded.getMetric_CreatorName());
		assertEquals(ship.weight, loaded.weight);
		assertEquals(ship.moverStats.topSpeed, loaded.moverStats.topSpeed);
		assertEquals(ship.vehicleType, loaded.vehicleType);
		assertEquals(ship.renderables.size(), loaded.renderables.size());
		// Compares by original position, because the loaded ship's lookup is keyed by where each
		// block first stood.
		for (RenderableBlock renderable : ship.renderables) {
			assertEquals(renderable.state, loaded.fixedInitialPosRenderableLookup.get(renderable.pos).state);
		}
	}

	@Test
	void takenApartAfterAQuarterTurnTheBlocksComeBackTurnedAndTheTerminalRebuildsIt() {
		BlockPos terminal = placeBoat(1060, true);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		long uniqueId = ship.uniqueId;
		ship.setMetric_BlocksTravelled(7);
		// 88 degrees rather than 90; the checks below expect disassembly to place the blocks as
		// for a full quarter turn clockwise.
		ship.setYRot(ship.getYRot() + 88);

		// The return value is not used: the ship is removed, so command finds nothing.
		command(TerminalCommand.SHIP_DISASSEMBLE, ship, terminal);
		assertTrue(ship.isRemoved());
		// A quarter turn clockwise: what stood south of the terminal now stands west of it.
		assertTrue(level.getBlockState(terminal.west()).is(Blocks.WHITE_WOOL));
		assertTrue(level.getBlockState(terminal.east()).is(Blocks.WHITE_WOOL));
		BlockState rudder = level.getBlockState(terminal.west().west());
		assertTrue(rudder.is(XenoBlocks.BLOCK_BOAT_RUDDER.get()));
		assertEquals(Direction.EAST, rudder.getValue(BlockStateProperties.HORIZONTAL_FACING));
		assertEquals(Direction.EAST, level.getBlockState(terminal).getValue(BlockStateProperties.HORIZONTAL_FACING));
		// The terminal keeps the ship's unique id and travelled metric, so a REASSEMBLE with no
		// entity can load the same saved file.
		ShipTerminalBlockEntity terminalEntity = (ShipTerminalBlockEntity) level.getBlockEntity(terminal);
		assertEquals(uniqueId, terminalEntity.reassemblyUniqueId);
		assertEquals(7, terminalEntity.metricsBlocksTravelled);
		assertTrue(shipFile(uniqueId).exists());

		// The rebuild scans the turned layout, so the rudder now west of the terminal is taken
		// back out of the world.
		DummyEntity rebuilt = command(TerminalCommand.REASSEMBLE, null, terminal);
		assertNotNull(rebuilt);
		assertEquals(uniqueId, rebuilt.uniqueId);
		assertEquals(7, saved(rebuilt).getLong("Metrics_BlocksTravelled"));
		assertEquals(5, rebuilt.renderables.size());
		assertTrue(level.getBlockState(terminal.west().west()).isAir());
		assertTrue(level.getBlockState(terminal).isAir());
	}

	@Test
	void aFailedRebuildKeepsTheSavedShip() {
		BlockPos terminal = placeBoat(1080, true);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		command(TerminalCommand.SHIP_DISASSEMBLE, ship, terminal);
		// Disassembly here had no turn, so the rudder went back two blocks south; removing it
		// leaves the rebuilt boat with no rudder.
		level.setBlock(terminal.south().south(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);

		// The failed rebuild leaves the other blocks in place and does not delete the ship file.
		assertNull(command(TerminalCommand.REASSEMBLE, null, terminal));
		assertTrue(level.getBlockState(terminal.north()).is(Blocks.WHITE_WOOL));
		assertTrue(shipFile(ship.uniqueId).exists());
	}

	@Test
	void aDigitizedShipIsAnItemThatDeploysItAgain() {
		BlockPos terminal = placeBoat(1100, true);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		ship.setShipName("Pocket");
		ItemStack before = player.getMainHandItem();
		Vec3 standing = player.position();

		command(TerminalCommand.SHIP_DIGITIZE, ship, terminal);
		assertTrue(ship.isRemoved());
		ItemStack item = ItemStack.EMPTY;
		// Keeps the last slot holding a digitized ship item; if none is found, item stays EMPTY
		// and the tag checks fail.
		for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
			if (player.getInventory().getItem(slot).is(XenoBlocks.ITEM_DIGITIZED_SHIP.get())) {
				item = player.getInventory().getItem(slot);
			}
		}
		CompoundTag tag = XenoTechUtils.itemTag(item);
		assertEquals(ship.uniqueId, tag.getLong("UniqueId"));
		assertEquals("Pocket", tag.getString("ShipName"));
		assertTrue(tag.contains("Metrics_CreatorName"));

		// Deploy: stand over the water and use the item looking straight down.
		player.setItemInHand(InteractionHand.MAIN_HAND, item.copy());
		// Directly above the terminal's spot at y 66 with pitch 90, so the item is used looking
		// straight down at the water.
		player.moveTo(terminal.getX() + 0.5, 66, terminal.getZ() + 0.5, 0, 90);
		item.getItem().use(level, player, InteractionHand.MAIN_HAND);
		// The player is put back, and the vehicle discarded, before any assertion, so a failure
		// cannot leave the shared player riding, holding the copy or standing out of place.
		Entity vehicle = player.getVehicle();
		player.stopRiding();
		player.setItemInHand(InteractionHand.MAIN_HAND, before);
		player.moveTo(standing.x, standing.y, standing.z, 0, 0);
		if (vehicle != null) {
			vehicle.discard();
		}
		assertTrue(vehicle instanceof DummyEntity);
		DummyEntity deployed = (DummyEntity) vehicle;
		assertEquals(ship.uniqueId, deployed.uniqueId);
		assertEquals(5, deployed.renderables.size());
		assertFalse(deployed.isDigitized());
		assertEquals("Pocket", deployed.getShipName());
	}

	@Test
	void aScuttledShipIsGoneWithItsFiles() {
		BlockPos terminal = placeBoat(1120, true);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		assertTrue(shipFile(ship.uniqueId).exists());

		// The return value is not used; the checks below look at the entity, the list of dummies
		// and the file.
		command(TerminalCommand.SHIP_SCUTTLE, ship, terminal);
		assertTrue(ship.isRemoved());
		assertFalse(DummyEntity.getAllDummies(level).contains(ship));
		assertFalse(shipFile(ship.uniqueId).exists());
		assertTrue(level.getBlockState(terminal).isAir());
	}

	@Test
	void aPlayerWhoLogsOutOnAShipIsPutBackOnItWhenTheyReturn() {
		BlockPos terminal = placeBoat(1140, true);
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Sailor".getBytes()), "Sailor");
		ServerPlayer sailor = new ServerPlayer(TestProgram.get().server(), level, profile);
		TestProgram.get().server().getPlayerList().placeNewPlayer(sailor);
		// Without the mixins nothing holds a player up on a ship's blocks.
		sailor.setNoGravity(true);
		// z + 1.5 is the middle of the wool block south of the terminal, and y 65 is its top
		// surface; four ticks let the ship count the sailor as carried.
		sailor.moveTo(terminal.getX() + 0.5, 65, terminal.getZ() + 1.5, 0, 0);
		for (int i = 0; i < 4; i++) {
			TestProgram.get().server().tickServer();
		}
		assertSame(ship, DummyEntity.getDummyEntityForCarried(sailor));

		TestProgram.get().server().getPlayerList().remove(sailor);
		// Moving the ship 3 blocks east while the sailor is away shows that they come back
		// relative to the ship, not to where they stood when they logged out.
		ship.setPos(ship.position().add(3, 0, 0));
		ServerPlayer returning = new ServerPlayer(TestProgram.get().server(), level, profile);
		// Spawned far away at y 100, so only the ship can explain where they end up.
		returning.moveTo(0, 100, 0, 0, 0);
		returning.setNoGravity(true);
		TestProgram.get().server().getPlayerList().placeNewPlayer(returning);
		TestProgram.get().server().tickServer();

		// Expected x: terminal.x + 0.5 at logout plus the ship's 3-block move gives terminal.x +
		// 3.5; y and z are unchanged at 65 and terminal.z + 1.5.
		assertEquals(terminal.getX() + 3.5, returning.getX(), 1.0E-6);
		assertEquals(65, returning.getY(), 1.0E-6);
		assertEquals(terminal.getZ() + 1.5, returning.getZ(), 1.0E-6);
		TestProgram.get().server().getPlayerList().remove(returning);
		ship.discard();
	}

	@Test
	void shipDataGoesToClientsInPartsNumberedFromOneThatJoinIntoTheSameShip() {
		DummyEntity ship = command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, placeBoat(1160, true));
		int partSize = DummyEntity.SHIP_DATA_PART_SIZE;
		// A 100-byte part size splits even this small ship into several parts; the finally block
		// puts the shared static back for the other tests.
		DummyEntity.SHIP_DATA_PART_SIZE = 100;
		List<ClientboundMultipartShipDataPacket> parts;
		try {
			parts = ship.shipDataParts();
		} finally {
			DummyEntity.SHIP_DATA_PART_SIZE = partSize;
		}
		assertTrue(parts.size() > 1);
		ByteArrayOutputStream joined = new ByteArrayOutputStream();
		int series = -1;
		for (int i = 0; i < parts.size(); i++) {
			FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
			// After encoding, the fields are read back in their wire order: entity id, unique id,
			// payload bytes, series number, part number and last-part flag.
			ClientboundMultipartShipDataPacket.STREAM_CODEC.encode(buf, parts.get(i));
			assertEquals(ship.getId(), buf.readInt());
			assertEquals(ship.uniqueId, buf.readLong());
			joined.writeBytes(buf.readByteArray());
			int partSeries = buf.readInt();
			// Every part must carry the same series number; -1 only marks that no part has been
			// read yet.
			assertTrue(series == -1 || series == partSeries);
			series = partSeries;
			// Parts are numbered from 1, and only the final part has the last flag set.
			assertEquals(i + 1, buf.readInt());
			assertEquals(i == parts.size() - 1, buf.readBoolean());
		}

		DummyEntity copy = DummyEntity.DUMMY_ENTITY.create(level);
		// Feeding the joined payload to a fresh entity and scanning it must give the same blocks
		// at the same original positions.
		copy.shipRenderableStorage.readAllRecordsFromData(joined.toByteArray(), copy);
		copy.scanShipBlocks(new ArrayList<>());
		assertEquals(ship.renderables.size(), copy.renderables.size());
		for (RenderableBlock renderable : ship.renderables) {
			assertEquals(renderable.state, copy.fixedInitialPosRenderableLookup.get(renderable.pos).state);
		}

		// Sent for real: the client's copy of the ship got its blocks when the player started seeing it.
		DummyEntity onClient = TestProgram.onClient(ship);
		assertEquals(ship.uniqueId, onClient.uniqueId);
		assertEquals(ship.renderables.size(), onClient.renderables.size());
		assertTrue(DummyEntity.getAllDummies(onClient.level()).contains(onClient));
		onClient.discard();
	}
}
