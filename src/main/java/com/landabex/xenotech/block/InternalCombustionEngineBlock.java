/*
 * Defines a horizontally facing engine block that owns an InternalCombustionEngineBlockEntity and
 * opens that entity's inventory as a chest-style menu. Placement stores the player's direction in
 * FACING. getShape returns a full cube for embedded instances and otherwise one of four
 * precomputed outlines. Using the block with an empty hand asks getMenuProvider for a menu on the
 * server side. Breaking the block, or replacing it with another block, spills the entity's
 * contents before the parent removal runs.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.world.level.block.entity.InternalCombustionEngineBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class InternalCombustionEngineBlock extends HorizontalDirectionalBlock implements EntityBlock {

    /**
     * Fixed per block instance at construction, so the choice between a full cube and a
     * directional outline applies to every position of that block rather than varying by state.
     */
    private boolean embedded = false;
    
    public InternalCombustionEngineBlock(BlockBehaviour.Properties blockProperties, boolean isEmbedded) {
        super(blockProperties.noOcclusion());
        this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
        this.embedded = isEmbedded;
    }
    
    @Override
    protected void createBlockStateDefinition(net.minecraft.world.level.block.state.StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(new Property[]{FACING});
        super.createBlockStateDefinition(builder);
    }
    
    public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.empty();
        // Inset by 0.0625 on both x sides and 0.125 short of the top, with full depth in z.
        shape = Shapes.join(shape, Shapes.box(0.0625, 0, 0, 0.9375, 0.875, 1), BooleanOp.OR);
        return shape;
    }

    protected static final VoxelShape NORTH_AABB = makeShape();
    protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
    protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
    protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);

    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
        // An engine embedded in a larger structure occupies the full block
        if (embedded) {
        	return Shapes.block();
        }
    	Direction direction = state.getValue(FACING);
        switch (direction) {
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
    
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        ctx.getLevel().getFluidState(ctx.getClickedPos());
        Direction direction = ctx.getHorizontalDirection();
        return super.getStateForPlacement(ctx).setValue(FACING, direction);
    }
    
    /**
     * Returns null when the position holds no engine block entity, and useWithoutItem treats that
     * as nothing to open. The row count is the container size divided by 9; for example, 9 slots
     * give 1 row, matching the GENERIC_9x1 menu type.
     */
    public MenuProvider getMenuProvider(BlockState blockState, Level level, BlockPos blockPos) {
        BlockEntity tileentity = level.getBlockEntity(blockPos);
        if (tileentity instanceof InternalCombustionEngineBlockEntity) {
            InternalCombustionEngineBlockEntity nbt = (InternalCombustionEngineBlockEntity)tileentity;
            return new SimpleMenuProvider((id, inv, menuPlayer) -> {
                return new ChestMenu(MenuType.GENERIC_9x1, id, inv, nbt, nbt.getContainerSize() / 9);
            }, nbt.getDefaultName());
        } else {
            return null;
        }
    }
    
    /**
     * Always true here, so useWithoutItem reaches its PASS branch only if a subclass overrides
     * this.
     */
    public boolean isValidContainerBlock(BlockState blockState) {
        return true;
    }

    public InteractionResult useWithoutItem(BlockState blockState, Level level, BlockPos blockPos, Player player, BlockHitResult hitResult) {
        InteractionHand interactionhand = InteractionHand.MAIN_HAND;

        if (isValidContainerBlock(blockState)) {
            // The client reports SUCCESS without opening anything. The server builds the provider,
            // opens the menu and then returns CONSUME, even when no provider was found.
            if (level.isClientSide) {
                return InteractionResult.SUCCESS;
            } else {
                MenuProvider menuprovider = this.getMenuProvider(blockState, level, blockPos);
                if (menuprovider != null) {
                    player.openMenu(menuprovider);
                }

                return InteractionResult.CONSUME;
            }
        } else {
            return InteractionResult.PASS;
        }
    }

    @Override
    public void onRemove(BlockState blockState, Level level, BlockPos blockPos, BlockState newBlockState, boolean isMoving) {
        // A same-block replacement, such as a change of FACING, keeps the block entity and its
        // items, so cleanup runs only when the block type changes.
        if (!blockState.is(newBlockState.getBlock())) {
            // The entity is read before super.onRemove, which removes it and would otherwise leave
            // nothing to drop. updateNeighbourForOutputSignal then lets comparators re-read the
            // now empty container.
            BlockEntity blockentity = level.getBlockEntity(blockPos);
            if (blockentity instanceof Container) {
                Containers.dropContents(level, blockPos, (Container)blockentity);
                level.updateNeighbourForOutputSignal(blockPos, this);
            }
            super.onRemove(blockState, level, blockPos, newBlockState, isMoving);
        }
    }

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState blockState) {
		return new InternalCombustionEngineBlockEntity(pos, blockState);
	}

    @Override
    protected MapCodec<InternalCombustionEngineBlock> codec() {
        // Decoding always rebuilds a non-embedded engine, since the codec carries only the
        // properties and not the embedded flag.
        return simpleCodec(properties -> new InternalCombustionEngineBlock(properties, false));
    }
    
}
