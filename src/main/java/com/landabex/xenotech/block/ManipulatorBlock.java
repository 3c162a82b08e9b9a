/*
 * Implements a hollow-framed block whose ManipulatorBlockEntity holds an item and is driven each
 * tick by ManipulatorBlockEntity.tick. Right-clicking on the server either moves an item between
 * the player's main hand and the entity or, while crouching, flips the entity between attack and
 * interact mode. The block has no state properties, so its shape and placement state are the same
 * everywhere. When the block is replaced by a different block, any Container contents of its
 * entity are dropped before the entity itself is removed.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.world.level.block.entity.ManipulatorBlockEntity;
import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ManipulatorBlock extends BaseEntityBlock implements EntityBlock {

    public ManipulatorBlock(final Properties blockProperties) {
        super(blockProperties.noOcclusion());
        this.registerDefaultState(this.defaultBlockState());
    }
    
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
    }
    
    /**
     * One block class serves more than one item. A stack of ITEM_MANIPULATOR gets two tooltip
     * lines, and any other stack showing this block's tooltip, such as the sneaky variant, gets
     * the single sneaky line.
     */
    @Override
    public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced)
    {
        if (pStack.is(XenoBlocks.ITEM_MANIPULATOR.get())) {
            pTooltipComponents.add(Component.translatable("xenotech.manipulator.tip1"));
            pTooltipComponents.add(Component.translatable("xenotech.manipulator.tip2"));
        }
        else {
            pTooltipComponents.add(Component.translatable("xenotech.sneaky_manipulator.tip1"));
        }
        super.appendHoverText(pStack, pContext, pTooltipComponents, pIsAdvanced);
    }
    
    /**
     * Builds a cube with its inside hollow and its twelve edges notched out. Each face is a
     * 1/8-thick panel spanning 0.125 to 0.875 on the other two axes. The last four boxes lie
     * inside the north, south, west and east panels, so the union is the same six-panel frame.
     */
    @SuppressWarnings("removal")
    public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape, Shapes.box(0.125f, 0, 0.125f, 0.875f, 0.125f, 0.875f), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.125f, 0.125f, 0.875f, 0.875f, 0.875f, 1.0f), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.875f, 0.125f, 0.125f, 1.0f, 0.875f, 0.875f), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.0f, 0.125f, 0.125f, 0.125f, 0.875f, 0.875f), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.125f, 0.875f, 0.125f, 0.875f, 1.0f, 0.875f), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.125f, 0.125f, 0.0f, 0.875f, 0.875f, 0.125f), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.3125f, 0.3125f, 0.0f, 0.6875f, 0.6875f, 0.03125f), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.3125f, 0.3125f, 0.96875f, 0.6875f, 0.6875f, 1.0f), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.00625, 0.3125f, 0.3125f, 0.0375, 0.6875f, 0.6875f), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.9625, 0.3125f, 0.3125f, 0.99375, 0.6875f, 0.6875f), BooleanOp.OR);
        return shape;
    }
    
    /**
     * The shape is built once, when the class is initialized, and is shared by every state,
     * because the block has no facing.
     */
    protected static final VoxelShape NORTH_AABB = makeShape();

    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
        return NORTH_AABB;
    }
    
    /**
     * The support shape is reported as a full cube, so neighbours treat every face as solid even
     * though the outline has open corners and edges.
     */
    @Override
    public VoxelShape getBlockSupportShape(BlockState state, BlockGetter blockGetter, BlockPos pos) {
        return Shapes.block();
    }
    
    @Override
    public void onRemove(BlockState state, Level level, BlockPos blockPos, BlockState newState, boolean isMoving) {
        if (!state.is(newState.getBlock())) {
            BlockEntity blockentity = level.getBlockEntity(blockPos);
            if (blockentity instanceof Container) {
                Containers.dropContents(level, blockPos, (Container)blockentity);
                level.updateNeighbourForOutputSignal(blockPos, this);
            }

            super.onRemove(state, level, blockPos, newState, isMoving);
        }
    }
    
    @Override
    public InteractionResult useWithoutItem(BlockState blockState, Level level, BlockPos blockPos, Player player,
        BlockHitResult bhr)
    {
        // The hand is fixed to the main hand, so the off-hand item never affects this interaction
        // and the later MAIN_HAND check always passes.
        InteractionHand hand = InteractionHand.MAIN_HAND;
        ItemStack itemStack = player.getItemInHand(hand);
        // Manipulator items, buttons and levers fall through to the inherited handling instead of
        // being stored. This lets the player use or attach those items against the block normally.
        if (itemStack.is(XenoBlocks.ITEM_MANIPULATOR.get()) || itemStack.is(XenoBlocks.ITEM_SNEAKY_MANIPULATOR.get()) || itemStack.is(XenoBlocks.ITEM_MANIPULATOR_ARM.get())
            || (itemStack.getItem() instanceof BlockItem bi && bi.getBlock() instanceof ButtonBlock)
            || (itemStack.getItem() instanceof BlockItem bi2 && bi2.getBlock() instanceof LeverBlock)
            )
        {
            //deny placing items onto this block
        }
        else {
            // The client returns SUCCESS without acting, and the server does the actual work.
            if (!level.isClientSide) {
                if (hand == InteractionHand.MAIN_HAND) {
                    if (!player.isCrouching()) {
                        BlockEntity blockEntity = level.getBlockEntity(blockPos);
                        if (blockEntity instanceof ManipulatorBlockEntity) {
                            ManipulatorBlockEntity manip = (ManipulatorBlockEntity)blockEntity;
                            
                            // With an empty hand, the entity's item replaces the empty stack in
                            // the hand. Otherwise the whole held stack is passed to placeItem, and
                            // what is taken from it is left to the entity.
                            if (itemStack.isEmpty()) {
                                player.setItemInHand(hand, manip.takeItem());
                            }
                            else {
                                manip.placeItem(itemStack);
                            }
                            
                            // Pushes the changed entity data to clients so they see the item that
                            // was inserted or taken.
                            level.sendBlockUpdated(blockPos, blockState, blockState, Block.UPDATE_ALL);
                        }
                    }
                    else {
                        BlockEntity blockEntity = level.getBlockEntity(blockPos);
                        if (blockEntity instanceof ManipulatorBlockEntity) {
                            ManipulatorBlockEntity manip = (ManipulatorBlockEntity)blockEntity;
                            
                            // isAttacking is cleared before attackMode flips, so an attack in
                            // progress doesn't carry over into the new mode.
                            manip.isAttacking = false;
                            manip.attackMode = !manip.attackMode;
                            
                            if (manip.attackMode) {
                                player.sendSystemMessage(Component.literal("Toggled manipulator to attack mode"));
                            }
                            else {
                                player.sendSystemMessage(Component.literal("Toggled manipulator to interact mode"));
                            }
                        }
                    }
                }
                
                return InteractionResult.SUCCESS;
            }
            else {
                return InteractionResult.SUCCESS;
            }
        }
        return super.useWithoutItem(blockState, level, blockPos, player, bhr);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // These two lookups don't change the result, and the superclass placement state is
        // returned as is.
        ctx.getLevel().getFluidState(ctx.getClickedPos());
        ctx.getHorizontalDirection();
        return super.getStateForPlacement(ctx);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // Requests normal model rendering instead of the shape inherited from BaseEntityBlock.
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new ManipulatorBlockEntity(blockPos, blockState);
    }
    
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
        BlockEntityType<T> type)
    {
        // createTickerHelper returns a ticker only when the requested type is the manipulator
        // entity type, and null otherwise. There is no side check, so the static tick runs on both
        // client and server.
        return createTickerHelper(type, XenoBlocks.BLOCK_ENTITY_MANIPULATOR.get(),
            (tickLevel, tickPos, tickState, tickEntity)
                -> ManipulatorBlockEntity.tick(tickLevel, tickPos, tickState, (ManipulatorBlockEntity)tickEntity));
    }

    @Override
    protected MapCodec<ManipulatorBlock> codec() {
        // Recreates the block from its Properties alone, since it keeps no other constructor
        // state.
        return simpleCodec(ManipulatorBlock::new);
    }
}
