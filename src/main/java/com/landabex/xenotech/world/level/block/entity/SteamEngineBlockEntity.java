package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The END half of a steam engine: 9 slots of fuel that a ship's steam engine burns.
 */
public class SteamEngineBlockEntity extends BlockEntity implements Container
{
	private int CHEST_SIZE = 9;
	private NonNullList<ItemStack> items;
	
	public static final BlockEntityType<SteamEngineBlockEntity> STEAM_ENGINE_BLOCK_ENTITY = BlockEntityType.Builder.of(SteamEngineBlockEntity::new,
			XenoBlocks.BLOCK_STEAM_ENGINE.get()).build(null);
	
	public SteamEngineBlockEntity(BlockPos pos, BlockState state)
	{
		super(STEAM_ENGINE_BLOCK_ENTITY, pos, state);
		this.items = NonNullList.<ItemStack>withSize(CHEST_SIZE, ItemStack.EMPTY);
	}

	@Override
	public int getContainerSize() {
		return CHEST_SIZE;
	}

	public Component getDefaultName() {
		return Component.translatable("block.xenotech.steam_engine");
	}
	
	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries)
	{
		super.loadAdditional(tag, registries);
		// A fresh all-empty list is built before loading, so slots missing from the tag end up
		// empty instead of keeping their previous stacks.
		this.items = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(tag, this.items, registries);
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries)
	{
		super.saveAdditional(tag, registries);
		ContainerHelper.saveAllItems(tag, this.items, registries);
	}
	
	@Override
	public ItemStack removeItemNoUpdate(int slot)
	{
		// The slot is emptied without calling setChanged.
		ItemStack itemstack = this.items.get(slot);
		if (itemstack.isEmpty())
		{
			return ItemStack.EMPTY;
		}
		else
		{
			this.items.set(slot, ItemStack.EMPTY);
			return itemstack;
		}
	}
	
	public void setItem(int slot, ItemStack stack)
	{
		this.items.set(slot, stack);
		// The stack is stored first and then trimmed in place; the slot holds that same object, so
		// it also ends up trimmed.
		if (!stack.isEmpty() && stack.getCount() > this.getMaxStackSize())
		{
			stack.setCount(this.getMaxStackSize());
		}

		this.setChanged();
	}

	public boolean isEmpty()
	{
		for (ItemStack itemstack : this.items)
		{
			if (!itemstack.isEmpty())
			{
				return false;
			}
		}

		return true;
	}

	public boolean stillValid(Player player)
	{
		return true;
	}

	public void clearContent()
	{
		// The list keeps its size of 9; the slots are reset to empty.
		this.items.clear();
		this.setChanged();
	}

	public ItemStack getItem(int slot)
	{
		return slot >= 0 && slot < this.items.size() ? this.items.get(slot) : ItemStack.EMPTY;
	}
	
	public ItemStack removeItem(int slot, int count)
	{
		ItemStack itemstack = ContainerHelper.removeItem(this.items, slot, count);
		if (!itemstack.isEmpty())
		{
			this.setChanged();
		}

		return itemstack;
	}
}
