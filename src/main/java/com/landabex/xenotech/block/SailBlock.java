/*
 * Defines a thin, non-colliding sail panel that reshapes itself from its neighbours. getNewShape
 * is the single place that decides facing corrections and the ANGLED and ATTACHED flags, and both
 * getStateForPlacement and updateShape feed their state through it, so placement and later
 * neighbour changes follow the same rules. getShape then picks one of eight precomputed outlines
 * from FACING and ANGLED. Right-clicks with an empty or unrelated main hand are handed to
 * SiftingNetBlock's container scan.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SailBlock extends HorizontalDirectionalBlock
{

	public SailBlock(Properties properties)
	{
		super(properties.noOcclusion());
		// Both flags start false; getStateForPlacement recomputes them before the block is first
		// set.
		this.registerDefaultState(this.defaultBlockState().setValue(ANGLED, false).setValue(ATTACHED, false));
	}
	
	public static BooleanProperty ANGLED = BooleanProperty.create("angled");
	public static BooleanProperty ATTACHED = BooleanProperty.create("attached");
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
	{
		// FACING, ANGLED and ATTACHED are registered here, and every state lookup in this class
		// depends on them.
		builder.add(FACING).add(ANGLED).add(ATTACHED);
		super.createBlockStateDefinition(builder);
	}
	
	
	/**
	 * Upright panel for the NORTH facing: it is 0.3 wide on x (0.35 to 0.65) and spans the full
	 * height and depth.
	 */
	public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape, Shapes.box(0.35, 0, 0, 0.65, 1, 1), BooleanOp.OR);
        
        return shape;
    }
	
	/**
	 * Builds a staircase ramp for the NORTH facing out of 15 slabs, each 0.0625 deep on z and as
	 * tall as its lower z edge. For example, the slab from z 0.5 to 0.5625 is 0.5 tall, and the
	 * slab at the far edge is 0.9375 tall. Nothing covers z below 0.0625.
	 */
	public static VoxelShape makeShapeAngled() {
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape, Shapes.box(0.35, 0, 0.9375, 0.65, 0.9375, 1), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.35, 0, 0.875, 0.65, 0.875, 0.9375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.35, 0, 0.8125, 0.65, 0.8125, 0.875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.35, 0, 0.75, 0.65, 0.75, 0.8125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.35, 0, 0.6875, 0.65, 0.6875, 0.75), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.35, 0, 0.625, 0.65, 0.625, 0.6875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.35, 0, 0.5625, 0.65, 0.5625, 0.625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.35, 0, 0.5, 0.65, 0.5, 0.5625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.35, 0, 0.4375, 0.65, 0.4375, 0.5), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.35, 0, 0.375, 0.65, 0.375, 0.4375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.35, 0, 0.3125, 0.65, 0.3125, 0.375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.35, 0, 0.25, 0.65, 0.25, 0.3125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.35, 0, 0.1875, 0.65, 0.1875, 0.25), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.35, 0, 0.125, 0.65, 0.125, 0.1875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.35, 0, 0.0625, 0.65, 0.0625, 0.125), BooleanOp.OR);
        
        return shape;
    }
	
	protected static final VoxelShape NORTH_AABB = makeShape();
	/**
	 * Each facing's outline is made by rotating the previous one with
	 * XenoTechUtils.RotateVoxelShapeClockwise, going NORTH, EAST, SOUTH, WEST, so getShape never
	 * builds shapes at runtime.
	 */
	protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
	protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
	protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);
	
	protected static final VoxelShape ANGLED_NORTH_AABB = makeShapeAngled();
	protected static final VoxelShape ANGLED_EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(ANGLED_NORTH_AABB);
	protected static final VoxelShape ANGLED_SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(ANGLED_EAST_AABB);
	protected static final VoxelShape ANGLED_WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(ANGLED_SOUTH_AABB);
	
	@SuppressWarnings("deprecation")
	@Override
	public BlockState rotate(BlockState state, Rotation rot)
	{
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}
	
	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn)
	{
		// Mirroring is expressed as the rotation the mirror implies for the current facing, so it
		// reuses rotate above.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}
	
	@Override
	public VoxelShape getCollisionShape(BlockState blockState, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		// An empty collision box lets entities pass through the sail, while getShape still gives
		// it an outline for targeting.
		return Shapes.empty();
	}
	
	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx)
	{
		return Shapes.block();
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx)
	{
		// The angled ramp takes precedence. The plain panel is used only when ANGLED is false.
		if ((boolean)state.getValue(ANGLED)) {
			switch ((Direction) state.getValue(FACING)) {
				case NORTH:
					return ANGLED_NORTH_AABB;
				case EAST:
					return ANGLED_EAST_AABB;
				case WEST:
					return ANGLED_WEST_AABB;
				case SOUTH:
					return ANGLED_SOUTH_AABB;
				default:
					return ANGLED_NORTH_AABB;
			}
		}
		
		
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
				return NORTH_AABB;
		}
	}
	
	@Override
	public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
			BlockHitResult hit)
	{
		InteractionHand handIn = InteractionHand.MAIN_HAND;
		// Holding either sifting-net item returns PASS, so this block does not consume the click
		// and the item's own handling can run.
		if (player.getItemInHand(handIn).is(XenoBlocks.ITEM_SIFTING_NET.get()) || player.getItemInHand(handIn).is(XenoBlocks.ITEM_SIFTING_NET_POST.get())) {
			return InteractionResult.PASS;
		}
		
		return SiftingNetBlock.scanBothDirectionsForContainer(level, pos, player, handIn, hit);
	}
	
	/**
	 * Works out the sail's facing and flags from its surroundings and returns a new state without
	 * writing it to the level.
	 */
	public BlockState getNewShape(BlockState state, BlockPos blockPos, LevelAccessor level) {
		BlockState forwardState = level.getBlockState(blockPos.relative((Direction)state.getValue(FACING)));
		boolean fenceAhead = forwardState.getBlock() instanceof FenceBlock;
		
		// a sail faces away from an adjacent fence
		if (fenceAhead) {
			// Example: a sail facing NORTH with a fence to its north is turned to SOUTH. The fence
			// is then behind it, which sets ATTACHED below.
			state = state.setValue(FACING, ((Direction) state.getValue(FACING)).getOpposite());
		}
		
		// The front and back neighbours are read again after the possible flip, so they are
		// relative to the corrected facing.
		forwardState = level.getBlockState(blockPos.relative((Direction)state.getValue(FACING)));
		BlockState behindState = level.getBlockState(blockPos.relative(((Direction) state.getValue(FACING)).getOpposite()));
		
		
		BlockState belowState = level.getBlockState(blockPos.below());
		BlockState aboveState = level.getBlockState(blockPos.above());
		
		// Another sail behind counts when it lies on the same axis, whether it faces the same way
		// or the opposite way.
		boolean matchingBehind = behindState.getBlock() == this && (behindState.getValue(FACING) == state.getValue(FACING) 
				|| behindState.getValue(FACING) == ((Direction) state.getValue(FACING)).getOpposite());
		boolean matchingBelow = belowState.getBlock() == this && (belowState.getValue(FACING) == state.getValue(FACING) 
				|| belowState.getValue(FACING) == ((Direction) state.getValue(FACING)).getOpposite());
		boolean airAbove = aboveState.isAir();
		boolean airForward = forwardState.isAir();
		
		boolean fenceBehind = behindState.getBlock() instanceof FenceBlock;
		
		// The ramp needs open air above and in front, plus support behind from a matching sail or
		// a fence. ATTACHED depends on the fence alone.
		return state
				.setValue(ANGLED, airAbove && airForward && (matchingBehind || fenceBehind))
				.setValue(ATTACHED, fenceBehind);
	}

	@Override
	public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
			LevelAccessor level, BlockPos thisBlockPos, BlockPos neighborPos)
	{
		// The result of super.updateShape is recomputed on every neighbour change. A fence that
		// later appears in front therefore flips a placed sail, just as it would during placement.
		return this.getNewShape(super.updateShape(state, direction, neighborState, level, thisBlockPos, neighborPos), thisBlockPos, level);
	}
	
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx)
	{
		// By default the sail faces clockwise from the player's view: a player looking NORTH
		// places it facing EAST.
		Direction facing = ctx.getHorizontalDirection().getClockWise();
		
		// Stepping back against the clicked face gives the block that was clicked on. If that
		// block is a sail, its facing is copied, so a row of sails stays aligned.
		BlockPos originBlockPos = ctx.getClickedPos().relative(ctx.getClickedFace().getOpposite());
		BlockState originBlockState = ctx.getLevel().getBlockState(originBlockPos);
		if (originBlockState.is(this)) {
			facing = originBlockState.getValue(FACING);
		}
		
		return getNewShape(super.getStateForPlacement(ctx).setValue(FACING, facing), ctx.getClickedPos(), ctx.getLevel());
	}

	@Override
	protected MapCodec<SailBlock> codec()
	{
		return SailBlock.simpleCodec((properties) -> {
			return new SailBlock(properties);
		});
	}
}
