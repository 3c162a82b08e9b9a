/*
 * Implements a two-block engine: the front half goes at the clicked position, and an END half is
 * placed one block along FACING. Only the END half creates a SteamEngineBlockEntity. That entity
 * is shown as a chest-style menu, nine slots per row, which opens from either half. Each half
 * watches its partner through updateShape and turns to air when the partner disappears. The END
 * half also checks in canSurvive that the front half is behind it. Removing the END half spills
 * the container contents and spawns one steam engine item.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.world.level.block.entity.SteamEngineBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SteamEngineBlock extends HorizontalDirectionalBlock implements EntityBlock {

	private static final Logger LOGGER = LogManager.getLogger();
	
	public SteamEngineBlock(Properties blockProperties) {
		super(blockProperties.noOcclusion());
		// The default state is a front half facing NORTH.
		this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH).setValue(END, false));
	}
	
	public static final BooleanProperty END = BooleanProperty.create("end");
	
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING)
			   .add(END);
		super.createBlockStateDefinition(builder);
	}
	
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
        // The outline is nearly a full cube, inset by 0.01 on each horizontal side.
        return Block.box(0.01, 0.0, 0.01, 15.99, 16.0, 15.99);
    }

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		ctx.getLevel().getFluidState(ctx.getClickedPos());
		Direction facing = ctx.getHorizontalDirection();
		
		BlockState endState = ctx.getLevel().getBlockState(ctx.getClickedPos().relative(facing));
		// Placement is refused when the block one step along the look direction cannot be
		// replaced, because setPlacedBy puts the END half there.
		if (!endState.canBeReplaced()) {
			return null;
		}
		return super.getStateForPlacement(ctx)
				.setValue(FACING, facing);
	}

	@SuppressWarnings("deprecation")
	@Override
    public void setPlacedBy(Level level, BlockPos blockPos, BlockState blockState, LivingEntity living, ItemStack itemStack) {
        // The END half copies the front half's facing and is placed with full block updates.
        level.setBlock(blockPos.relative(blockState.getValue(BlockStateProperties.HORIZONTAL_FACING)),
                blockState.setValue(END, true), Block.UPDATE_ALL);
        super.setPlacedBy(level, blockPos, blockState, living, itemStack);
    }
	
	@Override
    public BlockState updateShape(BlockState blockState, Direction direction, BlockState updaterBlockState, LevelAccessor level,
    							  BlockPos blockPos, BlockPos updaterBlockPos) {
        // The partner lies along FACING for the front half and opposite FACING for the END half.
        // An update from that side keeps this block only if the neighbour is this engine with the
        // other END value. For example, a front half at z=0 facing north with its END at z=-1
        // becomes air once the END half is gone.
        if (direction == getNeighbourDirection(blockState.getValue(END), blockState.getValue(FACING))) {
            return updaterBlockState.is(this) && updaterBlockState.getValue(END) != blockState.getValue(END) ? blockState : Blocks.AIR.defaultBlockState();
        }
        return super.updateShape(blockState, direction, updaterBlockState, level, blockPos, updaterBlockPos);
    }
	
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        if (!state.getValue(END)) {
            return super.canSurvive(state, level, pos);
        }
        // For the END half, this reads the block behind it, opposite FACING, where the front half
        // should be.
        BlockState blockstate = level.getBlockState(pos.relative(getNeighbourDirection(state.getValue(END), state.getValue(FACING))));
        if (state.getBlock() != this) {
            return super.canSurvive(state, level, pos);
        }
       
        //the end half needs the front half of the engine next to it
        return (blockstate.is(this) && !blockstate.getValue(END));
    }
    
    private static Direction getNeighbourDirection(boolean end, Direction direction) {
        // Returns the direction from this half toward its partner.
        return end ? direction.getOpposite() : direction;
    }
    
    @Override
	public MenuProvider getMenuProvider(BlockState state, Level level, BlockPos blockPos) {
		BlockEntity blockEntity = level.getBlockEntity(blockPos);
		if (blockEntity instanceof SteamEngineBlockEntity engine) {
			return new SimpleMenuProvider((syncId, inventory, player) -> {
				// The row count is the container size divided by 9, so 9 slots give 1 row and 18
				// give 2. Any size not a multiple of 9 is truncated.
				return new ChestMenu(MenuType.GENERIC_9x1, syncId, inventory, engine, engine.getContainerSize() / 9);
			}, engine.getDefaultName());
		} else {
			// This branch covers positions without an engine entity, such as the front half.
			return null;
		}
	}
    
    public boolean isValidContainerBlock(BlockState state) {
    	return true;
    }
    
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
    	InteractionHand interactionHand = InteractionHand.MAIN_HAND;
		
    	// This always returns true, so every bare-handed use is handled here.
    	if (isValidContainerBlock(state)) {
			if (level.isClientSide()) {
				return InteractionResult.SUCCESS;
			} else {
				if (!state.getValue(END)) {
					// The front half redirects to the END half one step along FACING, where the
					// block entity lives.
					pos = pos.relative(state.getValue(FACING));
				}
				MenuProvider menuprovider = this.getMenuProvider(state, level, pos);
	            if (menuprovider != null) {
	            	player.openMenu(menuprovider);
	            }
				// The server reports CONSUME even when no menu could be built.
				return InteractionResult.CONSUME;
			}
		} else {
			return InteractionResult.PASS;
		}
    }

	@Override
    public void onRemove(BlockState blockState, Level level, BlockPos blockPos, BlockState newBlockState, boolean isMoving) {
        // This runs only when the block itself is replaced, not on a state change of the same
        // block.
        if (!blockState.is(newBlockState.getBlock())) {
            BlockEntity blockentity = level.getBlockEntity(blockPos);
            if (blockentity instanceof Container) {
            	Containers.dropContents(level, blockPos, (Container) blockentity);
            	level.updateNeighbourForOutputSignal(blockPos, this);
            }
            // Only the END half spawns the steam engine item, centred on its own position.
            if (blockState.getValue(END)) {
	            ItemStack itemStack = new ItemStack(XenoBlocks.BLOCK_STEAM_ENGINE.get());
	            ItemEntity itemEntity = new ItemEntity(level, (double) blockPos.getX() + 0.5,
	                                                          (double) blockPos.getY() + 0.5,
	                                                          (double) blockPos.getZ() + 0.5, itemStack);
	            level.addFreshEntity(itemEntity);
            }
            
            super.onRemove(blockState, level, blockPos, newBlockState, isMoving);
        }
    }
    
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
    	// Only the END half owns a block entity. The front half returns null, so it has none.
    	if (blockState.getValue(END)) {
    		return new SteamEngineBlockEntity(blockPos, blockState);
    	}
    	else {
    		return null;
    	}
    }

	@Override
	protected MapCodec<SteamEngineBlock> codec() { return simpleCodec(SteamEngineBlock::new); }
	
}
