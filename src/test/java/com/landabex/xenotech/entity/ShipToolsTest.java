/*
 * Checks what a ship's on-board tools do to the world while the ship sails or just ticks: the
 * drill, buzzsaw and harvester breaking blocks, cargo moving to and from a nearby chest,
 * projectiles being killed, a manipulator being ticked, integrated guns being switched on, and a
 * minigun seat being mounted and left. Each test builds a boat through buildBoat, which sends the
 * construct command through the server's packet handler, then drives it with further commands and
 * calls to tickServer. The level and player are shared by every test, so each test works at its
 * own x and discards its ship at the end. Static tuning fields on DummyEntity are changed inside
 * try blocks and set back in finally, so a failing test does not leave them changed for the
 * others.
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
import com.landabex.xenotech.block.IntegratedGunBlock;
import com.landabex.xenotech.block.MountedGunBlock;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket.TerminalCommand;
import com.landabex.xenotech.world.level.block.entity.ManipulatorBlockEntity;
import com.landabex.xenotech.world.level.block.entity.MinigunBlockEntity;
import com.landabex.xenotech.world.level.block.entity.MountedGunBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * Each test builds its own boat on a long strip of water, away from the others: a terminal facing
 * north (so the boat goes south, +z), wool north and south of it, a sail above, a rudder at the
 * stern, and the block under test east of the south wool. What the tools meet is placed after
 * the boat is built, so the scan does not take it on board.
 */
class ShipToolsTest {

	/**
	 * One server level and one player are shared by every test here; the tests keep apart by using
	 * a different x each.
	 */
	private static final ServerLevel level = TestProgram.get().level();
	private static final ServerPlayer player = TestProgram.get().player();
	/**
	 * The factory returns null, so this type can't spawn arrows by itself; arrow() builds them
	 * directly and uses this type only for its key and its 0.5 by 0.5 box.
	 */
	private static final EntityType<Projectile> ARROW = EntityType.Builder.<Projectile>of((type, level) -> null, MobCategory.MISC).sized(0.5F, 0.5F).build("arrow");

	/**
	 * Returns the first live DummyEntity whose starting terminal is this one and whose uniqueId is
	 * not -1, or fails the test. For example, x = 5000 lays water at y 63 over x 4997..5003 and z
	 * 497..520, which leaves room for the five blocks that sail() covers.
	 */
	private static DummyEntity buildBoat(int x, BlockState tool) {
		BlockPos terminal = new BlockPos(x, 64, 500);
		for (int dx = -3; dx <= 3; dx++) {
			for (int dz = -3; dz <= 20; dz++) {
				level.setBlock(new BlockPos(x + dx, 63, 500 + dz), Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
			}
		}
		level.setBlock(terminal, XenoBlocks.BLOCK_SHIP_TERMINAL.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH), Block.UPDATE_ALL);
		level.setBlock(terminal.north(), Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.south(), Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.south().south(), XenoBlocks.BLOCK_BOAT_RUDDER.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.above(), XenoBlocks.BLOCK_WHITE_SAIL.get().defaultBlockState(), Block.UPDATE_ALL);
		// The tool is set before the construct command so that the scan takes it on board.
		level.setBlock(toolPos(x), tool, Block.UPDATE_ALL);
		// There is no ship yet, so no dummy is passed.
		command(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal);
		for (DummyEntity d : DummyEntity.getAllDummies(level)) {
			// A removed dummy from an earlier build at the same terminal is skipped.
			if (!d.isRemoved() && d.startingTerminalPos.equals(terminal) && d.uniqueId != -1) {
				return d;
			}
		}
		throw new AssertionError("no boat built at " + terminal);
	}

	private static BlockPos toolPos(int x) {
		// The terminal is at (x, 64, 500) and the south wool at (x, 64, 501), so the tool sits one
		// block east of that wool.
		return new BlockPos(x + 1, 64, 501);
	}

	private static void command(TerminalCommand command, DummyEntity dummy, BlockPos terminal) {
		// Runs the server-side handler directly with the player's connection, as if the client had
		// sent the command.
		new ServerboundTerminalSelectionPacket(command, dummy, terminal).handle(player.connection);
	}

	private static void ticks(int count) {
		for (int i = 0; i < count; i++) {
			TestProgram.get().server().tickServer();
		}
	}

	/** Sails forward until the boat has gone the given blocks south. */
	private static void sail(DummyEntity ship, double blocks) {
		double startZ = ship.getZ();
		command(TerminalCommand.SHIP_FORWARD, ship, ship.startingTerminalPos);
		// Stops as soon as the boat has gone far enough, and gives up after 4000 ticks; the
		// assertion below then reports a boat that never moved.
		for (int i = 0; i < 4000 && ship.getZ() - startZ < blocks; i++) {
			ticks(1);
		}
		assertTrue(ship.getZ() - startZ >= blocks, "the boat did not sail");
		// The brake command is sent only after the distance is reached, so the tool has already
		// passed everything that was placed in front of it.
		command(TerminalCommand.SHIP_WANT_TO_BRAKE, ship, ship.startingTerminalPos);
	}

	private static BlockState drillFacingSouth() {
		// The drill faces south, which is the way the boat sails.
		return XenoBlocks.BLOCK_MINING_DRILL.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.SOUTH);
	}

	@Test
	void anEnabledDrillOnAMovingShipBreaksTheStoneInFrontButNotBedrock() {
		DummyEntity ship = buildBoat(5000, drillFacingSouth());
		BlockPos drill = toolPos(5000);
		// north(-2) is two blocks south: the stone is at z 503 and the bedrock at z 505, both
		// within the five blocks sailed.
		level.setBlock(drill.north(-2), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(drill.north(-4), Blocks.BEDROCK.defaultBlockState(), Block.UPDATE_ALL);
		command(TerminalCommand.SHIP_ENABLE_DRILL, ship, ship.startingTerminalPos);

		sail(ship, 5);

		assertTrue(level.getBlockState(drill.north(-2)).isAir());
		assertTrue(level.getBlockState(drill.north(-4)).is(Blocks.BEDROCK));
		ship.discard();
	}

	@Test
	void aDrillLeavesLogsWhenItMayNotMineAxeBlocks() {
		DummyEntity ship = buildBoat(5040, drillFacingSouth());
		BlockPos drill = toolPos(5040);
		level.setBlock(drill.north(-2), Blocks.OAK_LOG.defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(drill.north(-4), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
		command(TerminalCommand.SHIP_ENABLE_DRILL, ship, ship.startingTerminalPos);
		// Setting this static flag affects every ship, so it is set back to true in finally.
		DummyEntity.drillCanMineAxeBlocks = false;
		try {
			sail(ship, 5);
		} finally {
			DummyEntity.drillCanMineAxeBlocks = true;
		}

		assertTrue(level.getBlockState(drill.north(-2)).is(Blocks.OAK_LOG));
		// The stone beyond the log is mined, which shows the drill kept working and only skipped
		// the log.
		assertTrue(level.getBlockState(drill.north(-4)).isAir());
		ship.discard();
	}

	@Test
	void theBuzzsawCutsATreeAndStopsAtTheLeafLimitLeavingPlacedLeaves() {
		DummyEntity ship = buildBoat(5080, XenoBlocks.BLOCK_BUZZSAW.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.SOUTH));
		// The trunk is one block south of the saw, at z 502.
		BlockPos trunk = toolPos(5080).south();
		for (int y = 0; y < 4; y++) {
			level.setBlock(trunk.above(y), Blocks.OAK_LOG.defaultBlockState(), Block.UPDATE_ALL);
		}
		int leaves = 0;
		for (int dx = -2; dx <= 2; dx++) {
			for (int dz = -2; dz <= 2; dz++) {
				for (int y = 2; y <= 3; y++) {
					// The trunk column is skipped, so each leaf layer holds 5 × 5 − 1 = 24 leaves,
					// giving 48 over the two layers.
					if (dx != 0 || dz != 0) {
						level.setBlock(trunk.east(dx).north(-dz).above(y), Blocks.OAK_LEAVES.defaultBlockState(), Block.UPDATE_ALL);
						leaves++;
					}
				}
			}
		}
		BlockState placed = Blocks.OAK_LEAVES.defaultBlockState().setValue(LeavesBlock.PERSISTENT, true);
		// The persistent leaf sits on the trunk's east side at height 1, below the generated leaf
		// layers.
		level.setBlock(trunk.east().above(), placed, Block.UPDATE_ALL);
		command(TerminalCommand.SHIP_ENABLE_BUZZSAW, ship, ship.startingTerminalPos);
		int limit = DummyEntity.MAX_LEAF_DESTROY_SIZE;
		// With the limit at 10, 48 − 10 = 38 generated leaves should remain; the old value is
		// restored in finally.
		DummyEntity.MAX_LEAF_DESTROY_SIZE = 10;
		try {
			// The ship does not sail here; the saw works while it stays in place.
			ticks(3);
		} finally {
			DummyEntity.MAX_LEAF_DESTROY_SIZE = limit;
		}

		int left = 0;
		for (int dx = -2; dx <= 2; dx++) {
			for (int dz = -2; dz <= 2; dz++) {
				for (int y = 0; y < 4; y++) {
					BlockState state = level.getBlockState(trunk.east(dx).north(-dz).above(y));
					assertFalse(state.is(Blocks.OAK_LOG), "log left at " + dx + "," + y + "," + dz);
					// The persistent leaf is left out by comparing states, because only its state
					// has PERSISTENT set.
					if (state.is(Blocks.OAK_LEAVES) && state != placed) {
						left++;
					}
				}
			}
		}
		assertEquals(leaves - 10, left);
		assertSame(placed, level.getBlockState(trunk.east().above()));
		ship.discard();
	}

	@Test
	void theHarvesterOnAMovingShipBreaksOnlyTheGrownCropsItPasses() {
		DummyEntity ship = buildBoat(5240, XenoBlocks.BLOCK_COMBINE_HARVESTER.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.SOUTH));
		BlockPos harvester = toolPos(5240);
		// Grown wheat (age 7) is at z 503 and young wheat (age 3) at z 504; both lie in the path.
		level.setBlock(harvester.north(-2), Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 7), Block.UPDATE_ALL);
		level.setBlock(harvester.north(-3), Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 3), Block.UPDATE_ALL);

		sail(ship, 5);

		assertTrue(level.getBlockState(harvester.north(-2)).isAir());
		assertEquals(3, level.getBlockState(harvester.north(-3)).getValue(CropBlock.AGE));
		ship.discard();
	}

	@Test
	void cargoGoesIntoAChestNearTheShipAndBackButNotIntoOneTooFar() {
		BlockState table = XenoBlocks.BLOCK_AUTOCRAFTING_TABLE.get().defaultBlockState();
		int x = 5280;
		// The table is placed and filled with coal before the boat is built, so the coal is
		// already in it when the scan takes it on board.
		level.setBlock(toolPos(x), table, Block.UPDATE_ALL);
		((Container) level.getBlockEntity(toolPos(x))).setItem(3, new ItemStack(Items.COAL, 5));
		DummyEntity ship = buildBoat(x, table);
		// The near table is exactly unloadIntoChestDistanceMultiplier blocks east of the on-board
		// table, and the far one is two blocks further.
		BlockPos near = toolPos(x).east(DummyEntity.unloadIntoChestDistanceMultiplier);
		BlockPos far = toolPos(x).east(DummyEntity.unloadIntoChestDistanceMultiplier + 2);
		level.setBlock(near, table, Block.UPDATE_ALL);
		level.setBlock(far, table, Block.UPDATE_ALL);
		ticks(1);
		// The on-board container is looked up by the tool's original world position and read after
		// one tick.
		Container onboard = (Container) ship.fixedInitialPosRenderableLookup.get(toolPos(x)).tempBlockEntity;

		// All 5 coal go to the near table; the far table stays empty, and loading then takes all 5
		// back.
		assertEquals(5, ship.unloadCargoIntoChest(""));
		assertTrue(onboard.isEmpty());
		assertEquals(5, count((Container) level.getBlockEntity(near)));
		assertTrue(((Container) level.getBlockEntity(far)).isEmpty());

		assertEquals(5, ship.loadCargoFromChest(""));
		assertEquals(5, count(onboard));
		assertTrue(((Container) level.getBlockEntity(near)).isEmpty());
		ship.discard();
	}

	private static int count(Container container) {
		int count = 0;
		for (int slot = 0; slot < container.getContainerSize(); slot++) {
			// Only coal is counted; other items in any slot add nothing.
			count += container.getItem(slot).is(Items.COAL) ? container.getItem(slot).getCount() : 0;
		}
		return count;
	}

	@Test
	void withAutoKillTheShipKillsNearbyProjectilesThatNoPlayerShot() {
		DummyEntity ship = buildBoat(5320, Blocks.WHITE_WOOL.defaultBlockState());
		// Both arrows start at the same spot one block east of the tool; only the second has a
		// player as its owner.
		Projectile npcArrow = arrow(toolPos(5320).east());
		Projectile playerArrow = arrow(toolPos(5320).east());
		playerArrow.setOwner(player);
		DummyEntity.autoKillAllNpcProjectiles = true;
		try {
			ticks(1);
		} finally {
			// The flag is set back to false in finally, so other tests' ships leave projectiles
			// alone.
			DummyEntity.autoKillAllNpcProjectiles = false;
		}

		assertTrue(npcArrow.isRemoved());
		assertFalse(playerArrow.isRemoved());
		// The player's arrow survives the tick, so it is removed here by hand.
		playerArrow.discard();
		ship.discard();
	}

	private static Projectile arrow(BlockPos pos) {
		// The overrides are empty: these arrows need no synced data and are never saved.
		Projectile arrow = new Projectile(ARROW, level) {
			@Override
			protected void defineSynchedData(SynchedEntityData.Builder builder) {
			}

			@Override
			protected void readAdditionalSaveData(CompoundTag tag) {
			}

			@Override
			protected void addAdditionalSaveData(CompoundTag tag) {
			}
		};
		// The arrow is placed at the centre of the block and has no gravity, so it stays where the
		// ship can reach it during the tick.
		arrow.setPos(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
		arrow.setNoGravity(true);
		level.addFreshEntity(arrow);
		return arrow;
	}

	@Test
	void aManipulatorOnBoardActsWhileTheShipTicks() {
		DummyEntity ship = buildBoat(5120, XenoBlocks.BLOCK_MANIPULATOR.get().defaultBlockState());
		// Two ticks give the ship time to tick its on-board blocks.
		ticks(2);

		RenderableBlock manipulator = ship.fixedInitialPosRenderableLookup.get(toolPos(5120));
		assertTrue(manipulator.tempBlockEntity instanceof ManipulatorBlockEntity);
		// Unpowered, it acts only because the ship ticks it: its fake player is made on the first use.
		assertTrue(ManipulatorBlockEntity.fakePlayerHolders.contains(manipulator.tempBlockEntity));
		ship.discard();
	}

	@Test
	void enablingWeaponsTurnsTheIntegratedGunsActive() {
		DummyEntity ship = buildBoat(5160, XenoBlocks.BLOCK_INTEGRATED_MINIGUN.get().defaultBlockState());
		ticks(1);
		// After one tick the only gun on board has one weapon assignment.
		assertEquals(1, ship.weaponAssignments.size());
		RenderableBlock gun = ship.weaponAssignments.get(0).renderable;
		assertFalse(gun.state.getValue(IntegratedGunBlock.ACTIVE));

		command(TerminalCommand.SHIP_ENABLE_WEAPONS, ship, ship.startingTerminalPos);

		// The check comes straight after the command with no tick in between, so enabling weapons
		// changes the gun's state at once.
		assertTrue(gun.state.getValue(IntegratedGunBlock.ACTIVE));
		ship.discard();
	}

	@Test
	void aPlayerMountsAMinigunOnASeatAndDismountingResetsTheGun() {
		// No boat is built here; the gun is placed on its own.
		BlockPos pos = new BlockPos(5200, 64, 500);
		level.setBlock(pos, XenoBlocks.BLOCK_MINIGUN.get().defaultBlockState(), Block.UPDATE_ALL);
		MountedGunBlockEntity gun = (MountedGunBlockEntity) level.getBlockEntity(pos);
		Vec3 standing = player.position();
		// The player is put one block south of the gun, facing north (yaw 180), before using it.
		player.moveTo(pos.getX() + 0.5, 64, pos.getZ() + 1.5, 180, 0);

		level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), Direction.SOUTH, pos, false));

		DummyEntity seat = player.getVehicle() instanceof DummyEntity d ? d : null;
		assertNotNull(seat);
		// The seat must be registered in the level, not just attached as the player's vehicle.
		assertSame(seat, level.getEntity(seat.getId()));
		assertSame(gun, seat.thisMountedGun);
		assertTrue(level.getBlockState(pos).getValue(MountedGunBlock.MOUNTED));
		// A chunk read from disk loads its gun before the gun has a level, and the saved seat id is
		// of the run that saved it.
		MountedGunBlockEntity loaded = new MinigunBlockEntity(pos, level.getBlockState(pos));
		loaded.loadWithComponents(gun.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
		assertNull(loaded.mountedTo);

		player.stopRiding();
		// The player's earlier position is restored so the shared player is back where the other
		// tests expect it.
		player.moveTo(standing.x, standing.y, standing.z, 0, 0);

		assertTrue(seat.isRemoved());
		assertFalse(level.getBlockState(pos).getValue(MountedGunBlock.MOUNTED));
		assertEquals(null, gun.mountedTo);
	}
}
