/*
 * Provides a tank block whose fluid stays with it when it is broken and placed again. On the
 * server, onRemove picks the item that matches the block variant, writes the tank's fluid
 * inventory into a "FluidInfo" compound on that item and drops it. setPlacedBy later reads that
 * compound back into the new FluidShippingTankBlockEntity. Using the block with an empty hand
 * opens FluidShippingTankMenu through getMenuProvider, and getTicker sends ticks to
 * FluidShippingTankBlockEntity.tick. The outline and collision shape is one fixed box for every
 * state.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.menu.FluidShippingTankMenu;
import com.landabex.xenotech.world.level.block.entity.FluidShippingTankBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FluidShippingTankBlock extends BaseEntityBlock implements EntityBlock {

	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * Translatable title used by the SimpleMenuProvider that getMenuProvider builds.
	 */
	private final static Component CONTAINER_TITLE = Component.translatable("block.xenotech.fluid_shipping_tank");
	
	public FluidShippingTankBlock(Properties blockProperties) {
		// noOcclusion stops this block from hiding neighbouring faces, which would otherwise show
		// gaps around the inset box.
		super(blockProperties.noOcclusion());
		
		this.registerDefaultState(this.defaultBlockState());
	}
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
	}

	/**
	 * A single box inset by 0.0625 (1/16) on every horizontal side and full height, so it is 14 of
	 * 16 pixels wide from 0.0625 to 0.9375 in X and Z.
	 */
	public static VoxelShape makeShape() {
		VoxelShape shape =  Shapes.empty();
		shape = Shapes.join(shape, Shapes.box(0.0625, 0.0, 0.0625, 0.9375, 1, 0.9375), BooleanOp.OR);
		return shape;
	}
	
	/**
	 * Computed once at class load, and getShape returns it for every state.
	 */
	protected static final VoxelShape NORTH_AABB = makeShape();
	
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		return NORTH_AABB;
	}
	
	@Override
	public void onRemove(BlockState state, Level level, BlockPos blockPos, BlockState newState, boolean isMoving) {
		// Runs only on the server, so the drop is spawned once. The item follows the removed
		// block: platinum, then iron, otherwise the plain tank item.
		if (!level.isClientSide) {
			ItemStack itemStack = null;
			if (state.is(XenoBlocks.BLOCK_PLATINUM_FLUID_SHIPPING_TANK.get())) {
				itemStack = new ItemStack(XenoBlocks.ITEM_PLATINUM_FLUID_SHIPPING_TANK.get());
			} else if (state.is(XenoBlocks.BLOCK_IRON_FLUID_SHIPPING_TANK.get())) {
				itemStack = new ItemStack(XenoBlocks.ITEM_IRON_FLUID_SHIPPING_TANK.get());
			} else {
				itemStack = new ItemStack(XenoBlocks.ITEM_FLUID_SHIPPING_TANK.get());
			}
			
			// This must happen before super.onRemove, which removes the block entity when the
			// block changes. If no tank entity is found, the item still drops but carries no
			// FluidInfo, so setPlacedBy has nothing to restore.
			if (level.getBlockEntity(blockPos) instanceof FluidShippingTankBlockEntity tank) {
				CompoundTag itemTag = XenoTechUtils.orCreateItemTag(itemStack);
				CompoundTag fluidInfo = new CompoundTag();
				// The fluid goes into its own compound under the "FluidInfo" key, which is the key
				// setPlacedBy looks for.
				tank.getFluidInventory().writeToNBT(level.registryAccess(), fluidInfo);
				itemTag.put("FluidInfo", fluidInfo);
				XenoTechUtils.setItemTag(itemStack, itemTag);
			}

			// Spawned at the block centre, +0.5 on each axis from the block corner.
			ItemEntity itemEntity = new ItemEntity(
					level, blockPos.getX() + 0.5, blockPos.getY() + 0.5, blockPos.getZ() + 0.5, itemStack);
			level.addFreshEntity(itemEntity);
		}
		super.onRemove(state, level, blockPos, newState, isMoving);
	}
	
	@Override
	public void setPlacedBy(Level level, BlockPos blockPos, BlockState state,
			LivingEntity placer, ItemStack itemStack) {
		// Fluid is restored only on the server. A stack with no tag, or with a tag that lacks
		// FluidInfo, leaves the new tank as its block entity was created.
		if (!level.isClientSide) {
			CompoundTag fluidInfo = null;
			if (XenoTechUtils.itemTag(itemStack) != null) {
				if (XenoTechUtils.itemTag(itemStack).contains("FluidInfo")) {
					fluidInfo = XenoTechUtils.itemTag(itemStack).getCompound("FluidInfo");
				}
			}
			if (fluidInfo != null) {
				LOGGER.debug("Add fluid");
				if (level.getBlockEntity(blockPos) instanceof FluidShippingTankBlockEntity tank) {
					tank.getFluidInventory().readFromNBT(level.registryAccess(), fluidInfo);
				}
			}
		}
	}
	
	@Override
	public RenderShape getRenderShape(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		ctx.getLevel().getFluidState(ctx.getClickedPos());
		ctx.getHorizontalDirection();
		return super.getStateForPlacement(ctx);
	}
	
	public boolean isValidContainerBlock(BlockState blockState) {
		return true;
	}
	
	@Override
    public InteractionResult useWithoutItem(BlockState blockState, Level level, BlockPos blockPos, Player player,
            BlockHitResult hitResult) {
		InteractionHand hand = InteractionHand.MAIN_HAND;
        // The client only reports success; the menu itself is opened on the server.
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        } else {
        	if (player instanceof ServerPlayer serverPlayer) {
	            BlockEntity blockEntity = level.getBlockEntity(blockPos);
	            
	            if (blockEntity instanceof FluidShippingTankBlockEntity tank) {
    	            // blockState.getMenuProvider routes to getMenuProvider below. The position is
    	            // sent as extra opening data so the client-side menu can locate the same tank.
    	            serverPlayer.openMenu(blockState.getMenuProvider(level, blockPos), tank.getBlockPos());
	            }
        	}
        	return InteractionResult.CONSUME;
        }
    }
    
	@Override
	public MenuProvider getMenuProvider(BlockState state, Level level, BlockPos blockPos) {
		BlockEntity blockEntity = level.getBlockEntity(blockPos);
		if (blockEntity instanceof FluidShippingTankBlockEntity tank) {
            // The lambda captures this tank entity, so the menu binds to the entity that existed
            // when the provider was created.
            return new SimpleMenuProvider((menuId, inventory, player) -> {            	
	        	return new FluidShippingTankMenu(menuId, inventory, tank);
	        }, CONTAINER_TITLE);
		}
		return null;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
		return new FluidShippingTankBlockEntity(pPos, pState);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
			BlockEntityType<T> blockEntityType) {
		// createTickerHelper returns the ticker only when the requested type is the registered
		// fluid shipping tank type, and returns null for any other type.
		return createTickerHelper(
				blockEntityType,
				XenoBlocks.BLOCK_ENTITY_FLUID_SHIPPING_TANK.get(),
				(BlockEntityTicker<FluidShippingTankBlockEntity>) (pLevel, pPos, pState, pBlockEntity) ->
					FluidShippingTankBlockEntity.tick(pLevel, pPos, pState, pBlockEntity));
	}
    
	@Override
	protected MapCodec<FluidShippingTankBlock> codec() {
		// simpleCodec rebuilds the block from its Properties through the constructor.
		return simpleCodec(FluidShippingTankBlock::new);
	}
}
