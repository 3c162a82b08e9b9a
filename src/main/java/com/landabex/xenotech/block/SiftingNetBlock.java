/*
 * Implements a thin, upright, horizontally facing net that entities pass through. While inside it,
 * water animals are slowed and take small damage, and dropped items are slowed and forced straight
 * down. A waterlogged net random-ticks and relays each tick to the SiftingNetPostBlockEntity
 * registered for its position in the shared static siftingNetMap. On placement and on bare-handed
 * use, the net walks the connected line of nets and posts in both directions. It looks for a post
 * with a NORTH or EAST net. Placement calls updateSiftingNetMap on such posts, while use hands the
 * click over to the post. FULL records whether a net on the same axis sits directly above or
 * below.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.world.level.block.SiftingNetPostBlock;
import com.landabex.xenotech.world.level.block.entity.SiftingNetPostBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SiftingNetBlock extends HorizontalDirectionalBlock {
	
	private static final Logger LOGGER = LogManager.getLogger();
	
	public SiftingNetBlock(Properties blockProperties) {
		super(blockProperties.noOcclusion());
		// The default state has no FULL neighbour and is not waterlogged. FACING keeps the
		// parent's default.
		this.registerDefaultState(this.defaultBlockState().setValue(FULL, false).setValue(BlockStateProperties.WATERLOGGED, false));
	}
	
	/**
	 * This is set only by getNewShape, which recomputes it on placement and on every neighbour
	 * update.
	 */
	public static BooleanProperty FULL = BooleanProperty.create("full");
	
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING).add(FULL).add(BlockStateProperties.WATERLOGGED);
		super.createBlockStateDefinition(builder);
	}
	
	/**
	 * Builds the NORTH-facing panel: 4.8 pixels thick, centred on x (5.6 to 10.4), 15 pixels tall,
	 * and spanning the full z depth.
	 */
	public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape, Block.box(5.6,
        		0.0,
        		0.0,
        		10.4,
        		15.0,
        		16.0), BooleanOp.OR);
        return shape;
	}
	
	protected static final VoxelShape NORTH_AABB = makeShape();
	/**
	 * Each facing applies the rotation helper once more than the one before: EAST once, SOUTH
	 * twice, WEST three times. All four shapes are built once, at class load.
	 */
	protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
    protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
    protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);
    
    @SuppressWarnings("deprecation")
	public BlockState rotate(BlockState blockState, Rotation rotation) {
		return blockState.setValue(FACING, rotation.rotate(blockState.getValue(FACING)));
	}

	@SuppressWarnings("deprecation")
	public BlockState mirror(BlockState blockState, Mirror mirror) {
		return blockState.rotate(mirror.getRotation(blockState.getValue(FACING)));
	}
	
	@Override
	public VoxelShape getCollisionShape(BlockState blockState, BlockGetter blockGetter, BlockPos pos,
			CollisionContext ctx) {
		// An empty collision shape lets entities and items move through the net. The outline from
		// getShape is still used for targeting.
		return Shapes.empty();
	}
	
	@Override
	public void entityInside(BlockState state, Level level, BlockPos pos, Entity e) {
		// Water animals are slowed to a third of their speed and take 0.5 in-wall damage on every
		// call while they stay inside.
		if (e instanceof WaterAnimal) {
			e.makeStuckInBlock(state, new Vec3(0.33, 0.33, 0.33));
			e.hurt(level.damageSources().inWall(), 0.5F);
		}
		else if (e instanceof ItemEntity) {
			// Items are slowed to 5 percent, and their velocity is replaced by a straight 0.15
			// downward fall. This drops any horizontal drift, so they sink through the net.
			e.makeStuckInBlock(state, new Vec3(0.05, 0.05, 0.05));
			e.setDeltaMovement(0.0, -0.15, 0.0);
		}
    }
	
	public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		BlockEntity be = blockGetter.getBlockEntity(pos);
		// FACING is horizontal, so the four cases cover every state. The default branch only keeps
		// the compiler satisfied.
		switch (state.getValue(FACING)) {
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
    public boolean isRandomlyTicking(BlockState blockState) {
    	if (blockState.getBlock() instanceof SiftingNetBlock net) {
    		// Only waterlogged nets receive random ticks.
    		return blockState.getValue(BlockStateProperties.WATERLOGGED);
    	}
    	else {
    		return false;
    	}
    }
    
    @Override
    public void randomTick(BlockState blockState, ServerLevel serverLevel,
    														   BlockPos blockPos, RandomSource randSource) {
    	// The tick is skipped unless every chunk within one block is loaded.
    	if (!serverLevel.isAreaLoaded(blockPos, 1)) {
			return;
		}
    	// The map is keyed by net position. A post that has been removed gets its stale entry
    	// deleted. Otherwise, the post's own block state is random-ticked at the post's position,
    	// so each waterlogged net drives its post.
    	SiftingNetPostBlockEntity siftingPost = SiftingNetPostBlockEntity.siftingNetMap.get(blockPos);
		if (siftingPost != null) {
			if (siftingPost.isRemoved()) {
				SiftingNetPostBlockEntity.siftingNetMap.remove(blockPos);
			}
			else {
				siftingPost.getBlockState().randomTick(serverLevel, siftingPost.getBlockPos(), randSource);
			}
		}
    }
    
	@Override
	public void setPlacedBy(Level level, BlockPos blockPos,
			BlockState blockState, LivingEntity living, ItemStack itemStack) {
		super.setPlacedBy(level, blockPos, blockState, living, itemStack);
		
		// With a null hit, the scan only calls updateSiftingNetMap on the posts it passes and
		// never opens anything.
		scanBothDirectionsForContainer(level, blockPos, living, InteractionHand.MAIN_HAND, null);
	}
    
    /**
     * This is the maximum number of positions visited per direction, counting the starting block.
     */
    public static int blocksToCheck = 1000;
    /**
     * Steps from pos along direction for as long as the block is a net or post. Each post with a
     * NORTH or EAST net either receives the click, when hit is given, or gets updateSiftingNetMap
     * called. Any other post beyond the first position ends the scan with null, as do the end of
     * the line and the step limit. For example, starting on a net with a NORTH/EAST post two
     * blocks east: step 1 is the net, and step 2 is the post, which is used.
     */
    public static InteractionResult scanInDirectionForContainer(Level level, BlockPos pos, Direction direction, LivingEntity living, InteractionHand hand, BlockHitResult hit) {
    	BlockPos current = pos;
    	int blocksChecked = 0;
    	while (blocksChecked < blocksToCheck) {
	    	++blocksChecked;
    		BlockState checkedState = level.getBlockState(current);
    		if (checkedState.is(XenoBlocks.BLOCK_SIFTING_NET_POST.get())
    				&& (checkedState.getValue(SiftingNetPostBlock.NORTH) || checkedState.getValue(SiftingNetPostBlock.EAST))) {
    			BlockEntity entity = level.getBlockEntity(current);
    			if (entity instanceof SiftingNetPostBlockEntity siftingEntity) {
    				if (hit != null) {
    					// The hit is rebased onto the post's position so that the post handles it
    					// as a click on itself. In the shown callers hit is non-null only from
    					// useWithoutItem, where living is a Player, so the cast holds.
    					BlockHitResult newHitResult = new BlockHitResult(hit.getLocation(), hit.getDirection(), current, hit.isInside());
	    				return ((SiftingNetPostBlock)checkedState.getBlock()).useWithoutItem(checkedState, level, current, (Player) living, newHitResult);
    				}
	    			siftingEntity.updateSiftingNetMap();
    			}
    		}
    		else if (checkedState.is(XenoBlocks.BLOCK_SIFTING_NET_POST.get()) && blocksChecked > 1) {
    			//found a post without a north or east net - stop scanning
    			return null;
    		}
    		
    		// Only nets and posts continue the line. Any other block ends the scan in this
    		// direction.
    		if (checkedState.is(XenoBlocks.BLOCK_SIFTING_NET.get()) || checkedState.is(XenoBlocks.BLOCK_SIFTING_NET_POST.get())) {
    			current = current.relative(direction);
    		}
    		else {
    			break;
    		}
    	}
    	return null;
    }
    
    /**
     * The client returns SUCCESS without scanning. A post picks its scan axis from its net flags
     * in the order NORTH, EAST, WEST, SOUTH, while a net uses its FACING. If there is no axis, or
     * both scans return null, the result is PASS.
     */
    public static InteractionResult scanBothDirectionsForContainer(Level level, BlockPos pos, LivingEntity living, InteractionHand hand, BlockHitResult hit) {
    	//Scan along the net line in both directions
    	if (level.isClientSide()) {
			return InteractionResult.SUCCESS;
		}
    	
    	BlockState state = level.getBlockState(pos);
    	Direction scanDirection = null;
    	if (state.is(XenoBlocks.BLOCK_SIFTING_NET_POST.get())) {
	    	if (state.getValue(SiftingNetPostBlock.NORTH)) {
	    		scanDirection = Direction.NORTH;
	    	}
	    	else if (state.getValue(SiftingNetPostBlock.EAST)) {
	    		scanDirection = Direction.EAST;
	    	}
	    	else if (state.getValue(SiftingNetPostBlock.WEST)) {
	    		scanDirection = Direction.WEST;
	    	}
	    	else if (state.getValue(SiftingNetPostBlock.SOUTH)) {
	    		scanDirection = Direction.SOUTH;
	    	}
    	}
    	else if (state.is(XenoBlocks.BLOCK_SIFTING_NET.get())) {
    		scanDirection = state.getValue(FACING);
    	}
    	if (scanDirection != null) {
    		InteractionResult ir = null;
	    	ir = scanInDirectionForContainer(level, pos, scanDirection, living, hand, hit);
	    	if (ir == null) {
	    		// The opposite direction is tried only when the first scan found nothing to
	    		// return. Both scans start at pos, so the starting block is examined twice.
	    		ir = scanInDirectionForContainer(level, pos, scanDirection.getOpposite(), living, hand, hit);
	    	}
	    	if (ir != null) {
	    		return ir;
	    	}
    	}
    	
    	return InteractionResult.PASS;
    }
    
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
    	InteractionHand hand = InteractionHand.MAIN_HAND;
    	
    	// When the main hand holds a net or post item, this returns PASS and leaves the click to
    	// that item.
    	if (!player.getItemInHand(hand).is(XenoBlocks.ITEM_SIFTING_NET.get()) && !player.getItemInHand(hand).is(XenoBlocks.ITEM_SIFTING_NET_POST.get())) {
    		return scanBothDirectionsForContainer(level, pos, player, hand, hitResult);
    	}
		
    	return InteractionResult.PASS;
    }
    
	@Override
    public FluidState getFluidState(BlockState state) {
        // A waterlogged net reports a still water source.
        return state.getValue(BlockStateProperties.WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }
	
	public BlockState getNewShape(BlockState state, BlockPos blockPos, LevelAccessor level) {
		BlockState aboveState = level.getBlockState(blockPos.above());
		BlockState belowState = level.getBlockState(blockPos.below());
		// A neighbour matches when it is a net on the same axis. For example, a net facing EAST
		// with a WEST-facing net above gets FULL true, but a NORTH-facing net above does not
		// count.
		boolean matchingAbove = aboveState.is(XenoBlocks.BLOCK_SIFTING_NET.get()) && (aboveState.getValue(FACING) == state.getValue(FACING) || aboveState.getValue(FACING) == state.getValue(FACING).getOpposite());
		boolean matchingBelow = belowState.is(XenoBlocks.BLOCK_SIFTING_NET.get()) && (belowState.getValue(FACING) == state.getValue(FACING) || belowState.getValue(FACING) == state.getValue(FACING).getOpposite());
		return state.setValue(FULL, matchingAbove || matchingBelow);
	}
	
	@SuppressWarnings("deprecation")
    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos thisBlockPos, BlockPos neighborPos) {
    	if (state.getValue(BlockStateProperties.WATERLOGGED)) {
    		// This keeps contained water flowing after neighbour changes.
    		level.scheduleTick(thisBlockPos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
		// FULL is recomputed after the parent's update, on every neighbour change.
		return getNewShape(super.updateShape(state, direction, neighborState, level, thisBlockPos, neighborPos), thisBlockPos, level);
	}

	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		FluidState fluidState = ctx.getLevel().getFluidState(ctx.getClickedPos());
		
		// The facing is one turn clockwise from the player's look direction: a player looking
		// north places an EAST-facing net.
		Direction facing = ctx.getHorizontalDirection().getClockWise();
		// This is the block that was clicked against. If it is a net, its facing is copied so that
		// nets extend in line.
		BlockPos originBlockPos = ctx.getClickedPos().relative(ctx.getClickedFace().getOpposite());
		BlockState originBlockState = ctx.getLevel().getBlockState(originBlockPos);
		if (originBlockState.is(this)) {
			facing = originBlockState.getValue(FACING);
		}
		
		
		// Only still water, the Fluids.WATER source, waterlogs the net. Flowing water does not.
		return getNewShape(super.getStateForPlacement(ctx)
				.setValue(BlockStateProperties.WATERLOGGED, fluidState.getType() == Fluids.WATER)
				.setValue(FACING, facing), ctx.getClickedPos(), ctx.getLevel());
	}

	@Override
	protected MapCodec<SiftingNetBlock> codec() { return simpleCodec(SiftingNetBlock::new); }
}
