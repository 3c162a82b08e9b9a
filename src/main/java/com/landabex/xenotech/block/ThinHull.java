/*
 * Defines a horizontally facing block shaped as a full-height panel two pixels deep. Its four
 * facing shapes are built once from the north panel by repeated
 * XenoTechUtils.RotateVoxelShapeClockwise calls, and getShape picks one from FACING. FACING is set
 * at placement from the placer's horizontal direction. When the state belongs to the registered
 * glass thin-hull block, the visual shape, shade brightness and skylight are overridden; other
 * registrations using this class keep the inherited behaviour.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ThinHull extends HorizontalDirectionalBlock {

	public ThinHull(BlockBehaviour.Properties blockProperties) {
		// noOcclusion keeps neighbouring faces from being culled against this partial block.
		super(blockProperties.noOcclusion());
		this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
	}
	
	@Override
	public VoxelShape getVisualShape(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
		// The class may back several registered blocks, so the glass behaviour depends on which
		// block this state belongs to, not on the class.
		if (blockState.is(XenoBlocks.BLOCK_GLASS_THIN_HULL.get())) {
			return Shapes.empty();
		}
		else {
			return super.getVisualShape(blockState, blockGetter, blockPos, collisionContext);
		}
	}
	
	@Override
	public float getShadeBrightness(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
		if (blockState.is(XenoBlocks.BLOCK_GLASS_THIN_HULL.get())) {
			// A value of 1.0 means the glass variant gets no ambient-occlusion darkening.
			return 1.0F;
		}
		else {
			return super.getShadeBrightness(blockState, blockGetter, blockPos);
		}
	}
	
	@Override
	public boolean propagatesSkylightDown(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
		if (blockState.is(XenoBlocks.BLOCK_GLASS_THIN_HULL.get())) {
			return true;
		} else {
			return super.propagatesSkylightDown(blockState, blockGetter, blockPos);
		}
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// HorizontalDirectionalBlock declares FACING but leaves registering it to subclasses;
		// without this, the setValue in the constructor would fail.
		builder.add(FACING);
		super.createBlockStateDefinition(builder);
	}
	
	public static VoxelShape makeShape() {
	    VoxelShape shape = Shapes.empty();
        // In pixels this is the full width and height, and 2 of 16 deep, which is 0.125 of a
        // block.
        shape = Shapes.join(shape, Block.box(0, 0, 0, 16, 16, 2), BooleanOp.OR); //thin panel along the north face
        return shape;
    }
	
	/**
	 * Declaration order matters: each rotated shape reads the field above it, which must already
	 * be initialised.
	 */
	protected static final VoxelShape NORTH_AABB = makeShape();
	protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
	protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
	protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);
    
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
    	switch ((Direction) state.getValue(FACING)) {
            case NORTH:
                return NORTH_AABB;
            case EAST:
                return EAST_AABB;
            case WEST:
                return WEST_AABB;
            case SOUTH:
                return SOUTH_AABB;
            default:
                // HORIZONTAL_FACING only holds the four cases above, so this branch is a fallback.
                return NORTH_AABB;
    	}
    }

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		ctx.getLevel().getFluidState(ctx.getClickedPos());
	    // The placer's look direction becomes FACING, so a player looking north gets NORTH_AABB,
	    // with the panel at z 0 to 2 on the block's far side.
	    Direction facing = ctx.getHorizontalDirection();
	    return super.getStateForPlacement(ctx).setValue(FACING, facing);
	}
	@Override
     protected MapCodec<ThinHull> codec() {
        return simpleCodec(ThinHull::new);
     }


}
