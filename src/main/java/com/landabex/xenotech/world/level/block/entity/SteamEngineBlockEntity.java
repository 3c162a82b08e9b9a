package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The END half of a steam engine: 9 slots of fuel that a ship's steam engine burns, kept as the
 * internal combustion engine keeps its own.
 */
public class SteamEngineBlockEntity extends InternalCombustionEngineBlockEntity
{
	public static final BlockEntityType<SteamEngineBlockEntity> STEAM_ENGINE_BLOCK_ENTITY = BlockEntityType.Builder.of(SteamEngineBlockEntity::new,
			XenoBlocks.BLOCK_STEAM_ENGINE.get()).build(null);
	
	public SteamEngineBlockEntity(BlockPos pos, BlockState state)
	{
		super(STEAM_ENGINE_BLOCK_ENTITY, pos, state);
	}

	@Override
	public Component getDefaultName() {
		return Component.translatable("block.xenotech.steam_engine");
	}
}
