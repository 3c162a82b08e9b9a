package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Marks a snow blocker for ServerLevelSnowBlockerMixin, which keeps snow and ice from forming
 * within SnowBlockerBlock.snowBlockerRadius of every blocker in snowBlockers.
 */
public class SnowBlockerBlockEntity extends BlockEntity
{
	public static final BlockEntityType<SnowBlockerBlockEntity> SNOW_BLOCKER_BLOCK_ENTITY = BlockEntityType.Builder.of(SnowBlockerBlockEntity::new,
			XenoBlocks.BLOCK_SNOW_BLOCKER.get()).build(null);
	
	/**
	 * The blockers loaded on the server. A concurrent set, so the server tick can walk it while
	 * blockers load and unload.
	 */
	public static Set<SnowBlockerBlockEntity> snowBlockers = ConcurrentHashMap.newKeySet();
	
	public SnowBlockerBlockEntity(BlockPos pos, BlockState state)
	{
		super(SNOW_BLOCKER_BLOCK_ENTITY, pos, state);
	}
	
	@Override
	public void onLoad()
	{
		super.onLoad();
		if (this.level != null && !this.level.isClientSide) {
			snowBlockers.add(this);
		}
	}
	
	@Override
	public void setRemoved()
	{
		super.setRemoved();
		snowBlockers.remove(this);
	}
	
	@Override
	public void onChunkUnloaded()
	{
		super.onChunkUnloaded();
		snowBlockers.remove(this);
	}
}
