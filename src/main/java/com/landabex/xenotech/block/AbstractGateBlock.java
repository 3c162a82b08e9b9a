/*
 * Provides the base for horizontal redstone gate blocks that read up to three neighbours and drive
 * a single output toward the side they face. Placement, removal and neighbour changes call
 * updatePowerStrength, which asks calculateTargetStrength for a new level, stores it in the POWER
 * state property and notifies surrounding blocks. getSignal and getDirectSignal then report the
 * stored POWER only to the block in front. Subclasses supply the two- and three-input logic, while
 * the fallback case takes the strongest raw signal. The per-tick update counters are fields of the
 * block object, so every placed gate of one block instance shares them.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoTechCommon;
import com.landabex.xenotech.XenoTechUtils;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class AbstractGateBlock extends HorizontalDirectionalBlock
{
    private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * Vanilla power property, holding 0 to 15; it stores the current output level.
	 */
	public static final IntegerProperty POWER = BlockStateProperties.POWER;
    
	/**
	 * Read by getSignal and isSignalSource; when false, the gate reports no output on any side.
	 */
	private boolean shouldSignal = true;
	/**
	 * When false, calculateTargetStrength skips the connection checks and always uses
	 * oneInputSignal.
	 */
	private boolean allowSideInputs = true;
	
	public AbstractGateBlock(BlockBehaviour.Properties blockProperties, boolean allowSideInputs) {
		// noOcclusion keeps this low, partial shape from hiding the faces of neighbouring blocks.
		super(blockProperties.noOcclusion());
		this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
		this.allowSideInputs = allowSideInputs;
	}
	
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // POWER must be registered here, or the setValue(POWER, ...) call in updatePowerStrength
        // fails.
        builder.add(FACING).add(POWER);
        super.createBlockStateDefinition(builder);
    }
    
    /**
     * Builds one slab 3 pixels tall spanning x 3 to 13 and the full z length, which is the shape
     * for the NORTH facing.
     */
    public static VoxelShape makeShape() {
		VoxelShape shape = Shapes.empty();
        VoxelShape base = Block.box(3D, 0D, 0D, 13D, 3D, 16D);
        shape = Shapes.join(shape, base, BooleanOp.OR);
        
        return shape;
    }
    
    /**
     * Static fields initialise in textual order, so NORTH_AABB must exist before the rotated
     * shapes; each later shape is one more clockwise rotation of the one before it.
     */
    protected static final VoxelShape NORTH_AABB = makeShape();
    protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
    protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
    protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);
    
    /**
     * FACING is horizontal, so the return after the switch only satisfies the compiler.
     */
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
    	Direction facing = state.getValue(HorizontalDirectionalBlock.FACING);
        switch (facing) {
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
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> components, TooltipFlag flag) {
    	components.add(Component.literal("Redstone component"));
        super.appendHoverText(stack, context, components, flag);
    }
	
    /**
     * For FACING north, the three clockwise turns give input1 east, input2 south (behind) and
     * input3 west, so the front is never read as an input. Each signal is fetched with the
     * direction pointing from the gate to the neighbour. The connection checks use the opposite
     * direction, which points back at the gate.
     */
    private int calculateTargetStrength(Level level, BlockPos blockPos, BlockState blockState) {
    	Direction facing = blockState.getValue(FACING);
    	Direction input1Direction = facing.getClockWise();
    	Direction input2Direction = input1Direction.getClockWise();
    	Direction input3Direction = input2Direction.getClockWise();
    	BlockPos input1BlockPos = blockPos.relative(input1Direction);
    	BlockPos input2BlockPos = blockPos.relative(input2Direction);
    	BlockPos input3BlockPos = blockPos.relative(input3Direction);
    	BlockState input1BlockState = level.getBlockState(input1BlockPos);
    	BlockState input2BlockState = level.getBlockState(input2BlockPos);
    	BlockState input3BlockState = level.getBlockState(input3BlockPos);
    	
    	int inputSignal1 = level.getSignal(input1BlockPos, input1Direction);
    	int inputSignal2 = level.getSignal(input2BlockPos, input2Direction);
    	int inputSignal3 = level.getSignal(input3BlockPos, input3Direction);
    	// Subclass logic in the two- and three-input cases receives only 0 or 1, not the strength.
    	int bool1 = inputSignal1 > 0 ? 1 : 0;
    	int bool2 = inputSignal2 > 0 ? 1 : 0;
    	int bool3 = inputSignal3 > 0 ? 1 : 0;
    	
    	LOGGER.trace("signals = [" + inputSignal1 + "," + inputSignal2 + "," + inputSignal3 +"]");
        
        // All three connecting leads to threeInputsSignal; exactly two connecting passes that pair
        // in clockwise order. Every other case, including one or zero connections or side inputs
        // turned off, falls through to oneInputSignal with the raw strengths.
        if (this.allowSideInputs) {
	    	if (input1BlockState.canRedstoneConnectTo(level, input1BlockPos, input1Direction.getOpposite()) &&
	    			input2BlockState.canRedstoneConnectTo(level, input2BlockPos, input2Direction.getOpposite()) &&
	    			input3BlockState.canRedstoneConnectTo(level, input3BlockPos, input3Direction.getOpposite())) {
	    		LOGGER.trace("three inputs");
	    		return this.threeInputsSignal(bool1, bool2, bool3);
	    	} 
	    	else if (input1BlockState.canRedstoneConnectTo(level, input1BlockPos, input1Direction.getOpposite()) &&
	    			input2BlockState.canRedstoneConnectTo(level, input2BlockPos, input2Direction.getOpposite()) &&
	    			!input3BlockState.canRedstoneConnectTo(level, input3BlockPos, input3Direction.getOpposite())) {
	    		LOGGER.trace("two inputs");
	    		return this.twoInputsSignal(bool1, bool2);
	    	} 
	    	else if (input1BlockState.canRedstoneConnectTo(level, input1BlockPos, input1Direction.getOpposite()) &&
	    			!input2BlockState.canRedstoneConnectTo(level, input2BlockPos, input2Direction.getOpposite()) &&
	    			input3BlockState.canRedstoneConnectTo(level, input3BlockPos, input3Direction.getOpposite())) {
	    		LOGGER.trace("two inputs");
	    		return this.twoInputsSignal(bool1, bool3);
	    	}
	    	else if (!input1BlockState.canRedstoneConnectTo(level, input1BlockPos, input1Direction.getOpposite()) &&
	    			input2BlockState.canRedstoneConnectTo(level, input2BlockPos, input2Direction.getOpposite()) &&
	    			input3BlockState.canRedstoneConnectTo(level, input3BlockPos, input3Direction.getOpposite())) {
	    		LOGGER.trace("two inputs");
	    		return this.twoInputsSignal(bool2, bool3);
	    	}
        }
    	LOGGER.trace("one input");
    	
    	return this.oneInputSignal(inputSignal1, inputSignal2, inputSignal3);
    }
    
    protected abstract int twoInputsSignal(int inputSignal1, int inputSignal2);
    
    protected abstract int threeInputsSignal(int inputSignal1, int inputSignal2, int inputSignal3);
    
    /**
     * Returns the strongest neighbour signal; inputs 0, 7 and 3 give 7.
     */
    protected int oneInputSignal(int inputSignal1, int inputSignal2, int inputSignal3) {
    	return Collections.max(List.of(inputSignal1, inputSignal2, inputSignal3));
    }

    /**
     * Rate-limit state: per-position change counts for the tick recorded in lastUpdatedTick.
     */
    private int maxUpdatesPerTick = 2;
    private Map<BlockPos, Integer> updatesThisTickMap = new HashMap<>();
    private long lastUpdatedTick = 0;
    
    private void updatePowerStrength(Level level, BlockPos blockPos, BlockState blockState) {
        int i = this.calculateTargetStrength(level, blockPos, blockState);
        // A write happens only if the level changed and the world still holds exactly the state
        // passed in, so a stale state from an earlier call is not written back.
        if ((int)blockState.getValue(POWER) != i && level.getBlockState(blockPos) == blockState)
        {
        	// limit how often a single position may change power within one server tick
        	boolean isNewTick = XenoTechCommon.serverTick != this.lastUpdatedTick;
        	// With maxUpdatesPerTick 2, the first two changes at one position in a tick go
        	// through. A third in the same tick is dropped and not rescheduled; the next change
        	// request in a later tick applies.
        	int updatesThisTick = this.updatesThisTickMap.computeIfAbsent(blockPos, (pos) -> 0);
        	if (isNewTick || 
        			(updatesThisTick < this.maxUpdatesPerTick)) {
        		// The map is emptied at the first update of a new tick, so it only ever counts the
        		// current tick.
        		if (isNewTick) {
        			this.updatesThisTickMap.clear();
        			updatesThisTick = 0;
        		}
        		updatesThisTick++;
        		this.updatesThisTickMap.put(blockPos, updatesThisTick);
        		this.lastUpdatedTick = XenoTechCommon.serverTick;
	            // UPDATE_CLIENTS only sends the change to clients, so neighbours are notified by hand
	            // below, including the block in front that receives the output.
	            level.setBlock(blockPos, blockState.setValue(POWER, Integer.valueOf(i)), Block.UPDATE_CLIENTS);
	            Set<BlockPos> set = Sets.newHashSet();
	            set.add(blockPos);
	
	            for(Direction direction : Direction.values()) {
	                set.add(blockPos.relative(direction));
	            }
	
	            // Notifies the gate's neighbours, then the neighbours of the block in front, so
	            // blocks powered through that front block also react.
	            level.updateNeighborsAt(blockPos, this);
	            level.updateNeighborsAt(blockPos.relative(blockState.getValue(FACING)), this);
        	}
        }
    }
	
    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    	if (!oldState.is(state.getBlock())) {
    		if (!level.isClientSide) {
    			this.updatePowerStrength(level, pos, state);
    			
                // Up and down are not among the gate's inputs, so they get an explicit update
                // here.
                for(Direction direction : Direction.Plane.VERTICAL) {
                    level.updateNeighborsAt(pos.relative(direction), this);
                }
                this.updateNeighborsOfNeighboringWires(level, pos);
    		}
    	}
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Skipped when the block is moved or only its state changes; otherwise all six neighbours
        // are told the gate is gone.
        if (!isMoving && !state.is(newState.getBlock())) {
            super.onRemove(state, level, pos, newState, isMoving);
            if (!level.isClientSide) {
                for(Direction direction : Direction.values()) {
                	level.updateNeighborsAt(pos.relative(direction), this);
                }

                this.updatePowerStrength(level, pos, state);
                this.updateNeighborsOfNeighboringWires(level, pos);
            }
        }
    }
	
    /**
     * Acts only if the block at pos is this same gate block, then updates it and its six
     * neighbours.
     */
    private void checkCornerChangeAt(Level level, BlockPos pos) {
        if (level.getBlockState(pos).is(this)) {
            level.updateNeighborsAt(pos, this);
            for(Direction direction : Direction.values()) {
            	level.updateNeighborsAt(pos.relative(direction), this);
            }
        }
    }
    
    /**
     * First checks the four horizontal neighbours. It then checks the block diagonally above each
     * one that conducts redstone, or diagonally below each one that does not.
     */
    private void updateNeighborsOfNeighboringWires(Level level, BlockPos pos) {
        for(Direction direction : Direction.Plane.HORIZONTAL) {
            this.checkCornerChangeAt(level, pos.relative(direction));
        }

        for(Direction direction1 : Direction.Plane.HORIZONTAL) {
            BlockPos blockpos = pos.relative(direction1);
            if (level.getBlockState(blockpos).isRedstoneConductor(level, blockpos)) {
                this.checkCornerChangeAt(level, blockpos.above());
            } else {
                this.checkCornerChangeAt(level, blockpos.below());
            }
        }

    }
    
    /**
     * Server-side only. A gate that can no longer survive where it is drops its items and is
     * removed instead of recalculating.
     */
    public void neighborChanged(BlockState blockState, Level level, BlockPos blockPos, Block block, BlockPos blockPosNeighbor, boolean isMoving) {
        if (!level.isClientSide) {
            if (blockState.canSurvive(level, blockPos)) {
            	// Changes coming from the block in front, which this gate powers, do not trigger a
            	// recalculation.
            	if (!blockPosNeighbor.equals(blockPos.relative(blockState.getValue(FACING)))) {
            		this.updatePowerStrength(level, blockPos, blockState);
            	}
            } else {
                dropResources(blockState, level, blockPos);
    			level.removeBlock(blockPos, false);
            }
        }
    }
    
    /**
     * Returns the same value as getSignal, so the output also strongly powers a solid block in
     * front.
     */
    public int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return this.getSignal(state, level, pos, direction);
    }
	
	/**
	 * Only a query with the direction opposite FACING, made by the block directly in front,
	 * receives POWER; every other side gets 0.
	 */
	public int getSignal(BlockState blockState, BlockGetter level, BlockPos blockPos, Direction direction) {
		if (!this.shouldSignal) {
			return 0;
		} else {
	        Direction facing = blockState.getValue(FACING);
	        if (direction == facing.getOpposite()) {
	        	return blockState.getValue(POWER);
	        }
	        else {
	        	return 0;
	        }
		}
	}
	
    public boolean isSignalSource(BlockState state) {
        return this.shouldSignal;
    }

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		ctx.getLevel().getFluidState(ctx.getClickedPos());
		// The gate faces the player's horizontal looking direction at placement.
		Direction facing = ctx.getHorizontalDirection();
		
		return super.getStateForPlacement(ctx).setValue(FACING, facing);
	}
}
