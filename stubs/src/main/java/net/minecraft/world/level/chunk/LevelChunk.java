// Stand-in for Minecraft's LevelChunk: only the members this mod calls. One 16x16 column of a level:
// block states (air where unset) and block entities by position.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk {
	private final Level level;
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

	public LevelChunk(Level level) {
		this.level = level;
	}

	public Level getLevel() {
		return level;
	}

	public BlockState getBlockState(BlockPos pos) {
		BlockState state = states.get(pos);
		return state != null ? state : Blocks.AIR.defaultBlockState();
	}

	/** The positions that hold something other than air. */
	public Map<BlockPos, BlockState> getStates() {
		return states;
	}

	public Map<BlockPos, BlockEntity> getBlockEntities() {
		return blockEntities;
	}

	/** IMMEDIATE makes the block entity the state asks for when none is there; CHECK only looks. */
	public BlockEntity getBlockEntity(BlockPos pos, EntityCreationType creationType) {
		BlockEntity blockEntity = blockEntities.get(pos);
		if (blockEntity != null && blockEntity.isRemoved()) {
			blockEntities.remove(pos);
			blockEntity = null;
		}
		if (blockEntity == null && creationType == EntityCreationType.IMMEDIATE) {
			blockEntity = createBlockEntity(pos);
			if (blockEntity != null) {
				setBlockEntity(blockEntity);
			}
		}
		return blockEntity;
	}

	/**
	 * Stores the state and returns the old one (null when unchanged). On the server the old state's onRemove
	 * and the new state's onPlace run, as in the game; the block entity follows the block.
	 */
	public BlockState setBlockState(BlockPos pos, BlockState state, boolean isMoving) {
		BlockState old = getBlockState(pos);
		if (old == state) {
			return null;
		}
		if (state.isAir()) {
			states.remove(pos);
		} else {
			states.put(pos, state);
		}
		boolean blockChanged = old.getBlock() != state.getBlock();
		if (!level.isClientSide) {
			old.onRemove(level, pos, state, isMoving);
		}
		if (old.hasBlockEntity() && (blockChanged || !state.hasBlockEntity())) {
			removeBlockEntity(pos);
		}
		if (getBlockState(pos).getBlock() != state.getBlock()) {
			return null;
		}
		if (!level.isClientSide) {
			state.onPlace(level, pos, old, isMoving);
		}
		if (state.hasBlockEntity()) {
			BlockEntity blockEntity = getBlockEntity(pos, EntityCreationType.CHECK);
			if (blockEntity == null) {
				blockEntity = createBlockEntity(pos);
				if (blockEntity != null) {
					setBlockEntity(blockEntity);
				}
			} else {
				blockEntity.setBlockState(state);
			}
		}
		return old;
	}

	public void setBlockEntity(BlockEntity blockEntity) {
		blockEntity.setLevel(level);
		blockEntity.clearRemoved();
		BlockEntity old = blockEntities.put(blockEntity.getBlockPos(), blockEntity);
		if (old != null && old != blockEntity) {
			old.setRemoved();
		}
		blockEntity.onLoad();
	}

	public void removeBlockEntity(BlockPos pos) {
		BlockEntity blockEntity = blockEntities.remove(pos);
		if (blockEntity != null) {
			blockEntity.setRemoved();
		}
	}

	private BlockEntity createBlockEntity(BlockPos pos) {
		BlockState state = getBlockState(pos);
		return state.getBlock() instanceof EntityBlock entityBlock ? entityBlock.newBlockEntity(pos, state) : null;
	}

	public enum EntityCreationType {
		IMMEDIATE, QUEUED, CHECK
	}
}
