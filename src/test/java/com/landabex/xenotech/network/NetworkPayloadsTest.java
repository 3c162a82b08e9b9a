/*
 * Drives the mod's payloads end to end against one shared test program. Serverbound payloads go
 * out through XenoTechNetwork.INSTANCE.sendToServer and clientbound ones through
 * PacketDistributor, and each test then checks the level, entity or static list the handler should
 * have changed. The assertions follow each send directly, so they expect the handler to have run
 * by the time the send returns. The tests share the program's single server level and player and
 * several static collections: XenoTechCommon.pendingBulletHoleUpdates,
 * ClientboundBulletHoleArrayPacket.clientBulletHoles and mineMap. Some tests clear these first,
 * each works at its own coordinates near x 3000, and each removes what it placed.
 */
package com.landabex.xenotech.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechCommon;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.client.gui.screens.TaskElement;
import com.landabex.xenotech.client.gui.screens.TaskItem;
import com.landabex.xenotech.client.gui.screens.TaskItemType;
import com.landabex.xenotech.client.gui.screens.TaskList;
import com.landabex.xenotech.client.gui.screens.TerminalScreen;
import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.RenderableBlock;
import com.landabex.xenotech.world.level.block.entity.BlueprintingTableBlockEntity;
import com.landabex.xenotech.world.level.block.entity.MinigunBlockEntity;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

/**
 * Each payload goes through the stand-in, which runs its codec and its registered handler; the
 * test program's client is the one whose local player plays the server's player.
 */
class NetworkPayloadsTest {
	/**
	 * Fills one hit record field by field. The tests pass a real entity id with a null face for
	 * entity hits, and -1 with the struck face for block hits. Location is the point where the
	 * bullet landed, and the second test expects a hit to be ignored when that point is off the
	 * target it names.
	 */
	private static ServerboundHitscanArrayPacket.SingleHitscanResult hit(BlockPos pos, int entityId, Vec3 location, Direction direction) {
		ServerboundHitscanArrayPacket.SingleHitscanResult shr = new ServerboundHitscanArrayPacket.SingleHitscanResult();
		shr.blockPos = pos;
		shr.entityId = entityId;
		shr.location = location;
		shr.direction = direction;
		return shr;
	}

	@Test
	void aHitscanHitDamagesAnEntityAndAHeadShotMore() {
		ServerLevel level = TestProgram.get().level();
		// The villager stands on the block the hits name as below, and the gun sits three blocks
		// east of it.
		Villager villager = villagerAt(3000.5, 64, 3000.5);
		BlockPos below = new BlockPos(3000, 63, 3000);
		BlockPos gun = new BlockPos(3003, 64, 3000);
		// The player must be seated on a gun for any hit to count, so mounting comes before the
		// first send.
		TestProgram.mountGun(gun);
		try {
			float health = villager.getHealth();
			// A hit at y 64.5, half a block up the villager's body, is a plain body hit and takes
			// exactly bulletDamage.
			XenoTechNetwork.INSTANCE.sendToServer(new ServerboundHitscanArrayPacket(List.of(hit(below, villager.getId(), new Vec3(3000.5, 64.5, 3000.5), null))));
			assertEquals(health - ServerboundHitscanArrayPacket.bulletDamage, villager.getHealth(), 1e-4);

			health = villager.getHealth();
			// This hit lands 0.05 below the top of the villager's bounding box, so it is a head
			// shot and the loss is bulletDamage times bulletHeadshotDamageMultiplier. Health is
			// re-read first because the body hit already lowered it.
			XenoTechNetwork.INSTANCE.sendToServer(new ServerboundHitscanArrayPacket(List.of(hit(below, villager.getId(), new Vec3(3000.5, 64 + villager.getBbHeight() - 0.05, 3000.5), null))));
			assertEquals(health - ServerboundHitscanArrayPacket.bulletDamage * ServerboundHitscanArrayPacket.bulletHeadshotDamageMultiplier, villager.getHealth(), 1e-4);
		} finally {
			// Cleanup runs even when an assertion fails, so later tests find no rider, gun or
			// villager here.
			TestProgram.get().player().stopRiding();
			level.removeBlock(gun, false);
			villager.discard();
		}
	}

	@Test
	void hitsCountOnlyFromAGunsSeatWithinItsRangeAndOnWhatTheyName() {
		ServerLevel level = TestProgram.get().level();
		ServerPlayer player = TestProgram.get().player();
		Villager near = villagerAt(3020.5, 64, 3000.5);
		Villager far = villagerAt(3600.5, 64, 3000.5);
		BlockPos farBlock = new BlockPos(3700, 64, 3000);
		level.setBlock(farBlock, Blocks.RED_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		BlockPos gun = new BlockPos(3023, 64, 3000);
		// Cleared so the emptiness check below sees only holes queued by this test.
		XenoTechCommon.pendingBulletHoleUpdates.clear();
		try {
			// The player is not yet mounted, so both the batched and the single-hit payload must
			// leave the villager at full health.
			XenoTechNetwork.INSTANCE.sendToServer(new ServerboundHitscanArrayPacket(List.of(hit(near.blockPosition(), near.getId(), new Vec3(3020.5, 64.5, 3000.5), null))));
			XenoTechNetwork.INSTANCE.sendToServer(new ServerboundHitscanPacket(near.blockPosition(), near.getId(), new Vec3(3020.5, 64.5, 3000.5), null));
			assertEquals(near.getMaxHealth(), near.getHealth());

			TestProgram.mountGun(gun);
			// Every entry here must be rejected. The far villager is about 577 blocks from the
			// gun. The near entry's location is ten blocks off the villager it names. The first
			// block hit lands at x 3020.5 rather than on the wool at 3700. The second block hit is
			// on the wool but about 677 blocks from the gun.
			XenoTechNetwork.INSTANCE.sendToServer(new ServerboundHitscanArrayPacket(List.of(
					hit(far.blockPosition(), far.getId(), new Vec3(3600.5, 64.5, 3000.5), null),
					hit(near.blockPosition(), near.getId(), new Vec3(3030.5, 64.5, 3000.5), null),
					hit(farBlock, -1, new Vec3(3020.5, 65, 3000.5), Direction.UP),
					hit(farBlock, -1, new Vec3(3700.5, 65, 3000.5), Direction.UP))));
			assertEquals(far.getMaxHealth(), far.getHealth());
			assertEquals(near.getMaxHealth(), near.getHealth());
			assertTrue(level.getBlockState(farBlock).is(Blocks.RED_WOOL));
			// No block hit was accepted, so no hole was queued.
			assertTrue(XenoTechCommon.pendingBulletHoleUpdates.isEmpty());

			// The same hit that was ignored before mounting now counts, since the shooter is
			// seated, in range and on the named villager.
			XenoTechNetwork.INSTANCE.sendToServer(new ServerboundHitscanArrayPacket(List.of(hit(near.blockPosition(), near.getId(), new Vec3(3020.5, 64.5, 3000.5), null))));
			assertTrue(near.getHealth() < near.getMaxHealth());
		} finally {
			player.stopRiding();
			level.removeBlock(gun, false);
			level.removeBlock(farBlock, false);
			near.discard();
			far.discard();
		}
	}

	@Test
	void blockHitsGatherBreakProgressAndTheNextBatchSendsTheirHolesToTheClient() {
		ServerLevel level = TestProgram.get().level();
		ServerPlayer player = TestProgram.get().player();
		BlockPos pos = new BlockPos(3010, 64, 3000);
		level.setBlock(pos, Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		// The wool's destroy time is the total progress the bullets must gather before it breaks.
		float destroyTime = level.getBlockState(pos).getDestroySpeed(level, pos);
		List<ServerboundHitscanArrayPacket.SingleHitscanResult> oneHit = List.of(hit(pos, -1, new Vec3(3010.5, 65, 3000.5), Direction.UP));
		// Both hole lists are static and shared across tests, so they are emptied before counting.
		ClientboundBulletHoleArrayPacket.clientBulletHoles.clear();
		XenoTechCommon.pendingBulletHoleUpdates.clear();
		BlockPos gun = new BlockPos(3013, 64, 3000);
		TestProgram.mountGun(gun);

		XenoTechNetwork.INSTANCE.sendToServer(new ServerboundHitscanArrayPacket(oneHit));
		// mineMap holds an entry per player. After one hit its miningValue is the destroy time
		// less one bulletBlockDestroySpeed, the progress still missing, and the block still
		// stands.
		assertEquals(destroyTime - ServerboundHitscanArrayPacket.bulletBlockDestroySpeed, ServerboundHitscanArrayPacket.mineMap.get(player).miningValue, 1e-4);
		assertTrue(level.getBlockState(pos).is(Blocks.WHITE_WOOL));
		// The hole is queued on the server, not yet sent.
		assertEquals(1, XenoTechCommon.pendingBulletHoleUpdates.size());
		// Hits go on until the gathered progress reaches the block's destroy time; the last breaks it and leaves no hole.
		int hits = 1;
		// The same hit is fired until the wool is gone, and each shot is counted.
		while (level.getBlockState(pos).is(Blocks.WHITE_WOOL)) {
			XenoTechNetwork.INSTANCE.sendToServer(new ServerboundHitscanArrayPacket(oneHit));
			hits++;
		}
		player.stopRiding();
		level.removeBlock(gun, false);
		// Hits needed is the destroy time over the speed, rounded up. The 1e-4 keeps a float
		// quotient such as 4.00001, for an exact ratio like 1.0 over 0.25, from rounding up to 5.
		assertEquals((int) Math.ceil(destroyTime / ServerboundHitscanArrayPacket.bulletBlockDestroySpeed - 1e-4), hits);
		// Every hit except the breaking one queued a hole, so the count is one less than the hits.
		assertEquals(hits - 1, XenoTechCommon.pendingBulletHoleUpdates.size());

		// bulletHoleUpdatePeriod server ticks are enough for the queued holes to be drained from
		// the server queue and delivered into the client's list.
		for (int tick = 0; tick < XenoTechCommon.bulletHoleUpdatePeriod; tick++) {
			TestProgram.get().server().tickServer();
		}
		assertTrue(XenoTechCommon.pendingBulletHoleUpdates.isEmpty());
		assertEquals(hits - 1, ClientboundBulletHoleArrayPacket.clientBulletHoles.size());
		ClientboundBulletHoleArrayPacket.SingleBulletHole hole = ClientboundBulletHoleArrayPacket.clientBulletHoles.get(0);
		// The hole records the hit block, the UP face, the shooter's entity id and the y of the
		// hit location.
		assertEquals(pos, hole.pos);
		assertSame(Direction.UP, hole.facing);
		assertEquals(player.getId(), hole.playerId);
		assertEquals(65, hole.y);
	}

	@Test
	void theClientKeepsOnlyHolesOfItsOwnDimension() {
		// Cleared so the count below sees only what these two sends add.
		ClientboundBulletHoleArrayPacket.clientBulletHoles.clear();
		ClientboundBulletHoleArrayPacket.SingleBulletHole here = new ClientboundBulletHoleArrayPacket.SingleBulletHole();
		here.pos = new BlockPos(1, 2, 3);
		// holeNo is given a non-default value so its survival through the codec can be checked.
		// facing is left unset, and the final assertion expects null to come through.
		here.holeNo = 2;
		here.dim = "minecraft:overworld";
		ClientboundBulletHoleArrayPacket.SingleBulletHole nether = new ClientboundBulletHoleArrayPacket.SingleBulletHole();
		nether.pos = BlockPos.ZERO;
		nether.facing = Direction.EAST;
		nether.dim = "minecraft:the_nether";
		// The client's level is the overworld, so only the first hole of this batch is kept. The
		// nether hole also arrives alone in the single-hole payload and is dropped there too.
		PacketDistributor.sendToAllPlayers(new ClientboundBulletHoleArrayPacket(List.of(here, nether)));
		PacketDistributor.sendToAllPlayers(new ClientboundBulletHolePacket(nether));

		assertEquals(1, ClientboundBulletHoleArrayPacket.clientBulletHoles.size());
		ClientboundBulletHoleArrayPacket.SingleBulletHole kept = ClientboundBulletHoleArrayPacket.clientBulletHoles.get(0);
		assertEquals(here.pos, kept.pos);
		assertEquals(2, kept.holeNo);
		assertNull(kept.facing);
	}

	@Test
	void paperAndATargetMakeNamedBlueprintsAndNoPaperMakesNothing() {
		ServerLevel level = TestProgram.get().level();
		ServerPlayer player = TestProgram.get().player();
		BlockPos pos = new BlockPos(3020, 64, 3000);
		level.setBlock(pos, XenoBlocks.BLOCK_BLUEPRINTING_TABLE.get().defaultBlockState(), Block.UPDATE_ALL);
		BlueprintingTableBlockEntity table = (BlueprintingTableBlockEntity) level.getBlockEntity(pos);
		// The player stands one block up and two blocks south of the table's centre, near enough
		// to use it.
		player.setPos(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 2.5);
		// The blueprint payload carries no fields, so the player first uses the table to open it,
		// and the assertions then read the result from that same table.
		level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), Direction.UP, pos, false));
		ItemStack target = new ItemStack(XenoBlocks.ITEM_SHIP_TERMINAL.get());
		// Slot 0 holds the paper, slot 1 the item to copy, and slot 2 receives the blueprint.
		table.setItem(0, new ItemStack(Items.PAPER, 2));
		table.setItem(1, target);

		XenoTechNetwork.INSTANCE.sendToServer(new ServerboundCreateBlueprintsPacket());
		ItemStack blueprints = table.getItem(2);
		assertTrue(blueprints.is(XenoBlocks.ITEM_BLUEPRINTS.get()));
		// The blueprint is named after the target's display name with " Blueprints" appended. Its
		// custom data holds the target's registry id under Target.
		assertEquals(target.getHoverName().getString() + " Blueprints", blueprints.getHoverName().getString());
		assertEquals("xenotech:ship_terminal", XenoTechUtils.itemTag(blueprints).getString("Target"));
		// One of the two sheets of paper is used up.
		assertEquals(1, table.getItem(0).getCount());

		// With no paper and an empty output slot, a second send must produce nothing.
		table.setItem(0, ItemStack.EMPTY);
		table.setItem(2, ItemStack.EMPTY);
		XenoTechNetwork.INSTANCE.sendToServer(new ServerboundCreateBlueprintsPacket());
		assertTrue(table.getItem(2).isEmpty());
	}

	@Test
	void aRidingVillagerIsDismounted() {
		Villager villager = villagerAt(3030.5, 64, 3000.5);
		Villager vehicle = villagerAt(3030.5, 64, 3000.5);
		// The ride is forced so the villager has a vehicle to leave.
		assertTrue(villager.startRiding(vehicle, true));
		// Only a player within reach of the villager asks it.
		ServerPlayer player = TestProgram.get().player();
		// Ten blocks east of the villager the request is ignored and the ride continues.
		player.setPos(3040.5, 64, 3000.5);
		XenoTechNetwork.INSTANCE.sendToServer(new ServerboundDismountVillagerPacket(villager));
		assertSame(vehicle, villager.getVehicle());

		// Two blocks away the same request dismounts it.
		player.setPos(3032.5, 64, 3000.5);
		XenoTechNetwork.INSTANCE.sendToServer(new ServerboundDismountVillagerPacket(villager));
		assertNull(villager.getVehicle());
		villager.discard();
		vehicle.discard();
	}

	@Test
	void aReassemblyFailureOpensTheTerminalOnTheClientAndOtherCodesDoNot() {
		ServerPlayer player = TestProgram.get().player();
		Minecraft minecraft = Minecraft.getInstance();
		// Start with no screen so each null check shows that the payload opened nothing.
		minecraft.setScreen(null);
		// Any code other than TERMINAL_CODE_REASSEMBLY_FAILED, here the next value up, leaves the
		// screen closed.
		PacketDistributor.sendToPlayer(player, new ClientboundShipTerminalPacket(ClientboundShipTerminalPacket.TERMINAL_CODE_REASSEMBLY_FAILED + 1, "ignored"));
		assertNull(minecraft.screen);
		PacketDistributor.sendToPlayer(player, new ClientboundShipTerminalPacket(ClientboundShipTerminalPacket.TERMINAL_CODE_REASSEMBLY_FAILED, "The ship could not be rebuilt."));
		assertTrue(minecraft.screen instanceof TerminalScreen);
		minecraft.setScreen(null);
	}

	/**
	 * Creates the entity in the shared server level, places it and adds it to the world, which
	 * gives it the entity id the payloads refer to.
	 */
	private static <T extends Entity> T spawnAt(EntityType<T> type, double x, double y, double z) {
		ServerLevel level = TestProgram.get().level();
		T entity = type.create(level);
		entity.setPos(x, y, z);
		level.addFreshEntity(entity);
		return entity;
	}

	private static Villager villagerAt(double x, double y, double z) {
		return spawnAt(EntityType.VILLAGER, x, y, z);
	}

	private static DummyEntity shipAt(double x, double y, double z) {
		return spawnAt(DummyEntity.DUMMY_ENTITY, x, y, z);
	}

	@Test
	void aShipIsRenamedUpToSixtyCharacters() {
		DummyEntity ship = shipAt(3100.5, 64, 3000.5);
		// A name exactly SHIP_NAME_MAX_LENGTH characters long is accepted. Sending one character
		// more leaves the stored name at the sixty S's.
		String sixty = "S".repeat(ServerboundShipNamePacket.SHIP_NAME_MAX_LENGTH);
		XenoTechNetwork.INSTANCE.sendToServer(new ServerboundShipNamePacket(ship, sixty));
		assertEquals(sixty, ship.getShipName());
		XenoTechNetwork.INSTANCE.sendToServer(new ServerboundShipNamePacket(ship, sixty + "!"));
		assertEquals(sixty, ship.getShipName());
		ship.discard();
	}

	@Test
	void theVehicleDeltaIsAdjustedOnlyForAPlayerRidingTheShip() {
		ServerPlayer player = TestProgram.get().player();
		DummyEntity ship = shipAt(3110.5, 64, 3000.5);
		Vec3 delta = new Vec3(0.5, 0, 0.25);
		// The player is not riding the ship yet, so this request must leave its motion at zero and
		// its speedVectorIsPositive flag at true.
		XenoTechNetwork.INSTANCE.sendToServer(new ServerboundAdjustVehicleDeltaPacket(ship, delta, false, 7));
		assertEquals(Vec3.ZERO, ship.getDeltaMovement());
		assertTrue(ship.speedVectorIsPositive);

		assertTrue(player.startRiding(ship, true));
		try {
			// Once the player rides the ship, the delta is applied as sent and the flag follows
			// the false argument.
			XenoTechNetwork.INSTANCE.sendToServer(new ServerboundAdjustVehicleDeltaPacket(ship, delta, false, 7));
			assertEquals(delta, ship.getDeltaMovement());
			assertFalse(ship.speedVectorIsPositive);
		} finally {
			player.stopRiding();
			ship.discard();
		}
	}

	@Test
	void aCarriedPlayerIsMovedToTheShipPlusTheRequestedOffset() {
		ServerPlayer player = TestProgram.get().player();
		DummyEntity ship = shipAt(3120.5, 70, 3000.5);
		player.setPos(3000, 64, 3000);
		// The player is not among the ship's carried ids, so no move happens.
		XenoTechNetwork.INSTANCE.sendToServer(new ServerboundRequestRepositionPacket(ship, new Vec3(1, 2, -3)));
		assertEquals(new Vec3(3000, 64, 3000), player.position());

		// carried holds entity ids, and adding the player's id makes the request valid.
		ship.carried.add(player.getId());
		XenoTechNetwork.INSTANCE.sendToServer(new ServerboundRequestRepositionPacket(ship, new Vec3(1, 2, -3)));
		// The new position is the ship's position plus the offset: 3120.5 + 1, 70 + 2 and 3000.5 -
		// 3 give 3121.5, 72 and 2997.5.
		assertEquals(new Vec3(3121.5, 72, 2997.5), player.position());
		ship.discard();
	}

	@Test
	void aTaskListSentByAClientBesideItsPilotBecomesTheShipsList() {
		DummyEntity ship = shipAt(3130.5, 64, 3000.5);
		// The pilot sits at the ship's own position, so the distances below are the same measured
		// from either.
		Villager pilot = villagerAt(ship.getX(), ship.getY(), ship.getZ());
		pilot.startRiding(ship, true);
		TaskList list = new TaskList();
		// One periodic event with one forward action under it.
		TaskItem event = TaskItem.create(TaskElement.PERIODIC_EVENT, TaskList.PERIODIC_EVENT, TaskItemType.EVENT, null, null, List.of());
		list.getTaskItemsForEvent(event).add(TaskItem.create(TaskElement.FORWARD_ACTION, TaskList.FORWARD_ACTION, TaskItemType.ACTION, null, null, List.of()));
		CompoundTag sent = list.toNbt();
		// The serialised list the client sends, which the server's copy must later match exactly.
		assertEquals(2, sent.getCompound("PERIODIC_EVENT").getList("Actions", CompoundTag.TAG_COMPOUND).size());

		ServerPlayer player = TestProgram.get().player();
		// Ten blocks away the list is refused, and the ship's list stays empty.
		player.setPos(3140.5, 64, 3000.5);
		XenoTechNetwork.INSTANCE.sendToServer(new ServerboundTasklistPacket(ship, list));
		assertEquals(new CompoundTag(), ship.taskList.toNbt());

		// Two blocks away it is accepted, and the ship's list serialises to the same tag.
		player.setPos(3132.5, 64, 3000.5);
		XenoTechNetwork.INSTANCE.sendToServer(new ServerboundTasklistPacket(ship, list));
		assertEquals(sent, ship.taskList.toNbt());
		pilot.discard();
		ship.discard();
	}

	@Test
	void shipDataInOnePayloadIsAppliedToTheClientsCopy() {
		DummyEntity ship = shipAt(3140.5, 64, 3000.5);
		// A distinct uniqueId and name let the assertions tell whether the payload's bytes were
		// applied to the client copy.
		ship.uniqueId = 9_000_001L;
		ship.setShipName("Whole");
		DummyEntity clientShip = TestProgram.onClient(ship);

		// recordsToBytes packs the ship's records into one byte array, sent whole. The assertions
		// expect the id and the name among them.
		PacketDistributor.sendToPlayer(TestProgram.get().player(), new ClientboundShipDataPacket(ship.getId(), ship.uniqueId, ship.shipRenderableStorage.recordsToBytes(ship)));
		assertEquals(ship.uniqueId, clientShip.uniqueId);
		assertEquals("Whole", clientShip.getShipName());
		clientShip.discard();
		ship.discard();
	}

	@Test
	void shipDataPartsArrivingOutOfOrderAreJoinedOnceAllHaveArrived() {
		ServerPlayer player = TestProgram.get().player();
		DummyEntity ship = shipAt(3150.5, 64, 3000.5);
		ship.uniqueId = 9_000_002L;
		ship.setShipName("In three parts");
		DummyEntity clientShip = TestProgram.onClient(ship);
		byte[] data = ship.shipRenderableStorage.recordsToBytes(ship);
		// Integer division gives each of the first two parts a third, and the last part takes the
		// remainder; 100 bytes would split 33, 33 and 34.
		int third = data.length / 3;
		// A fresh series number from the shared counter keeps these parts apart from any other
		// series.
		int series = ClientboundMultipartShipDataPacket.seriesCounter.incrementAndGet();
		// Parts are numbered from 1, and only the last carries true to mark the end.
		ClientboundMultipartShipDataPacket first = new ClientboundMultipartShipDataPacket(ship.getId(), ship.uniqueId, Arrays.copyOfRange(data, 0, third), series, 1, false);
		ClientboundMultipartShipDataPacket second = new ClientboundMultipartShipDataPacket(ship.getId(), ship.uniqueId, Arrays.copyOfRange(data, third, 2 * third), series, 2, false);
		ClientboundMultipartShipDataPacket last = new ClientboundMultipartShipDataPacket(ship.getId(), ship.uniqueId, Arrays.copyOfRange(data, 2 * third, data.length), series, 3, true);

		// The parts are sent last, first, second. After two parts nothing is applied, and the
		// client's uniqueId stays -1.
		PacketDistributor.sendToPlayer(player, last);
		PacketDistributor.sendToPlayer(player, first);
		assertEquals(-1, clientShip.uniqueId);
		PacketDistributor.sendToPlayer(player, second);
		// Once the middle part arrives, all three are joined and applied.
		assertEquals(ship.uniqueId, clientShip.uniqueId);
		assertEquals("In three parts", clientShip.getShipName());
		clientShip.discard();
		ship.discard();
	}

	@Test
	void aGunMountGivesTheClientsSeatItsGunFromTheLevelOrFromTheCarriersBlock() {
		ClientLevel clientLevel = Minecraft.getInstance().level;
		BlockState gunState = XenoBlocks.BLOCK_MINIGUN.get().defaultBlockState();
		DummyEntity seat = shipAt(3160.5, 65, 3000.5);
		DummyEntity clientSeat = TestProgram.onClient(seat);

		BlockPos pos = new BlockPos(3160, 64, 3000);
		// The gun is set only in the client level, directly below the seat.
		clientLevel.setBlock(pos, gunState, Block.UPDATE_ALL);
		// With no carrier and false, the client finds the gun as the block entity at pos in its
		// own level.
		PacketDistributor.sendToAllPlayers(new ClientboundGunMountPacket(seat, null, pos, false));
		assertSame(clientLevel.getBlockEntity(pos), clientSeat.thisMountedGun);

		// On a ship the gun is the block entity of the carrier's block at the renderable's position.
		DummyEntity carrier = shipAt(3170.5, 64, 3000.5);
		DummyEntity clientCarrier = TestProgram.onClient(carrier);
		BlockPos onShip = new BlockPos(3171, 65, 3000);
		MinigunBlockEntity gun = new MinigunBlockEntity(onShip, gunState);
		RenderableBlock renderable = new RenderableBlock(clientCarrier, onShip, gunState, gun, -1, -1);
		// The renderable's tempBlockEntity is the gun the client is expected to find.
		renderable.tempBlockEntity = gun;
		clientCarrier.renderables.add(renderable);
		// With the carrier and true, pos is read as a position on the carrier. The gun found there
		// also gets the client carrier as its carrier.
		PacketDistributor.sendToAllPlayers(new ClientboundGunMountPacket(seat, carrier, onShip, true));
		assertSame(gun, clientSeat.thisMountedGun);
		assertSame(clientCarrier, gun.carrier);

		// Client and server copies are discarded separately.
		clientLevel.removeBlock(pos, false);
		for (DummyEntity dummy : List.of(clientSeat, clientCarrier, seat, carrier)) {
			dummy.discard();
		}
	}

	@Test
	void aCarriedBlockEntitysDataReachesTheClientsRenderableAndItsBlockEntity() {
		ClientLevel clientLevel = Minecraft.getInstance().level;
		BlockState gunState = XenoBlocks.BLOCK_MINIGUN.get().defaultBlockState();
		DummyEntity ship = shipAt(3180.5, 64, 3000.5);
		DummyEntity seat = shipAt(3181.5, 65, 3000.5);
		DummyEntity clientShip = TestProgram.onClient(ship);
		DummyEntity clientSeat = TestProgram.onClient(seat);
		BlockPos onShip = new BlockPos(3181, 65, 3000);
		MinigunBlockEntity gun = new MinigunBlockEntity(onShip, gunState);
		gun.setLevel(clientLevel);
		RenderableBlock renderable = new RenderableBlock(clientShip, onShip, gunState, gun, -1, -1);
		renderable.tempBlockEntity = gun;
		clientShip.renderables.add(renderable);

		CompoundTag tag = new CompoundTag();
		// MountedTo holds the server seat's entity id.
		tag.putInt("MountedTo", seat.getId());
		PacketDistributor.sendToAllPlayers(new ClientboundBlockEntitySyncPacket(ship, onShip, tag));
		assertEquals(tag, renderable.tag);
		// The id resolves to the client seat, so the copy made by onClient shares the server
		// entity's id.
		assertSame(clientSeat, gun.mountedTo);
		for (DummyEntity dummy : List.of(clientShip, clientSeat, ship, seat)) {
			dummy.discard();
		}
	}

	/** A door block of the test's own, as the game holds none that the mod names. */
	private static final DoorBlock DOOR = Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath("test", "door"),
			new DoorBlock(new BlockSetType(null, null, null, null), BlockBehaviour.Properties.of()));

	/** Both halves of a closed door on the ship, lower half at pos. */
	private static void addDoor(DummyEntity ship, BlockPos pos) {
		// The lower half in its default state, which the first check reads as not open.
		BlockState lower = DOOR.defaultBlockState();
		ship.renderables.add(new RenderableBlock(ship, pos, lower, null, -1, -1));
		// The upper half sits one block up and differs from the lower half only in HALF.
		ship.renderables.add(new RenderableBlock(ship, pos.above(), lower.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), null, -1, -1));
	}

	@Test
	void aDoorOnAShipWithinReachOpensBothHalvesOnTheServerAndTheClient() {
		DummyEntity ship = shipAt(3190.5, 64, 3000.5);
		DummyEntity clientShip = TestProgram.onClient(ship);
		BlockPos pos = new BlockPos(3191, 64, 3001);
		// Matching doors go on both copies, since the open state must change on each.
		addDoor(ship, pos);
		addDoor(clientShip, pos);
		ServerPlayer player = TestProgram.get().player();
		// Out of reach the door stays shut; beside it, it opens.
		player.setPos(3199.5, 64, 3001.5);
		XenoTechNetwork.INSTANCE.sendToServer(new ServerboundRenderableInteractPacket(ship, pos));
		// Index 0 is the lower half, which addDoor adds first.
		assertFalse(ship.renderables.get(0).state.getValue(DoorBlock.OPEN));

		// Two blocks east of the door.
		player.setPos(3193.5, 64, 3001.5);
		XenoTechNetwork.INSTANCE.sendToServer(new ServerboundRenderableInteractPacket(ship, pos));
		for (DummyEntity side : List.of(ship, clientShip)) {
			// Opening changes the states in place, so neither side gains or loses a renderable.
			assertEquals(2, side.renderables.size());
			for (RenderableBlock half : side.renderables) {
				assertTrue(half.state.getValue(DoorBlock.OPEN), half.pos + " on " + side.level());
			}
		}
		clientShip.discard();
		ship.discard();
	}
}
