/*
 * A horizontally facing block with an ACTIVE flag, backed by BuzzsawBlockEntity. Its shape is a
 * back plate with two thin arms reaching forward past the block's edge, built for north and turned
 * clockwise for the other facings. On removal it spawns its own buzzsaw item, enchanted with silk
 * touch when the block entity's hasSilkTouch flag is set. It spawns nothing if the block is being
 * moved or only changes to another state of the same block.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.world.level.block.entity.BuzzsawBlockEntity;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BuzzsawBlock extends HorizontalDirectionalBlock implements EntityBlock {

    public static BooleanProperty ACTIVE = BooleanProperty.create("active");

    public BuzzsawBlock(Properties blockProperties) {
        super(blockProperties.noOcclusion());
        // Both FACING and ACTIVE get defaults here. This only works because
        // createBlockStateDefinition adds both properties.
        this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH).setValue(ACTIVE, false));
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING).add(ACTIVE);
        super.createBlockStateDefinition(builder);
    }

    /**
     * For north, the plate spans x and y 4..12 with z 13..16, so it sits against the south face.
     * The two arms span x 6..10 and z -4.75..13, which makes them reach 4.75/16 past the north
     * face. The upper arm covers y 8.05..10.05, and the lower one is shifted down by 2.1 to
     * 5.95..7.95, leaving a 0.1/16 gap between them.
     */
    public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape, Shapes.box(4 / 16F, 4 / 16F, 13 / 16F, (16 - 4) / 16F, (16 - 4) / 16F, 16 / 16F),
                BooleanOp.OR);
        shape = Shapes.join(shape,
                Shapes.box(6 / 16F, (8.05 / 16F), (-4.75 / 16F), (16 - 6) / 16F, (10.05 / 16F), (13 / 16F)), BooleanOp.OR);
        shape = Shapes.join(shape,
                Shapes.box(6 / 16F, (8.05 / 16F) - (2.1 / 16F), (-4.75 / 16F), (16 - 6) / 16F, (10.05 / 16F) - (2.1 / 16F), (13 / 16F)), BooleanOp.OR);

        return shape;
    }

    /**
     * Each rotation is applied to the previous one, so east is one clockwise turn, south two and
     * west three from north.
     */
    protected static final VoxelShape NORTH_AABB = makeShape();
    protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
    protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
    protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);

    /**
     * The switch has no default branch, which is why the warning is suppressed. The return after
     * it covers any value not listed.
     */
    @SuppressWarnings("incomplete-switch")
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
        switch (state.getValue(FACING)) {
        case NORTH:
            return NORTH_AABB;
        case EAST:
            return EAST_AABB;
        case WEST:
            return WEST_AABB;
        case SOUTH:
            return SOUTH_AABB;
        }
        return NORTH_AABB;
    }
    
    @Override
    public void onRemove(BlockState state, Level level, BlockPos blockPos, BlockState newState, boolean isMoving) {
        // hasSilkTouch is read before super.onRemove runs, because that call removes the block
        // entity once the block changes.
        boolean silkTouch = false;
        if (level.getBlockEntity(blockPos) instanceof BuzzsawBlockEntity buzzsaw) {
            if (buzzsaw.hasSilkTouch) {
                silkTouch = true;
            }
        }
        
        // The item stack and entity are built on every call, but they are only added to the world
        // when the check below passes.
        ItemStack itemStack = new ItemStack(XenoBlocks.ITEM_BUZZSAW.get());
        if (silkTouch) {
            // The silk touch Holder comes from XenoTechUtils.enchantmentHolder, given the level,
            // and is applied at level 1.
            itemStack.enchant(XenoTechUtils.enchantmentHolder(level, Enchantments.SILK_TOUCH), 1);
        }
        
        // The drop appears at the centre of the block's position.
        ItemEntity itemEntity = new ItemEntity(level, blockPos.getX() + 0.5, blockPos.getY() + 0.5, blockPos.getZ() + 0.5, itemStack);
        // When the block is moved, or is only changed to another state of this block such as
        // toggling ACTIVE, nothing spawns. This avoids dropping a duplicate buzzsaw item.
        if (!isMoving && !state.is(newState.getBlock())) {
            level.addFreshEntity(itemEntity);
        }
        
        super.onRemove(state, level, blockPos, newState, isMoving);
    }
    
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        ctx.getLevel().getFluidState(ctx.getClickedPos());
        // Storing the opposite of the player's direction makes the blade arms point away from the
        // player. A player facing east gets a block facing west.
        Direction facing = ctx.getHorizontalDirection();

        return super.getStateForPlacement(ctx).setValue(FACING, facing.getOpposite());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed buzzsaw gets its own entity, and that entity holds the hasSilkTouch flag
        // that onRemove reads.
        return new BuzzsawBlockEntity(pos, state);
    }

    @Override
    protected MapCodec<BuzzsawBlock> codec() {
        return simpleCodec(BuzzsawBlock::new);
    }

}
