package com.landabex.xenotech.menu;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.world.level.block.entity.FluidShippingTankBlockEntity;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Menu of a fluid shipping tank: the tank's input slot 0 and output slot 1 beside the fluid gauge,
 * then the player's inventory. Laid out for the 176x149 FluidShippingTankScreen, whose inventory
 * label sits at y 55.
 */
public class FluidShippingTankMenu extends AbstractContainerMenu {
	private static final int CONTAINER_SIZE = 2;
	private final FluidShippingTankBlockEntity blockEntity;
	private final ContainerLevelAccess access;
	
	/**
	 * The client's menu: FluidShippingTankBlock sends the tank's position with openMenu, and the
	 * tank is that block entity in the player's own level.
	 */
	public FluidShippingTankMenu(int containerId, Inventory inventory, RegistryFriendlyByteBuf data) {
		this(containerId, inventory, (FluidShippingTankBlockEntity) inventory.player.level().getBlockEntity(data.readBlockPos()));
	}
	
	public FluidShippingTankMenu(int containerId, Inventory inventory, FluidShippingTankBlockEntity tank) {
		super(XenoBlocks.MENU_TYPE_FLUID_SHIPPING_TANK.get(), containerId);
		this.blockEntity = tank;
		this.access = ContainerLevelAccess.create(tank.getLevel(), tank.getBlockPos());
		
		// Input at the top and output at the bottom of the gauge's right side (the gauge spans
		// y 21 to 53).
		this.addSlot(new Slot(tank, 0, 62, 21));
		// The tank's tick puts emptied or filled buckets here.
		this.addSlot(new Slot(tank, 1, 62, 37) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return false;
			}
		});
		
		// Three inventory rows from y 67, 12 below the label, then the hotbar at y 125.
		for (int row = 0; row < 3; ++row) {
			for (int col = 0; col < 9; ++col) {
				this.addSlot(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 67 + row * 18));
			}
		}
		for (int col = 0; col < 9; ++col) {
			this.addSlot(new Slot(inventory, col, 8 + col * 18, 125));
		}
	}
	
	/**
	 * Declared as a BlockEntity: FluidShippingTankScreen matches it with instanceof, which Java 17
	 * rejects when the declared type is already the tank.
	 */
	public BlockEntity getBlockEntity() {
		return this.blockEntity;
	}
	
	/**
	 * A tank slot goes to the inventory; from the inventory, a stack goes to the input slot.
	 */
	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		if (!slot.hasItem()) {
			return ItemStack.EMPTY;
		}
		ItemStack stack = slot.getItem();
		ItemStack moved = stack.copy();
		if (index < CONTAINER_SIZE) {
			if (!this.moveItemStackTo(stack, CONTAINER_SIZE, this.slots.size(), true)) {
				return ItemStack.EMPTY;
			}
		} else if (!this.moveItemStackTo(stack, 0, 1, false)) {
			return ItemStack.EMPTY;
		}
		if (stack.isEmpty()) {
			slot.setByPlayer(ItemStack.EMPTY);
		} else {
			slot.setChanged();
		}
		return moved;
	}
	
	@Override
	public boolean stillValid(Player player) {
		return stillValid(this.access, player, this.blockEntity.getBlockState().getBlock());
	}
}
