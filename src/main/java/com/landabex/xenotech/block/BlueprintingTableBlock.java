/*
 * A block backed by BlueprintingTableBlockEntity. On the server, right-clicking opens a
 * BlueprintingTableMenu bound to that entity. When the block is replaced by a different block, the
 * entity's container contents drop into the world. It implements EntityBlock directly instead of
 * extending BaseEntityBlock, so it registers no ticker and keeps Block's default rendering.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.menu.BlueprintingTableMenu;
import com.landabex.xenotech.world.level.block.entity.BlueprintingTableBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BlueprintingTableBlock extends Block implements EntityBlock {

    private static final Component CONTAINER_TITLE = Component.translatable("block.xenotech.blueprinting_table");
    
    public BlueprintingTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The client only returns SUCCESS. The server opens the menu from getMenuProvider and returns
     * CONSUME.
     */
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos blockPos, Player player,
            BlockHitResult hitResult) {
        InteractionHand hand = InteractionHand.MAIN_HAND;
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }
        else {
            player.openMenu(state.getMenuProvider(level, blockPos));
            return InteractionResult.CONSUME;
        }
    }

    @Override
    public MenuProvider getMenuProvider(BlockState state, Level level, BlockPos blockPos) {
        // The method returns null when the position holds no BlueprintingTableBlockEntity. The
        // menu is given the entity itself, so whatever is changed in the menu is stored in the
        // block entity.
        BlockEntity blockEntity = level.getBlockEntity(blockPos);
        if (blockEntity instanceof BlueprintingTableBlockEntity blueprint) {
            return new SimpleMenuProvider((menuId, inventory, player) -> {
                return new BlueprintingTableMenu(menuId, inventory, blueprint);
            }, CONTAINER_TITLE);
        }
        return null;
    }

    public void onRemove(BlockState blockState, Level level, BlockPos blockPos, BlockState newBlockState,
            boolean isMoving) {
        // Changing to another state of this same block does not drop items. Only replacing the
        // block does, and then super is called so the normal removal continues.
        if (!blockState.is(newBlockState.getBlock())) {
            BlockEntity blockentity = level.getBlockEntity(blockPos);
            if (blockentity instanceof Container) {
                Containers.dropContents(level, blockPos, (Container)blockentity);
                level.updateNeighbourForOutputSignal(blockPos, this);
            }

            super.onRemove(blockState, level, blockPos, newBlockState, isMoving);
        }
    }
    
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // A fresh entity is created for each placed block, so each table has its own inventory.
        return new BlueprintingTableBlockEntity(blockPos, blockState);
    }
}
