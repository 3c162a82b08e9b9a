/*
 * Defines a horizontally facing drill block backed by a MiningDrillBlockEntity. Placement turns it
 * to face the player, and getShape picks one of four precomputed outlines from FACING. When the
 * block is replaced by a different block, it always spawns exactly one mining drill item,
 * enchanted with Silk Touch when the entity's hasSilkTouch flag was set. No ticker is supplied
 * here.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.world.level.block.entity.BaseDrillBlockEntity;
import com.landabex.xenotech.world.level.block.entity.MiningDrillBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MiningDrillBlock extends HorizontalDirectionalBlock implements EntityBlock {
    
    public MiningDrillBlock(final Properties blockProperties) {
        super(blockProperties.noOcclusion());
        // The default state faces north, which matches NORTH_AABB, the unrotated shape.
        this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
    }
    
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Adds FACING to the state definition, which getShape and getStateForPlacement both depend
        // on.
        builder.add(FACING);
        super.createBlockStateDefinition(builder);
    }
    
    @SuppressWarnings("removal")
    public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape, Shapes.box(0f, 0f, 0.5f, 1f, 1f, 1f), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.125f, 0.125f, 0f, 0.875f, 0.875f, 0.5f), BooleanOp.OR);
        return shape;
    }
    
    protected static final VoxelShape NORTH_AABB = makeShape();
    /**
     * Each shape is the previous one turned a quarter clockwise, so static initialization must run
     * in this order.
     */
    protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
    protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
    protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);
    
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
        switch ((Direction)state.getValue(FACING)) {
            case NORTH:
                return NORTH_AABB;
            case EAST:
                return EAST_AABB;
            case WEST:
                return WEST_AABB;
            case SOUTH:
                return SOUTH_AABB;
            // FACING only holds horizontal directions, so the default branch is never reached. It
            // exists so that every path returns a shape.
            default:
                return NORTH_AABB;
        }
    }
    
    @Override
    public void onRemove(BlockState state, Level level, BlockPos blockPos, BlockState newState, boolean isMoving) {
        boolean silkTouch = false;
        // The silk-touch flag has to be read before super.onRemove, because the inherited removal
        // deletes the block entity when the block type changes.
        if (level.getBlockEntity(blockPos) instanceof BaseDrillBlockEntity) {
            BaseDrillBlockEntity drill = (BaseDrillBlockEntity)level.getBlockEntity(blockPos);
            if (drill.hasSilkTouch) {
                silkTouch = true;
            }
        }
        
        // The drop is built here instead of coming from the entity's contents, so the drill always
        // comes back as a single item.
        ItemStack itemStack = new ItemStack(XenoBlocks.ITEM_MINING_DRILL.get());
        if (silkTouch) {
            // Silk Touch at level 1 is added only when the entity flag was set, so the flag
            // survives as an enchantment on the dropped item.
            itemStack.enchant(XenoTechUtils.enchantmentHolder(level, Enchantments.SILK_TOUCH), 1);
        }
        // The item spawns at the block's centre, for example at (10.5, 64.5, -2.5) for a block at
        // (10, 64, -3).
        ItemEntity itemEntity = new ItemEntity(
                level,
                (double) blockPos.getX() + 0.5D,
                (double) blockPos.getY() + 0.5D,
                (double) blockPos.getZ() + 0.5D,
                itemStack);
        // The entity is constructed on every call but spawned only when the block type changes, so
        // state-only updates such as a rotation don't duplicate the drill.
        if (!state.is(newState.getBlock())) {
            level.addFreshEntity(itemEntity);
        }
        super.onRemove(state, level, blockPos, newState, isMoving);
    }
    
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        ctx.getLevel().getFluidState(ctx.getClickedPos());
        // FACING is set opposite to where the player looks, so the narrow front points back at the
        // player. For example, a player looking north places a drill facing south.
        Direction facing = ctx.getHorizontalDirection();
        return super.getStateForPlacement(ctx)
                .setValue(FACING, facing.getOpposite());
    }
    
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new MiningDrillBlockEntity(blockPos, blockState);
    }
    
    @Override
    protected MapCodec<MiningDrillBlock> codec() {
        // Recreates the block from its Properties alone.
        return simpleCodec(MiningDrillBlock::new);
    }
}
