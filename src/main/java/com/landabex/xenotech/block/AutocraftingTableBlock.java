/*
 * A block backed by AutocraftingTableBlockEntity, which holds the inventory and is ticked through
 * the static AutocraftingTableBlockEntity.tick. On the server, right-clicking while holding the
 * blueprints item puts one blueprint into slot 0 and moves what was there into the first free
 * slot. Any other click opens a three-row chest menu over the same entity. When the block is
 * replaced by a different block, the entity's contents drop into the world and comparators are
 * updated.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.world.level.block.entity.AutocraftingTableBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AutocraftingTableBlock extends BaseEntityBlock implements EntityBlock {

    private static final Component CONTAINER_TITLE = Component.translatable("block.xenotech.autocrafting_table");
    
    public AutocraftingTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos blockPos, Player player,
            BlockHitResult hitResult) {
        // useWithoutItem has no hand parameter, so the held item is always read from the main
        // hand.
        InteractionHand hand = InteractionHand.MAIN_HAND;
        // The client only reports success; all inventory changes happen on the server, which
        // returns CONSUME.
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }
        else {
            ItemStack heldItem = player.getItemInHand(hand);
            if (heldItem.is(XenoBlocks.ITEM_BLUEPRINTS.get())) {
                BlockEntity blockEntity = level.getBlockEntity(blockPos);
                if (blockEntity instanceof AutocraftingTableBlockEntity table) {
                    // A result of -1 means there is no room to move the old blueprint aside, so
                    // the click does nothing and the player keeps the blueprint.
                    int freeSlot = table.getFirstFreeSlot();
                    if (freeSlot != -1) {
                        // Move the current blueprint aside and put one held blueprint into slot 0
                        table.setItem(freeSlot, table.getItem(0));
                        // split(1) removes one item from the held stack, so a stack of 3 is left
                        // with 2.
                        table.setItem(0, heldItem.split(1));
                    }
                }
            }
            else {
                player.openMenu(state.getMenuProvider(level, blockPos));
            }
            return InteractionResult.CONSUME;
        }
    }
    
    @Override
    public MenuProvider getMenuProvider(BlockState state, Level level, BlockPos blockPos) {
        // The method returns null when the position holds no AutocraftingTableBlockEntity.
        BlockEntity blockEntity = level.getBlockEntity(blockPos);
        if (blockEntity instanceof AutocraftingTableBlockEntity table) {
            return new SimpleMenuProvider((menuId, inventory, player) -> {
                // ChestMenu.threeRows shows the table as 27 slots and needs its container to have
                // at least that many.
                return ChestMenu.threeRows(menuId, inventory, table);
            }, CONTAINER_TITLE);
        }
        return null;
    }

    @Override
    public void onRemove(BlockState blockState, Level level, BlockPos blockPos, BlockState newBlockState,
            boolean isMoving) {
        // Contents drop only when the block itself changes, not when it changes to another state
        // of the same block, so the inventory is not lost on state updates.
        if (!blockState.is(newBlockState.getBlock())) {
            BlockEntity blockentity = level.getBlockEntity(blockPos);
            if (blockentity instanceof Container) {
                Containers.dropContents(level, blockPos, (Container)blockentity);
                // This lets comparators next to the block update to the now-empty container.
                level.updateNeighbourForOutputSignal(blockPos, this);
            }

            super.onRemove(blockState, level, blockPos, newBlockState, isMoving);
        }
    }
    
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
        // The outline stops at 0.99 on x and z, so it is slightly short of a full cube on the east
        // and south sides. A new shape is built on every call.
        return Shapes.box(0, 0, 0, 0.99, 1, 0.99);
    }
    
    @Override
    public RenderShape getRenderShape(BlockState state) {
        // BaseEntityBlock renders nothing by default, so MODEL is needed for the block model to
        // show.
        return RenderShape.MODEL;
    }
    
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new AutocraftingTableBlockEntity(blockPos, blockState);
    }
    
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState blockState,
            BlockEntityType<T> type) {
        // createTickerHelper returns a ticker only when the requested type is the registered
        // autocrafting table type, and null otherwise. The lambda passes level, position, state
        // and entity straight to the static tick.
        return createTickerHelper(type, (BlockEntityType<? extends AutocraftingTableBlockEntity>)XenoBlocks.BLOCK_ENTITY_AUTOCRAFTING_TABLE.get(),
                (given0, given1, given2, given3) -> AutocraftingTableBlockEntity.tick(given0, given1, given2, given3));
    }
    
    @Override
    protected MapCodec<AutocraftingTableBlock> codec() {
        return simpleCodec(AutocraftingTableBlock::new);
    }

}
