/*
 * Block entity that records whether silk touch has been applied to a buzzsaw block and stores that
 * flag in NBT under "SilkTouch". applySilkTouch, from EnchantableBlockEntity, sets the flag,
 * saveAdditional writes it, and loadAdditional reads it back only when the key is present.
 */
package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BuzzsawBlockEntity extends BlockEntity implements EnchantableBlockEntity {

	public BuzzsawBlockEntity(BlockPos blockPos, BlockState blockState) {
		super(BUZZSAW_BLOCK_ENTITY, blockPos, blockState);
	}

	/**
	 * The type is built for the buzzsaw block alone, and build(null) passes no data-fixer type.
	 */
	public static final BlockEntityType<BuzzsawBlockEntity> BUZZSAW_BLOCK_ENTITY = BlockEntityType.Builder
			.of(BuzzsawBlockEntity::new, XenoBlocks.BLOCK_BUZZSAW.get()).build(null);
	
	/**
	 * Starts false for a new entity, and in this class only applySilkTouch or a loaded tag changes
	 * it.
	 */
	public boolean hasSilkTouch = false;
	
	@Override
	public void applySilkTouch() {
		hasSilkTouch = true;
	}
	
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);
		tag.putBoolean("SilkTouch", this.hasSilkTouch);
	}

	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		// A null tag returns before the base class loads anything, so the entity keeps its current
		// state.
		if (tag == null) {
			return;
		}
		super.loadAdditional(tag, registries);
		// A tag without the key leaves the current value, which is false on a freshly created
		// entity.
		if (tag.contains("SilkTouch")) {
			this.hasSilkTouch = tag.getBoolean("SilkTouch");
		}
	}
}
