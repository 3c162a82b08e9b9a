/*
 * Keeps a nine-slot item inventory for internal combustion engine blocks and exposes it through
 * the Container interface. The slot list is created by the constructor, replaced when saved data
 * is loaded, and written back on save. addItem first tops up stacks already holding the same item
 * and components, then puts any remainder into the first empty slot. Calls that change contents
 * mark the block entity changed so the new state gets saved.
 */
package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoTechCommon;
import com.landabex.xenotech.block.InternalCombustionEngineBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InternalCombustionEngineBlockEntity extends BlockEntity implements Container
{
	private static final Logger LOGGER = LogManager.getLogger();
	
	private int CHEST_SIZE = 9;
	private NonNullList<ItemStack> items;
	/**
	 * validBlocks runs once, when this class initializes, so the type accepts only the engine
	 * blocks found among the registry entries at that moment.
	 */
	public static final BlockEntityType<InternalCombustionEngineBlockEntity> INTERNAL_COMBUSTION_ENGINE_BLOCK_ENTITY = BlockEntityType.Builder.of(InternalCombustionEngineBlockEntity::new,
			validBlocks()).build(null);
	
	/**
	 * Collects every registered block that is an internal combustion engine
	 */
	private static Block[] validBlocks()
	{
		// Each registry holder is resolved and cast to Block, and only
		// InternalCombustionEngineBlock instances are kept.
		return XenoTechCommon.BLOCKS.getEntries().stream().map(holder -> (Block) holder.get())
				.filter(block -> block instanceof InternalCombustionEngineBlock).toArray(Block[]::new);
	}
	
	public InternalCombustionEngineBlockEntity(BlockPos pos, BlockState state)
	{
		this(INTERNAL_COMBUSTION_ENGINE_BLOCK_ENTITY, pos, state);
	}
	
	/**
	 * For another engine's block entity that keeps its fuel in the same 9 slots.
	 */
	protected InternalCombustionEngineBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
	{
		super(type, pos, state);
		// Every slot starts as EMPTY, so the list always has its full size and never holds null.
		this.items = NonNullList.<ItemStack>withSize(CHEST_SIZE, ItemStack.EMPTY);
	}

	@Override
	public int getContainerSize() {
		return CHEST_SIZE;
	}

	public Component getDefaultName() {
		return Component.translatable("block.xenotech.internal_combustion_engine");
	}
	
	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries)
	{
		super.loadAdditional(tag, registries);
		 // A fresh empty list is built before loading, so slots missing from the tag end up empty
		 // instead of keeping old stacks.
		 this.items = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		 ContainerHelper.loadAllItems(tag, this.items, registries);
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries)
	{
		super.saveAdditional(tag, registries);
		 ContainerHelper.saveAllItems(tag, this.items, registries);
	}
	
	protected NonNullList<ItemStack> getItems()
	{
		return this.items;
	}
	
	protected void setItems(NonNullList<ItemStack> newItems)
	{
		this.items = newItems;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot)
	{
		// Unlike removeItem, this does not call setChanged.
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
		// The caller's stack object is stored as is, so the count clamp below also changes the
		// caller's stack.
		this.items.set(slot, stack);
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
		// NonNullList.clear resets each slot to EMPTY instead of shrinking the list, so the size
		// stays nine.
		this.items.clear();
		this.setChanged();
	}

	public ItemStack getItem(int slot)
	{
		// Out-of-range slots give EMPTY here, while setItem and removeItemNoUpdate index the list
		// directly.
		return slot >= 0 && slot < this.items.size() ? this.items.get(slot) : ItemStack.EMPTY;
	}
	
	public ItemStack removeItem(int slot, int count)
	{
		// Splits up to count items off the slot and returns them, or EMPTY if the slot had
		// nothing.
		ItemStack itemstack = ContainerHelper.removeItem(this.items, slot, count);
		if (!itemstack.isEmpty())
		{
			this.setChanged();
		}

		return itemstack;
	}

	public ItemStack addItem(ItemStack stack)
	{
		if (stack.isEmpty()) return ItemStack.EMPTY;
		
		// Works on a copy, so the caller's stack is untouched, and the returned copy is whatever
		// did not fit.
		ItemStack stackCopy = stack.copy();
		this.moveItemToOccupiedSlotsWithSameType(stackCopy);
		if (stackCopy.isEmpty()) {
			return ItemStack.EMPTY;
		} else {
			this.moveItemToEmptySlots(stackCopy);
			return stackCopy.isEmpty() ? ItemStack.EMPTY : stackCopy;
		}
	}
	
	private void moveItemToOccupiedSlotsWithSameType(ItemStack stack)
	{
		for (int i = 0; i < this.items.size(); ++i)
		{
			ItemStack slotStack = this.getItem(i);
			// An empty slot never matches a non-empty stack, so only occupied slots are topped up
			// here.
			if (ItemStack.isSameItemSameComponents(slotStack, stack))
			{
				this.moveItemsBetweenStacks(stack, slotStack);
				if (stack.isEmpty()) {
					return;
				}
			}
		}
	}

	private void moveItemsBetweenStacks(ItemStack stackToTake, ItemStack stackToPutOn)
	{
		int maxSizeStack = Math.min(this.getMaxStackSize(), stackToPutOn.getMaxStackSize());
		// The limit is the smaller of the container and item maxima, so if a slot holds 60 of a
		// 64-limit item and 10 come in, 4 move and 6 remain; a full slot gives zero or less and
		// nothing moves.
		int itemsMoved = Math.min(stackToTake.getCount(), maxSizeStack - stackToPutOn.getCount());
		if (itemsMoved > 0)
		{
			stackToPutOn.grow(itemsMoved);
			stackToTake.shrink(itemsMoved);
			this.setChanged();
		}
	}
	
	/**
	 *  Tries to add a stack to an empty slot
	 */
	private void moveItemToEmptySlots(ItemStack stackToAdd)
	{
		for (int i = 0; i < this.items.size(); ++i)
		{
			ItemStack slotStack = this.getItem(i);
			if (slotStack.isEmpty())
			{
				// copyAndClear moves the whole remainder into this slot and empties the passed
				// stack, so addItem then returns EMPTY.
				this.setItem(i, stackToAdd.copyAndClear());
				return;
			}
		}

	}
}
