/*
 * Stores a ship reassembly id and travel and fuel metrics for a terminal block. saveInternal and
 * loadInternal read and write the same six keys, and disk saves, chunk update tags and
 * block-entity data packets all pass through that pair. Reads keep the current value for any key
 * that is absent.
 */
package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class ShipTerminalBlockEntity extends BlockEntity {

	/**
	 * -1 until a tag carrying ReassemblyUniqueId is loaded.
	 */
	public long reassemblyUniqueId = -1;
	
	public long metricsBlocksTravelled = 0;
	/**
	 * The two fuel metric keys lack the Sec suffix of their fields: Metrics_TimeSpentConsumingFuel
	 * and Metrics_TimeUntilEmpty.
	 */
	public long metricsTimeSpentConsumingFuelSec = 0;
	public long metricsTimeUntilEmptySec = 0;
	public String metricsCreationDate = "";
	public String metricsCreatorName = "";
	
	public ShipTerminalBlockEntity(BlockPos pos, BlockState state) {
		super(XenoBlocks.BLOCK_ENTITY_SHIP_TERMINAL.get(), pos, state);
	}
	
	/**
	 * Each key is optional; a missing one leaves its field unchanged. The tag must not be null.
	 */
	public void loadInternal(CompoundTag compoundNbt) {
        if (compoundNbt.contains("ReassemblyUniqueId")) {
        	this.reassemblyUniqueId = compoundNbt.getLong("ReassemblyUniqueId");
        }
        if (compoundNbt.contains("Metrics_BlocksTravelled")) {
        	this.metricsBlocksTravelled = compoundNbt.getLong("Metrics_BlocksTravelled");
        }
        if (compoundNbt.contains("Metrics_TimeSpentConsumingFuel")) {
        	this.metricsTimeSpentConsumingFuelSec = compoundNbt.getLong("Metrics_TimeSpentConsumingFuel");
        }
        if (compoundNbt.contains("Metrics_TimeUntilEmpty")) {
        	this.metricsTimeUntilEmptySec = compoundNbt.getLong("Metrics_TimeUntilEmpty");
        }
        if (compoundNbt.contains("Metrics_CreationDate")) {
        	this.metricsCreationDate = compoundNbt.getString("Metrics_CreationDate");
        }
        if (compoundNbt.contains("Metrics_CreatorName")) {
        	this.metricsCreatorName = compoundNbt.getString("Metrics_CreatorName");
        }
	}
	
	/**
	 * Always writes all six keys, so any tag saved here restores every field.
	 */
	public void saveInternal(CompoundTag compoundNbt) {
		compoundNbt.putLong("ReassemblyUniqueId", this.reassemblyUniqueId);
		compoundNbt.putLong("Metrics_BlocksTravelled", this.metricsBlocksTravelled);
		compoundNbt.putLong("Metrics_TimeSpentConsumingFuel", this.metricsTimeSpentConsumingFuelSec);
		compoundNbt.putLong("Metrics_TimeUntilEmpty", this.metricsTimeUntilEmptySec);
		compoundNbt.putString("Metrics_CreationDate", this.metricsCreationDate);
		compoundNbt.putString("Metrics_CreatorName", this.metricsCreatorName);
	}
    
    @Override
    protected void loadAdditional(CompoundTag compoundNbt, HolderLookup.Provider registries) {
        super.loadAdditional(compoundNbt, registries);
        
        loadInternal(compoundNbt);
    }
    
    @Override
    protected void saveAdditional(CompoundTag compoundNbt, HolderLookup.Provider registries) {
        super.saveAdditional(compoundNbt, registries);
        
        saveInternal(compoundNbt);
    }
    
    /**
     * Adds the six keys to the base update tag, so clients get them with chunk data.
     */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
    	CompoundTag compoundNbt = super.getUpdateTag(registries);
    	
    	saveInternal(compoundNbt);
    	
    	return compoundNbt;
    }
    
    /**
     * The six fields are set before the parent handles the tag.
     */
    @Override
    public void handleUpdateTag(CompoundTag compoundNbt, HolderLookup.Provider registries) {
    	loadInternal(compoundNbt);
    	
    	super.handleUpdateTag(compoundNbt, registries);
    }
    
    /**
     * The packet is built from getUpdateTag, so it carries the six keys.
     */
    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
    	return ClientboundBlockEntityDataPacket.create(this);
    }
    
    /**
     * Reads only the six keys and does not call the parent. A packet with no tag is ignored.
     */
    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider registries) {
    	CompoundTag compoundNbt = pkt.getTag();
    	
    	if (compoundNbt != null) {
    		loadInternal(compoundNbt);
    	}
    }
    
    

    public static final BlockEntityType<ShipTerminalBlockEntity> SHIP_TERMINAL_BLOCK_ENTITY =
		    BlockEntityType.Builder.of(ShipTerminalBlockEntity::new, XenoBlocks.BLOCK_SHIP_TERMINAL.get())
		    	.build(null);
}
