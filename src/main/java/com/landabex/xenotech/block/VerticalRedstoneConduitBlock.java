/*
 * A vertical redstone conduit that holds a POWER level from 0 to 15 and a BASE flag, which picks a
 * wide-footed or a post-only shape. On the server, placement, removal and neighbour changes call
 * updatePowerStrength. That method takes the strongest signal from the six neighbours, lowers each
 * by one, stores the result and notifies the neighbourhood above and below. The stored POWER is
 * only given out to queries along the vertical axis. Every placed conduit shares this one Block
 * instance, so the per-tick counters and the switches are common to all positions.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoTechCommon;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VerticalRedstoneConduitBlock extends Block {
	
	private static final Logger LOGGER = LogManager.getLogger();
	
	/**
	 * BASE is true for a conduit with no conduit beneath it and is only set in
	 * getStateForPlacement.
	 */
	public static final BooleanProperty BASE = BooleanProperty.create("base");
	public static final IntegerProperty POWER = BlockStateProperties.POWER;
	/**
	 * When false, shouldSignal silences all output, and transmitsPowerDown stops the conduit from
	 * powering the block below and from reading the block above.
	 */
	private boolean shouldSignal = true;
	private boolean transmitsPowerDown = true;
	/**
	 * These are static, so they apply to the whole class: per-conduit loss in
	 * getVerticalConduitSignal and per-neighbour loss in updatePowerStrength.
	 */
	private static boolean powerDecreasesPerConduit = true;
	private static boolean powerDecreasesFromSource = true;

	public VerticalRedstoneConduitBlock(BlockBehaviour.Properties blockProperties) {
		super(blockProperties.noOcclusion());
		this.registerDefaultState(this.defaultBlockState().setValue(BASE, true));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// POWER and BASE must be registered here before the constructor's setValue(BASE, true)
		// runs.
		builder.add(POWER).add(BASE);
		super.createBlockStateDefinition(builder);
	}
	
	public static VoxelShape makeShapeBase() {
	    VoxelShape shape = Shapes.empty();
        // Base shape in pixels: two crossing floor bars, one at x 5 to 11 along the full z and one
        // at z 5 to 11 along the full x, plus a 6 by 6 post from y 2 to the top.
        shape = Shapes.join(shape, Block.box(5, 0, 0, 11, 2, 16), BooleanOp.OR); 
        shape = Shapes.join(shape, Block.box(0, 0, 5, 16, 1.95, 11), BooleanOp.OR); 
        shape = Shapes.join(shape, Block.box(5, 2, 5, 11, 16, 11), BooleanOp.OR); 
        return shape;
    }
	
	public static VoxelShape makeShape() {
	    VoxelShape shape = Shapes.empty();
        // Without a base the conduit is just the 6 by 6 post at full height, which lines up with
        // the base's post when stacked.
        shape = Shapes.join(shape, Block.box(5, 0, 5, 11, 16, 11), BooleanOp.OR); 
        return shape;
    }
	
	protected static final VoxelShape NORTH_AABB_BASE = makeShapeBase();
	protected static final VoxelShape NORTH_AABB = makeShape();
    
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
    	// There is no facing, so the single north-named shapes serve every orientation.
    	if (state.getValue(BASE)) {
    		return NORTH_AABB_BASE;
    	}
    	else {
    		return NORTH_AABB;
    	}
    }

	@Override
	public void appendHoverText(ItemStack itemStack, Item.TooltipContext tooltipContext, List<Component> components, TooltipFlag tooltipFlag) {
		components.add(Component.literal("Redstone component"));
		super.appendHoverText(itemStack, tooltipContext, components, tooltipFlag);
	}
	
	@Override
	public int getDirectSignal(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, Direction direction) {
		// Returning the same value as getSignal makes the conduit's strong power equal to its weak
		// power.
		return this.getSignal(blockState, blockGetter, blockPos, direction);
	}
	
	  public int getSignal(BlockState blockState, BlockGetter level, BlockPos blockPos, Direction direction) {
		 if (!this.shouldSignal) {
			 return 0;
		 }
		 // The direction points from the asking block toward this one, so DOWN is a query from the
		 // block above. UP, a query from the block below, is only answered when transmitsPowerDown
		 // is set.
		 if (direction == Direction.DOWN) {
			return blockState.getValue(POWER);
		 }
		 else if (this.transmitsPowerDown) {
		    if (direction == Direction.UP) {
		       return blockState.getValue(POWER);
		    }
		 }
	    return 0;
	  }
	  
	  public boolean isSignalSource(BlockState blockState) {
		  return this.shouldSignal;
	  }
	  
	  public void onPlace(BlockState blockState, Level level, BlockPos blockPos, BlockState oldState, boolean isMoving) {
			// Only a real block change counts here. The setBlock in updatePowerStrength also
			// triggers onPlace, with an old state of this same block, and without this check every
			// power write would recompute and notify again.
			if (!oldState.is(blockState.getBlock())) {
				if (!level.isClientSide) {
					this.updatePowerStrength(level, blockPos, blockState);

					for(Direction direction : Direction.Plane.VERTICAL) {
						level.updateNeighborsAt(blockPos.relative(direction), this);
					}

					updateNeighborsOfNeighboringWires(level, blockPos);
				}
			}
	  }

	  public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		// Skips piston moves and state changes that leave the block a conduit.
		if (!isMoving && !state.is(newState.getBlock())) {
			super.onRemove(state, level, pos, newState, isMoving);
			if (!level.isClientSide) {
				for(Direction direction : Direction.values()) {
					level.updateNeighborsAt(pos.relative(direction), this);
				}

				// By now the position holds newState, so the identity check in updatePowerStrength
				// fails and nothing is written; the neighbour updates do the real work.
				updatePowerStrength(level, pos, state);
				updateNeighborsOfNeighboringWires(level, pos);
			}

		}
	  }
	  
	  private void checkCornerChangeAt(Level level, BlockPos blockPos) {
		  // Only a conduit at the given spot notifies itself and its six neighbours.
		  if (level.getBlockState(blockPos).is(this)) {
			  level.updateNeighborsAt(blockPos, this);

			  for(Direction direction : Direction.values()) {
				  level.updateNeighborsAt(blockPos.relative(direction), this);
			  }

		  }
	  }

	  private void updateNeighborsOfNeighboringWires(Level level, BlockPos blockPos) {
		  for(Direction direction : Direction.Plane.HORIZONTAL) {
			  this.checkCornerChangeAt(level, blockPos.relative(direction));
		  }

		  for(Direction direction1 : Direction.Plane.HORIZONTAL) {
			  BlockPos blockpos = blockPos.relative(direction1);
			  // Past a conducting block it checks one block up; otherwise it checks one block
			  // down.
			  if (level.getBlockState(blockpos).isRedstoneConductor(level, blockpos)) {
				  this.checkCornerChangeAt(level, blockpos.above());
			  } else {
				  this.checkCornerChangeAt(level, blockpos.below());
			  }
		  }

	  }
	  
	  public void neighborChanged(BlockState blockState, Level level, BlockPos blockPos, Block block, BlockPos blockPosNeighbor, boolean isMoving) {
		  if (!level.isClientSide) {
			  // If canSurvive fails, the conduit drops its items and is removed, and the false
			  // flag marks the removal as not a piston move.
			  if (blockState.canSurvive(level, blockPos)) {
				  this.updatePowerStrength(level, blockPos, blockState);
			  } else {
				  dropResources(blockState, level, blockPos);
				  level.removeBlock(blockPos, false);
			  }
		  }
	  }
	  
	  /**
	   * These live on the shared Block instance, so the map counts every position updated in the
	   * current tick and is cleared when a new tick is seen.
	   */
	  private int maxUpdatesPerTick = 999;
	  private Map<BlockPos, Integer> updatesThisTickMap = new HashMap<>();
	  private long lastUpdatedTick = 0;
	  private void updatePowerStrength(Level level, BlockPos blockPos, BlockState blockState) {
		  BlockPos north = blockPos.north();
		  BlockPos east = blockPos.east();
		  BlockPos south = blockPos.south();
		  BlockPos west = blockPos.west();
		  BlockPos below = blockPos.below();
		  BlockPos above = blockPos.above();

		  var intNorth = level.getSignal(north, Direction.NORTH);
		  var intEast = level.getSignal(east, Direction.EAST);
		  var intSouth = level.getSignal(south, Direction.SOUTH);
		  var intWest = level.getSignal(west, Direction.WEST);
		  var intBelow = level.getSignal(below, Direction.DOWN);
		  var intAbove = level.getSignal(above, Direction.UP);
		  
		  // Zeroing this before the subtraction means the block above contributes nothing while
		  // transmitsPowerDown is off.
		  if (!transmitsPowerDown) {
			  intAbove = 0;
		  }
		  
		  // Each neighbour loses one level and is clamped at 0. For example, 15 from the north and
		  // 3 from below give 14 and 2, so POWER becomes 14, and a conduit stacked on top reads 14
		  // from below and takes 13. Because every hop subtracts one, conduits that feed each
		  // other decay to 0 once the source is gone.
		  if (powerDecreasesFromSource) {
			  intNorth -= 1;
			  intEast -= 1;
			  intWest -= 1;
			  intSouth -= 1;
			  intBelow -= 1;
			  intAbove -= 1;
			  if (intNorth < 0) {
				  intNorth = 0;
			  }
			  if (intEast < 0) {
				  intEast = 0;
			  }
			  if (intWest < 0) {
				  intWest = 0;
			  }
			  if (intSouth < 0) {
				  intSouth = 0;
			  }
			  if (intBelow < 0) {
				  intBelow = 0;
			  }
			  if (intAbove < 0) {
				  intAbove = 0;
			  }
		  }
		  
		  // The list always has six entries, so max never sees an empty list.
		  int newPower = Collections.max(List.of(intNorth, intEast, intSouth, intWest, intAbove, intBelow));
		  
		  if (blockState.getValue(POWER) != newPower) {
			  // Block states are shared canonical objects, so this identity check confirms that
			  // the state passed in is still the one at the position.
			  if (level.getBlockState(blockPos) == blockState) {
				  
				  // limit how often a single position may be updated within one server tick
				  boolean isNewTick = XenoTechCommon.serverTick != this.lastUpdatedTick;
				  int updatesThisTick = updatesThisTickMap.computeIfAbsent(blockPos, pos -> 0);
				  // With the limit at 999, the 999th update in a tick passes (the count goes from
				  // 998 to 999) and the 1000th is dropped, leaving POWER stale until a later
				  // update; the first update of a new tick always passes.
				  if (isNewTick || updatesThisTick < this.maxUpdatesPerTick) {
				  
					  if (isNewTick) {
						  updatesThisTickMap.clear();
						  updatesThisTick = 0;
					  }
					  updatesThisTick++;
					  updatesThisTickMap.put(blockPos, updatesThisTick);
					  this.lastUpdatedTick = XenoTechCommon.serverTick;
					  
					  // UPDATE_CLIENTS only syncs to clients, so neighbours are notified by hand below.
					  level.setBlock(blockPos, blockState.setValue(POWER, newPower), Block.UPDATE_CLIENTS);
					  // The neighbours of this position and of the spots above and below are all
					  // told, so blocks beside the vertical neighbours also see the change.
					  level.updateNeighborsAt(blockPos, this);
					  level.updateNeighborsAt(blockPos.above(), this);
					  if (this.transmitsPowerDown) {
						  level.updateNeighborsAt(blockPos.below(), this);
					  }
				  }
			  }
		  }
	  }
	  
	  /**
	   * Takes the higher POWER of the conduit directly below and, when transmitsPowerDown is set,
	   * the one directly above. It subtracts one if powerDecreasesPerConduit and clamps at 0, so
	   * above 7 and below 12 give 11.
	   */
	  private int getVerticalConduitSignal(Level level, BlockPos blockPos) {
		  BlockPos above = blockPos.above();
		  BlockPos below = blockPos.below();
		  BlockState aboveState = level.getBlockState(above);
		  BlockState belowState = level.getBlockState(below);
		  
		  int maxPower = 0;
		  if (this.transmitsPowerDown) {
			  if (aboveState.is(this)) {
				  int power = aboveState.getValue(POWER);
				  if (power > maxPower) {
					  maxPower = power;
				  }
			  }
		  }
		  if (belowState.is(this)) {
			  int power = belowState.getValue(POWER);
			  if (power > maxPower) {
				  maxPower = power;
			  }
		  }
		  
		  if (powerDecreasesPerConduit) {
			  maxPower -= 1;
		  }
		  if (maxPower < 0) {
			  return 0;
		  }
		  
		  return maxPower;
	  }
	  
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		ctx.getLevel().getFluidState(ctx.getClickedPos());
	    ctx.getHorizontalDirection();
	    
	    // instanceof accepts any conduit registration below, and stacking sets BASE false, so only
	    // the lowest conduit of a column shows the foot.
	    boolean hasMatchingBlockBelow = ctx.getLevel().getBlockState(ctx.getClickedPos().below()).getBlock() instanceof VerticalRedstoneConduitBlock;
	    if (hasMatchingBlockBelow) {
	    	return super.getStateForPlacement(ctx).setValue(BASE, false); 
	    } else {
	    	return super.getStateForPlacement(ctx);
	    }
	}
}
