// Stand-in for NeoForge's SidedInvWrapper: only the members this mod calls.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

/** The slots a container shows on one side, as an item handler that follows its face rules. */
public class SidedInvWrapper implements IItemHandler {
    private final WorldlyContainer inv;
    private final Direction side;
    private final InvWrapper slots;

    public SidedInvWrapper(WorldlyContainer inv, Direction side) {
        this.inv = inv;
        this.side = side;
        this.slots = new InvWrapper(inv);
    }

    /**
     * An index at or past the number of slots on this face throws here, while NeoForge's
     * SidedInvWrapper maps it to slot -1, so reads give an empty stack and inserts hand the stack
     * back.
     */
    private int slot(int index) {
        return inv.getSlotsForFace(side)[index];
    }

    @Override
    public int getSlots() {
        return inv.getSlotsForFace(side).length;
    }

    @Override
    public ItemStack getStackInSlot(int index) {
        return inv.getItem(slot(index));
    }

    @Override
    public ItemStack insertItem(int index, ItemStack stack, boolean simulate) {
        return inv.canPlaceItemThroughFace(slot(index), stack, side) ? slots.insertItem(slot(index), stack, simulate) : stack;
    }

    @Override
    public ItemStack extractItem(int index, int amount, boolean simulate) {
        int slot = slot(index);
        return inv.canTakeItemThroughFace(slot, inv.getItem(slot), side) ? slots.extractItem(slot, amount, simulate) : ItemStack.EMPTY;
    }

    @Override
    public int getSlotLimit(int index) {
        return inv.getMaxStackSize();
    }
}
