/*
 * Stores three item slots for the blueprinting table block and persists them through
 * ContainerHelper on save and load. Slots are read and written directly on the list. setItem
 * clamps counts and calls setChanged after every set, and removeItem calls it only when something
 * was taken.
 */
package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BlueprintingTableBlockEntity extends BlockEntity implements Container
{
    private static final int CONTAINER_SIZE = 3;
    private NonNullList<ItemStack> items = NonNullList.withSize(CONTAINER_SIZE, ItemStack.EMPTY);
    private static final Logger LOGGER = LogManager.getLogger();

    public BlueprintingTableBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(BLUEPRINTING_TABLE_BLOCK_ENTITY, blockPos, blockState);
    }
    
    public static final BlockEntityType<BlueprintingTableBlockEntity> BLUEPRINTING_TABLE_BLOCK_ENTITY = BlockEntityType.Builder.of(BlueprintingTableBlockEntity::new, XenoBlocks.BLOCK_BLUEPRINTING_TABLE.get()).build(null);
    
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Recreated before loading so slots missing from the tag come back empty rather than
        // keeping old stacks.
        this.items = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, this.items, registries);
    }
    
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        ContainerHelper.saveAllItems(tag, this.items, registries);
    }
    
    @Override
    public void clearContent() {
        // NonNullList.clear resets every slot to empty while keeping three slots.
        this.items.clear();
    }

    @Override
    public int getContainerSize() {
        return CONTAINER_SIZE;
    }

    @Override
    public boolean isEmpty() {
        for (int i=0; i<items.size(); i++) {
            if (!items.get(i).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        // Unlike the autocrafting table, an out-of-range slot throws from the list rather than
        // reading as empty.
        return this.items.get(slot);
    }
    
    @Override
    public ItemStack removeItem(int slot, int count) {
        ItemStack itemstack = ContainerHelper.removeItem(this.items, slot, count);
        if (!itemstack.isEmpty()) {
            this.setChanged();
        }
        return itemstack;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slotIndex) {
        // Hands back the whole stack and empties the slot without calling setChanged.
        ItemStack itemstack = this.items.get(slotIndex);
        if (itemstack.isEmpty()) {
            return ItemStack.EMPTY;
        }
        else {
            this.items.set(slotIndex, ItemStack.EMPTY);
            return itemstack;
        }
    }

    @Override
    public void setItem(int slot, ItemStack itemStack) {
        // The stack is stored first and then clamped in place, so the caller's object is the one
        // trimmed to getMaxStackSize.
        this.items.set(slot, itemStack);
        if (!itemStack.isEmpty() && itemStack.getCount() > this.getMaxStackSize()) {
            itemStack.setCount(this.getMaxStackSize());
        }
        this.setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        // Any player may use the container, at any distance.
        return true;
    }
    
}
