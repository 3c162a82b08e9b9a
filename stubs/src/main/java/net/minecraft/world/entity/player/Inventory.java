// Stand-in for Minecraft's Inventory: the player's 36 slots (0-8 the hotbar), then armour and offhand.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
	public final Player player;
	public int selected;

	public Inventory(Player player) {
		this.player = player;
	}

	public ItemStack getSelected() {
		return items.get(selected);
	}

	/** Merges into stacks of the same item, then fills empty slots; false if some is left over (in stack). */
	public boolean add(ItemStack stack) {
		// Merges only into the 36 main slots, in index order. Minecraft tries the selected slot
		// and the offhand first, and in creative mode it discards any leftover and returns true.
		if (stack.isEmpty()) {
			return false;
		}
		for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
			ItemStack there = items.get(i);
			if (!there.isEmpty() && ItemStack.isSameItemSameComponents(there, stack)) {
				int moved = Math.min(stack.getCount(), Math.min(there.getMaxStackSize(), getMaxStackSize()) - there.getCount());
				if (moved > 0) {
					there.grow(moved);
					stack.shrink(moved);
				}
			}
		}
		for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
			if (items.get(i).isEmpty()) {
				items.set(i, stack.split(Math.min(stack.getCount(), stack.getMaxStackSize())));
			}
		}
		return stack.isEmpty();
	}

	@Override
	public int getContainerSize() {
		return items.size() + armor.size() + offhand.size();
	}

	@Override
	public boolean isEmpty() {
		for (NonNullList<ItemStack> list : compartments) {
			for (ItemStack stack : list) {
				if (!stack.isEmpty()) {
					return false;
				}
			}
		}
		return true;
	}

	private NonNullList<ItemStack> listFor(int slot) {
		for (NonNullList<ItemStack> list : compartments) {
			if (slot < list.size()) {
				return list;
			}
			slot -= list.size();
		}
		return null;
	}

	private int indexIn(int slot) {
		for (NonNullList<ItemStack> list : compartments) {
			if (slot < list.size()) {
				return slot;
			}
			slot -= list.size();
		}
		return -1;
	}

	@Override
	public ItemStack getItem(int slot) {
		NonNullList<ItemStack> list = listFor(slot);
		return list == null ? ItemStack.EMPTY : list.get(indexIn(slot));
	}

	@Override
	public ItemStack removeItem(int slot, int count) {
		NonNullList<ItemStack> list = listFor(slot);
		return list == null || list.get(indexIn(slot)).isEmpty() ? ItemStack.EMPTY : list.get(indexIn(slot)).split(count);
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		NonNullList<ItemStack> list = listFor(slot);
		if (list == null) {
			return ItemStack.EMPTY;
		}
		ItemStack stack = list.get(indexIn(slot));
		list.set(indexIn(slot), ItemStack.EMPTY);
		return stack;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		NonNullList<ItemStack> list = listFor(slot);
		if (list != null) {
			list.set(indexIn(slot), stack);
		}
	}

	/**
	 * Does nothing here; Minecraft's Inventory counts each change.
	 */
	@Override
	public void setChanged() {
	}

	/**
	 * Checks only that the player is not removed. Minecraft also requires the player to be within
	 * reach of this inventory's owner.
	 */
	@Override
	public boolean stillValid(Player player) {
		return !player.isRemoved();
	}

	@Override
	public void clearContent() {
		for (NonNullList<ItemStack> list : compartments) {
			list.clear();
		}
	}
}
