/*
 * Checks that the projectile collision mixin kills a projectile at a point that lies inside a
 * turned ship's block but spares one at the mirrored point. The test builds a small boat, turns it
 * 30 degrees and ticks once. It then works out the bow block's corner in world space, rotated both
 * ways, and drops a fresh projectile at each point. Each projectile is run through the mixin's
 * private adjustSuperTick by reflection, and its removal counts as a kill.
 */
package com.landabex.xenotech.mixins;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket.TerminalCommand;

import java.awt.geom.Point2D;
import java.lang.reflect.Method;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ProjectileCollisionMixinTest {
	private static final ServerLevel level = TestProgram.get().level();

	/**
	 * Ticks a projectile at pos as the game does once the mixin is applied (the stand-in applies none):
	 * the projectile's tick calls the redirect in place of Entity.tick. An item's type gives it a
	 * registered key and a small box. True when the ship killed it.
	 */
	private static boolean killedAt(Vec3 pos) throws Exception {
		// The empty overrides give a concrete projectile that is only positioned and is never
		// added to the level.
		ProjectileCollisionMixin projectile = new ProjectileCollisionMixin(EntityType.ITEM, level) {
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
		projectile.setPos(pos);
		// The method is private, so it is reached by reflection.
		Method tick = ProjectileCollisionMixin.class.getDeclaredMethod("adjustSuperTick", Entity.class);
		tick.setAccessible(true);
		// The projectile is passed both as the receiver and as the Entity argument that the
		// redirect stands in for.
		tick.invoke(projectile, projectile);
		return projectile.isRemoved();
	}

	@Test
	void aTurnedShipStopsAProjectileAtABlocksTurnedCornerAndNotAtTheMirroredOne() throws Exception {
		// The coordinates are far from the other tests' builds; the water is a 5 by 7 patch under
		// the boat.
		BlockPos terminal = new BlockPos(19010, 64, 19010);
		for (int dx = -2; dx <= 2; dx++) {
			for (int dz = -3; dz <= 3; dz++) {
				level.setBlock(new BlockPos(19010 + dx, 63, 19010 + dz), Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
			}
		}
		level.setBlock(terminal, XenoBlocks.BLOCK_SHIP_TERMINAL.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH), Block.UPDATE_ALL);
		level.setBlock(terminal.north(), Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.south(), Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.south().south(), XenoBlocks.BLOCK_BOAT_RUDDER.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.above(), XenoBlocks.BLOCK_WHITE_SAIL.get().defaultBlockState(), Block.UPDATE_ALL);
		new ServerboundTerminalSelectionPacket(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal).handle(TestProgram.get().player().connection);
		// Takes the first live ship started from this terminal; if none was built, orElseThrow
		// fails the test.
		DummyEntity ship = DummyEntity.getAllDummies(level).stream().filter(d -> !d.isRemoved() && d.startingTerminalPos.equals(terminal)).findFirst().orElseThrow();
		// Turns the ship 30 degrees and ticks once before any positions are read.
		ship.setYRot(ship.getYRot() + 30);
		TestProgram.get().server().tickServer();

		// The bow's north-east corner, 0.5 east and 0.5 north of its centre, pushed out a little and
		// turned as the ship's blocks are turned, then the other way.
		Vec3 bow = XenoTechUtils.getRotPosForRenderable(ship, ship.fixedInitialPosRenderableLookup.get(terminal.north())).add(0.5, 0.4, 0.5);
		// The 0.575 offsets put the test point 0.075 beyond the block's half-width on the east and
		// north sides before rotating.
		Point2D.Double turned = XenoTechUtils.rotate2D(0.575, -0.575, ship.getYRotDiff(), new Point2D.Double(bow.x, bow.z));
		// The same offset is rotated by the opposite angle, giving a point that lies outside the
		// turned block.
		Point2D.Double mirrored = XenoTechUtils.rotate2D(0.575, -0.575, -ship.getYRotDiff(), new Point2D.Double(bow.x, bow.z));
		boolean hitsTurned = killedAt(new Vec3(turned.x, bow.y, turned.y));
		boolean hitsMirrored = killedAt(new Vec3(mirrored.x, bow.y, mirrored.y));
		// The ship is discarded before the assertions, so a failed check still leaves no ship in
		// the shared level.
		ship.discard();
		assertTrue(hitsTurned);
		assertFalse(hitsMirrored);
	}
}
