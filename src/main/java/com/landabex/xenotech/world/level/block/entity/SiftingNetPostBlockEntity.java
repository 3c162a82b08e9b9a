package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.block.SiftingNetBlock;
import com.landabex.xenotech.world.level.block.SiftingNetPostBlock;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
 * The sifting net post's store: 18 slots that the post's random ticks fill with what its nets catch.
 */
public class SiftingNetPostBlockEntity extends BlockEntity implements Container
{
	private int CHEST_SIZE = 18;
	private NonNullList<ItemStack> items;
	
	public static final BlockEntityType<SiftingNetPostBlockEntity> SIFTING_NET_POST_BLOCK_ENTITY = BlockEntityType.Builder.of(SiftingNetPostBlockEntity::new,
			XenoBlocks.BLOCK_SIFTING_NET_POST.get()).build(null);
	
	/**
	 * From each net's position to the post that net feeds. Filled by updateSiftingNetMap; a net's
	 * random tick reads it and drops entries whose post has been removed.
	 */
	public static Map<BlockPos, SiftingNetPostBlockEntity> siftingNetMap = new HashMap<>();
	
	public SiftingNetPostBlockEntity(BlockPos pos, BlockState state)
	{
		super(SIFTING_NET_POST_BLOCK_ENTITY, pos, state);
		this.items = NonNullList.<ItemStack>withSize(CHEST_SIZE, ItemStack.EMPTY);
	}
	
	/**
	 * Maps every net in the straight runs that leave this post northward (when NORTH is set) and
	 * eastward (when EAST is set) to this post, at most SiftingNetBlock.blocksToCheck nets each way.
	 * Server only.
	 */
	public void updateSiftingNetMap()
	{
		if (this.level == null || this.level.isClientSide) {
			return;
		}
		BlockState state = this.getBlockState();
		if (state.getValue(SiftingNetPostBlock.NORTH)) {
			this.mapNetsInDirection(Direction.NORTH);
		}
		if (state.getValue(SiftingNetPostBlock.EAST)) {
			this.mapNetsInDirection(Direction.EAST);
		}
	}
	
	/**
	 * The map is kept only in memory, so a post loaded with its chunk or after a restart links its
	 * nets again.
	 */
	@Override
	public void onLoad()
	{
		super.onLoad();
		this.updateSiftingNetMap();
	}
	
	private void mapNetsInDirection(Direction direction)
	{
		BlockPos current = this.getBlockPos().relative(direction);
		for (int i = 0; i < SiftingNetBlock.blocksToCheck && this.level.getBlockState(current).is(XenoBlocks.BLOCK_SIFTING_NET.get()); ++i) {
			siftingNetMap.put(current, this);
			current = current.relative(direction);
		}
	}

	@Override
	public int getContainerSize() {
		return CHEST_SIZE;
	}

	public Component getDefaultName() {
		return Component.translatable("block.xenotech.sifting_net_post");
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
		// The list keeps its size of 18; the slots are reset to empty.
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

	public ItemStack addItem(ItemStack stack)
	{
		if (stack.isEmpty()) return ItemStack.EMPTY;
		
		// Works on a copy, so the caller's stack is never changed; whatever could not be placed is
		// returned.
		ItemStack stackCopy = stack.copy();
		// Topping up matching stacks comes before using empty slots, so partial stacks fill before
		// new slots are taken.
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
		// For example, with a limit of 16, a slot holding 10 and 20 incoming, 6 move and 14 stay
		// behind. A slot already at or over the limit gives zero or less, so nothing moves.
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
				// The whole remainder goes into the first empty slot found.
				this.setItem(i, stackToAdd.copyAndClear());
				return;
			}
		}

	}
}
