package com.landabex.xenotech.menu;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.world.level.block.entity.BlueprintingTableBlockEntity;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Menu of the blueprinting table: slot 0 paper, slot 1 the target item, slot 2 the blueprint that
 * ServerboundCreateBlueprintsPacket puts there, then the player's inventory. Laid out for the
 * 176x133 BlueprintingTableScreen, whose inventory label sits at y 39.
 */
public class BlueprintingTableMenu extends AbstractContainerMenu {
	private static final int CONTAINER_SIZE = 3;
	private final Container container;
	private final ContainerLevelAccess access;
	
	/**
	 * The client's menu, made by the MenuType over an empty container that the server's slot
	 * contents fill.
	 */
	public BlueprintingTableMenu(int containerId, Inventory inventory) {
		this(containerId, inventory, new SimpleContainer(CONTAINER_SIZE), ContainerLevelAccess.NULL);
	}
	
	public BlueprintingTableMenu(int containerId, Inventory inventory, BlueprintingTableBlockEntity table) {
		this(containerId, inventory, table, ContainerLevelAccess.create(table.getLevel(), table.getBlockPos()));
	}
	
	private BlueprintingTableMenu(int containerId, Inventory inventory, Container container, ContainerLevelAccess access) {
		super(XenoBlocks.MENU_TYPE_BLUEPRINTING_TABLE.get(), containerId);
		this.container = container;
		this.access = access;
		
		this.addSlot(new Slot(container, 0, 44, 20));
		this.addSlot(new Slot(container, 1, 66, 20));
		// Only the blueprint payload fills the output slot.
		this.addSlot(new Slot(container, 2, 116, 20) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return false;
			}
		});
		
		// Three inventory rows from y 51, 12 below the label, then the hotbar at y 109.
		for (int row = 0; row < 3; ++row) {
			for (int col = 0; col < 9; ++col) {
				this.addSlot(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 51 + row * 18));
			}
		}
		for (int col = 0; col < 9; ++col) {
			this.addSlot(new Slot(inventory, col, 8 + col * 18, 109));
		}
	}
	
	public Container getContainer() {
		return this.container;
	}
	
	/**
	 * A table slot goes to the inventory; from the inventory, paper goes to the paper slot and
	 * anything else to the target slot.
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
		} else {
			int target = stack.is(Items.PAPER) ? 0 : 1;
			if (!this.moveItemStackTo(stack, target, target + 1, false)) {
				return ItemStack.EMPTY;
			}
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
		return stillValid(this.access, player, XenoBlocks.BLOCK_BLUEPRINTING_TABLE.get());
	}
}
