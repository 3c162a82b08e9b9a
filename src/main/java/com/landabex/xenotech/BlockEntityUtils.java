/*
 * Keeps a live block entity attached to a RenderableBlock, a block carried by a DummyEntity, at
 * the rotated block position it currently stands for. populateBlockEntity is the entry point: it
 * moves an entity the renderable already holds, reuses one already in the chunk, or builds a new
 * one from the saved tag. Each entity it takes up from the chunk or builds passes through
 * enrichMountedGunEntities, which links gun block entities back to the renderable and its
 * DummyEntity. stillValidBlockEntity is a separate reach check for a player.
 */
package com.landabex.xenotech;

import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.RenderableBlock;
import com.landabex.xenotech.world.level.block.entity.IntegratedGunBlockEntity;
import com.landabex.xenotech.world.level.block.entity.ManipulatorBlockEntity;
import com.landabex.xenotech.world.level.block.entity.MountedGunBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BlockEntityUtils {
	public static final Logger LOGGER = LogManager.getLogger();

	/**
	 * True only when the entity has a level, that level still holds this same instance at its
	 * position, and the player is close enough.
	 */
	static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player, int requiredRange) {
		Level level = blockEntity.getLevel();
      BlockPos blockpos = blockEntity.getBlockPos();
      if (level == null) {
      	LOGGER.debug("failed due to level check");
        return false;
      } else if (level.getBlockEntity(blockpos) != blockEntity) {
      	LOGGER.debug("failed due to BE check");
      	return false;
      } else {
      	LOGGER.debug("failed due to distance check");
        // Squared distances avoid a square root, and the 0.5 offsets aim at the block's centre;
        // with requiredRange 8 a player up to 8 blocks from the centre (64 squared) passes.
        return player.distanceToSqr((double)blockpos.getX() + 0.5D, (double)blockpos.getY() + 0.5D, (double)blockpos.getZ() + 0.5D) <= requiredRange * requiredRange;
      }
	}
	
	/**
	 * The level is set on every call, but position and endpoints change only when the target
	 * moved. The block state is refreshed on every call, so a pure turn of the parent still
	 * updates it; renderable.parent must be a DummyEntity or the cast throws.
	 */
	private static void relocateBlockEntity(RenderableBlock renderable, Level level, BlockPos blockRotPos) {
		renderable.tempBlockEntity.setLevel(level);
		if (!renderable.tempBlockEntity.worldPosition.equals(blockRotPos)) {
			LOGGER.trace("update tempBlockEntity to new position: " + blockRotPos + " for entity=" + renderable.tempBlockEntity.getClass().getSimpleName() + " from old position: " + renderable.tempBlockEntity.worldPosition);
			

			boolean updateChunkData = false;
			if (updateChunkData) {
				final LevelChunk oldChunk = level.getChunkAt(renderable.tempBlockEntity.worldPosition);
				if (oldChunk.getBlockEntities().get(renderable.tempBlockEntity.worldPosition) == renderable.tempBlockEntity) {
					oldChunk.getBlockEntities().remove(renderable.tempBlockEntity.worldPosition);
				}
			}
			// The old position is saved before being overwritten so a manipulator can shift its
			// endpoints from old to new.
			BlockPos oldPos = renderable.tempBlockEntity.worldPosition;
			renderable.tempBlockEntity.worldPosition = blockRotPos;
			
			if (renderable.tempBlockEntity instanceof ManipulatorBlockEntity manip) {
				manip.updateEndpoints(oldPos, blockRotPos);
			}
			
			if (updateChunkData) {
				LevelChunk newChunk = level.getChunkAt(blockRotPos);
				newChunk.getBlockEntities().put(blockRotPos, renderable.tempBlockEntity);
			}
		}
		BlockState rotated = XenoTechUtils.getRotatedBlockState((DummyEntity) renderable.parent, renderable);
		if (renderable.tempBlockEntity instanceof HopperBlockEntity entity) {
		}
		renderable.tempBlockEntity.setBlockState(rotated);
	}
	
	/**
	 * Does nothing unless the block is an EntityBlock and the chunk is found; a renderable's
	 * entity is built once and afterwards only moved.
	 */
	public static void populateBlockEntity(RenderableBlock renderable, Level level, BlockPos blockRotPos) {
		if (renderable.state.getBlock() instanceof EntityBlock entityBlock) {
			LevelChunk chunk = level.getChunkAt(blockRotPos);
			if (chunk != null) {
				if (renderable.tempBlockEntity != null) {
					relocateBlockEntity(renderable, level, blockRotPos);
					if (renderable.tempBlockEntity.isRemoved()) {
						LOGGER.debug("tempBlockEntity state was set to Removed! " + renderable.tempBlockEntity);
					}
					// Relocation may follow a removal, so the removed flag is reset on every call
					// to keep using the same instance.
					renderable.tempBlockEntity.clearRemoved();
				}
				else {
					BlockEntity tempEntity = null;
					{
						// CHECK only looks up an entity already in the chunk and does not ask the
						// chunk to create one.
						BlockEntity existingBlockEntity = chunk.getBlockEntity(blockRotPos, LevelChunk.EntityCreationType.CHECK);
						if (existingBlockEntity == null) {
							LOGGER.trace("existingBlockEntity is null");
							BlockState rotated = XenoTechUtils.getRotatedBlockState((DummyEntity) renderable.parent, renderable);
							tempEntity = entityBlock.newBlockEntity(blockRotPos, rotated);
							// If the block yields no entity, tempBlockEntity stays null and the
							// next call tries again.
							if (tempEntity != null) {
								LOGGER.debug("made new BE at " + blockRotPos + " of class=" + tempEntity.getClass().getSimpleName() + " for dummy=" + renderable.parent);
								tempEntity.setLevel(level);
								try {
									// A tag that fails to load is logged, and the entity is still
									// linked and stored.
									tempEntity.loadWithComponents(renderable.tag, level.registryAccess());
								}
								catch (Exception ex) {
									LOGGER.error("Error while loading block entity=" + tempEntity, ex);
								}
								enrichMountedGunEntities(tempEntity, renderable);
								tempEntity.clearRemoved();
								LOGGER.debug("newlyAdded BE=" + tempEntity + " from tag=" + renderable.tag);
								renderable.tempBlockEntity = tempEntity;
							}
						}
						else {
							existingBlockEntity.clearRemoved();
							enrichMountedGunEntities(existingBlockEntity, renderable);
							renderable.tempBlockEntity = existingBlockEntity;
						}
					}
				}
			}
		}
	}

	/**
	 * Both instanceof tests are independent, so an entity of both types gets both links. An
	 * integrated gun only registers when the parent is a DummyEntity, and its barrel spin starts
	 * at zero.
	 */
	private static void enrichMountedGunEntities(BlockEntity blockEntity, RenderableBlock renderable) {
		if (blockEntity instanceof MountedGunBlockEntity mgb) {
			mgb.renderable = renderable;
		}
		if (blockEntity instanceof IntegratedGunBlockEntity igb) {
			if (renderable.parent instanceof DummyEntity d) {
				DummyEntity.IntegratedWeaponInfo iwi = new DummyEntity.IntegratedWeaponInfo();
				iwi.blockEntity = igb;
				iwi.renderablePos = renderable.pos;
				iwi.renderable = renderable;
				iwi.blockEntity.mountedTo = d;
				iwi.blockEntity.carrier = d;
				
				iwi.blockEntity.barrelRotation = 0.0f;
				iwi.blockEntity.barrelRotationSpeed = 0.0f;
				// Only an add that reports a change assigns the weapon, taking the first free of
				// two slots; with two already filled it is registered but unassigned.
				if (d.integratedWeapons.add(iwi)) {
					LOGGER.debug("Add new integrated weapon: " + iwi);
					if (d.weaponAssignments.size() == 0) {
						d.weaponAssignments.add(iwi);
						LOGGER.debug("Assigned weapon 1: " + iwi);
					}
					else if (d.weaponAssignments.size() == 1) {
						d.weaponAssignments.add(iwi);
						LOGGER.debug("Assigned weapon 2: " + iwi);
					}
				}
			}
		}
	}
}
