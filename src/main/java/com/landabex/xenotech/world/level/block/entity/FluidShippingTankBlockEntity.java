/*
 * Block entity for three fluid shipping tank blocks. It holds one FluidTank, sized by which tank
 * block it sits in, and a two-slot item container used to fill and empty that tank. On the server,
 * each tick reads slot 0: filled buckets or oil barrels pour into the tank, an empty bucket draws
 * a bucketful out, and slot 1 receives the resulting bucket. Items and tank are both saved to
 * disk, but client update tags and data packets carry only the tank. After any change on the
 * server, onContentsChanged pushes a client block update.
 */
package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.IFluidTank;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FluidShippingTankBlockEntity extends BaseDrillBlockEntity implements WorldlyContainer, IFluidTank {

	/**
	 * Slot 0 takes input containers and slot 1 receives output buckets.
	 */
	private static final int CONTAINER_SIZE = 2;
	private NonNullList<ItemStack> items = NonNullList.withSize(CONTAINER_SIZE, ItemStack.EMPTY);
	
	/**
	 * Capacities are given in buckets and multiplied by 1000 mB. Because each tank reads them
	 * once, when it is built, changing these fields affects only tanks created afterwards.
	 */
	public static int SHIPPING_TANK_CAPACITY = 16;
	public static int IRON_SHIPPING_TANK_CAPACITY = 64;
	public static int PLATINUM_SHIPPING_TANK_CAPACITY = 256;

	/**
	 * Platinum is checked first, then iron, and any other block gets the base size. An iron tank,
	 * for example, gets 64 * 1000 = 64000 mB.
	 */
	protected int getFluidShippingTankCapacity() {
		if (this.getBlockState().is(XenoBlocks.BLOCK_PLATINUM_FLUID_SHIPPING_TANK.get())) {
			return (1000) * PLATINUM_SHIPPING_TANK_CAPACITY;
		} else if (this.getBlockState().is(XenoBlocks.BLOCK_IRON_FLUID_SHIPPING_TANK.get())) {
			return (1000) * IRON_SHIPPING_TANK_CAPACITY;
		} else {
			return (1000) * SHIPPING_TANK_CAPACITY;
		}
	}

	/**
	 * The field initializer runs after the BlockEntity constructor has stored the state, so
	 * getBlockState already returns the placed block here. The predicate accepts any fluid.
	 */
	private FluidTank fluidInventory = new FluidTank(this.getFluidShippingTankCapacity(), fluid -> true) {
		protected void onContentsChanged() {
			FluidShippingTankBlockEntity.this.setChanged();
			Level level = FluidShippingTankBlockEntity.this.getLevel();
			if (level != null && !level.isClientSide) {
				BlockState state = FluidShippingTankBlockEntity.this.getBlockState();
				// UPDATE_CLIENTS makes the server resend this block entity's update packet, so
				// clients see the new fluid level.
				level.sendBlockUpdated(FluidShippingTankBlockEntity.this.getBlockPos(), state, state, Block.UPDATE_CLIENTS);
			}
		};
	};
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * One type is shared by all three tank blocks, and getFluidShippingTankCapacity tells them
	 * apart.
	 */
	public static final BlockEntityType<FluidShippingTankBlockEntity> FLUID_SHIPPING_TANK_BLOCK_ENTITY = BlockEntityType.Builder
			.of(FluidShippingTankBlockEntity::new,
					XenoBlocks.BLOCK_FLUID_SHIPPING_TANK.get(), XenoBlocks.BLOCK_IRON_FLUID_SHIPPING_TANK.get(),
					XenoBlocks.BLOCK_PLATINUM_FLUID_SHIPPING_TANK.get())
			.build(null);

	public FluidShippingTankBlockEntity(BlockPos blockPos, BlockState blockState) {
		super(FLUID_SHIPPING_TANK_BLOCK_ENTITY, blockPos, blockState);
	}

	public FluidTank getFluidInventory() {
		return this.fluidInventory;
	}

	private int tickCount = 0;

	/**
	 * Runs only on the server. A barrel pours 4000 mB, leaves no container behind, and yields
	 * nothing in slot 1. A filled bucket pours 1000 mB when slot 1 is empty or holds empty buckets
	 * below their stack limit. An empty bucket draws 1000 mB only when slot 1 is completely empty.
	 */
	public static void tick(Level level, BlockPos blockPos, BlockState blockState, FluidShippingTankBlockEntity table) {
		if (!level.isClientSide) {
			boolean updated = false;
			if (!(table.items.get(0).getItem() instanceof BucketItem bucket)) {
				if (table.items.get(0).is(XenoBlocks.ITEM_CRUDE_OIL_BARREL.get())) {
					updated = addFluidToTank(table, XenoBlocks.FLUID_CRUDE_OIL_SOURCE.get(), 1000 * 4, updated);
				} else if (table.items.get(0).is(XenoBlocks.ITEM_OIL_BARREL.get())) {
					updated = addFluidToTank(table, XenoBlocks.FLUID_REFINED_OIL_SOURCE.get(), 1000 * 4, updated);
				}
			} else {
				if ((bucket.content != Fluids.EMPTY) && (table.items.get(1).isEmpty()
						|| (table.items.get(1).is(Items.BUCKET)
								&& table.items.get(1).getCount() < table.items.get(1).getMaxStackSize()))) {
					updated = addFluidToTank(table, bucket.content, 1000, updated);
				} else if ((bucket.content == Fluids.EMPTY) && table.items.get(1).isEmpty()) {
					updated = extractFluidFromTank(table, 1000, updated);
				}
			}

			if (updated) {
				// Flag 2 sends the block change to clients, and setChanged marks the chunk for
				// saving.
				level.markAndNotifyBlock(table.getBlockPos(), level.getChunkAt(table.getBlockPos()), blockState, blockState, 2, 0);
				table.setChanged();
			}
		}
	}

	/**
	 * The tank's current fluid is simulated first and drained for real only if a full 1000 mB is
	 * available. A tank holding 500 mB therefore simulates 500 and stays untouched. The only
	 * caller passes amount 1000, so the check and the drain agree.
	 */
	private static boolean extractFluidFromTank(FluidShippingTankBlockEntity table, int amount, boolean updated) {
		Fluid tankFluid = table.fluidInventory.getFluid().getFluid();
		FluidStack drained = table.fluidInventory.drain(new FluidStack(tankFluid, amount), FluidAction.SIMULATE);
		if (drained.getAmount() >= 1000) {
			table.fluidInventory.drain(new FluidStack(tankFluid, amount), FluidAction.EXECUTE);
			table.items.get(0).shrink(1);
			// The filled bucket is taken from the drained fluid, which replaces whatever slot 1
			// held.
			table.items.set(1, new ItemStack(drained.getFluid().getBucket()));
			if (table.fluidInventory.isEmpty()) {
				// Once the amount reaches zero the stored stack is set to EMPTY outright.
				table.fluidInventory.setFluid(FluidStack.EMPTY);
			}
			updated = true;
		}
		return updated;
	}

	/**
	 * The whole amount must fit in the simulated fill, so a partial fill never happens. A tank
	 * with 3000 mB free takes a 1000 mB bucket but refuses a 4000 mB barrel. A fluid that differs
	 * from the one stored simulates to 0 and is refused.
	 */
	private static boolean addFluidToTank(FluidShippingTankBlockEntity table, Fluid fluid, int amount,
			boolean updated) {
		if ((table.fluidInventory.fill(new FluidStack(fluid, amount), FluidAction.SIMULATE) == amount)
				&& table.fluidInventory.fill(new FluidStack(fluid, amount), FluidAction.EXECUTE) > 0) {
			table.items.get(0).shrink(1);
			// Only the 1000 mB bucket case returns an empty bucket to slot 1, either stacked onto
			// existing ones or placed fresh.
			if (amount == 1000) {
				if (table.items.get(1).is(Items.BUCKET)) {
					table.items.get(1).grow(1);
				} else {
					table.items.set(1, new ItemStack(Items.BUCKET));
				}
			}
			updated = true;
		}
		return updated;
	}
	
	/**
	 * The same tank read and write is used by disk saves, update tags and data packets.
	 */
	public void doLoad(CompoundTag tag, HolderLookup.Provider registries) {
		this.fluidInventory.readFromNBT(registries, tag);
	}
	
	public void doSave(CompoundTag tag, HolderLookup.Provider registries) {
		this.fluidInventory.writeToNBT(registries, tag);
	}
	
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.loadAdditional(tag, registries);
		// The list is rebuilt empty before loading, so slots missing from the tag come back empty
		// rather than keeping old stacks.
		this.items = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(tag, this.items, registries);
		this.doLoad(tag, registries);
	}

	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);
		ContainerHelper.saveAllItems(tag, this.items, registries);
		this.doSave(tag, registries);
	}
	
	/**
	 * Only tank data is added, so clients receive the fluid but not the slot contents.
	 */
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		CompoundTag compoundtag = super.getUpdateTag(registries);
		this.doSave(compoundtag, registries);
		return compoundtag;
	}
	
	public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {
		super.handleUpdateTag(tag, registries);
	}
	
	/**
	 * create(this) builds its payload from getUpdateTag, so the packet carries the tank data.
	 */
	public Packet<ClientGamePacketListener> getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}
	
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt,
			HolderLookup.Provider registries) {
		// Only the tank is read from the packet, and a packet with no tag is ignored.
		CompoundTag compoundtag = pkt.getTag();
		if (compoundtag != null) {
			this.doLoad(compoundtag, registries);
		}
	}

	@Override
	public void clearContent() {
		this.items.clear();
	}

	@Override
	public int getContainerSize() {
		return CONTAINER_SIZE;
	}

	@Override
	public boolean isEmpty() {
		for (int i = 0; i < this.items.size(); ++i) {
			if (!this.items.get(i).isEmpty()) {
				return false;
			}
		}

		return true;
	}

	@Override
	public ItemStack getItem(int slot) {
		return this.items.get(slot);
	}

	/**
	 * The entity is marked changed only when something was actually removed.
	 */
	public ItemStack removeItem(int slot, int count) {
		ItemStack itemstack = ContainerHelper.removeItem(this.items, slot, count);
		if (!itemstack.isEmpty()) {
			this.setChanged();
		}
		return itemstack;
	}

	/**
	 * Takes the stack out without calling setChanged.
	 */
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack itemstack = this.items.get(slot);
		if (itemstack.isEmpty()) {
			return ItemStack.EMPTY;
		} else {
			this.items.set(slot, ItemStack.EMPTY);
			return itemstack;
		}
	}

	@Override
	public void setItem(int slot, ItemStack itemStack) {
		this.items.set(slot, itemStack);
		// The stored stack object itself is clamped to the container's stack limit.
		if (!itemStack.isEmpty() && itemStack.getCount() > this.getMaxStackSize()) {
			itemStack.setCount(this.getMaxStackSize());
		}
		this.setChanged();
	}

	public boolean stillValid(Player player) {
		return true;
	}

	/**
	 * The top and sides expose input slot 0, and the bottom exposes output slot 1.
	 */
	public int[] getSlotsForFace(Direction dir) {
		if (dir == Direction.UP) {
			return new int[] { 0 };
		} else if (dir == Direction.DOWN) {
			return new int[] { 1 };
		} else {
			return new int[] { 0 };
		}
	}

	@Override
	public boolean canPlaceItemThroughFace(int slot, ItemStack itemStack, Direction dir) {
		return true;
	}

	@Override
	public boolean canTakeItemThroughFace(int slot, ItemStack itemStack, Direction dir) {
		return true;
	}

	/**
	 * The IFluidTank methods from here on forward to fluidInventory, so outside fills and drains
	 * trigger the same onContentsChanged sync.
	 */
	@Override
	public FluidStack getFluid() {
		return this.fluidInventory.getFluid();
	}

	@Override
	public int getFluidAmount() {
		return this.fluidInventory.getFluidAmount();
	}

	@Override
	public int getCapacity() {
		return this.fluidInventory.getCapacity();
	}

	@Override
	public boolean isFluidValid(FluidStack stack) {
		return this.fluidInventory.isFluidValid(stack);
	}

	@Override
	public int fill(FluidStack resource, FluidAction action) {
		return this.fluidInventory.fill(resource, action);
	}

	@Override
	public FluidStack drain(int maxDrain, FluidAction action) {
		return this.fluidInventory.drain(maxDrain, action);
	}

	@Override
	public FluidStack drain(FluidStack resource, FluidAction action) {
		return this.fluidInventory.drain(resource, action);
	}
}
