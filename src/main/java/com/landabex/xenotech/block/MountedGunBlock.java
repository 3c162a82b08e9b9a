/*
 * Base class for horizontally facing gun blocks that a player takes control of by using the block
 * with an empty hand. All of the mounting work runs on the server. It marks the block MOUNTED and
 * creates a DummyEntity at the block. It then links that dummy and an optional carrier entity to
 * the block entity, sends a ClientboundGunMountPacket to every player, and calls ride on the dummy
 * with the player. The MOUNTED flag also switches rendering from the static model to the animated
 * block-entity renderer. Subclasses supply the block entity, the static and animated blocks, the
 * center offset and the four facing shapes that getShape returns.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.network.ClientboundGunMountPacket;
import com.landabex.xenotech.world.level.block.entity.IntegratedGunBlockEntity;
import com.landabex.xenotech.world.level.block.entity.MountedGunBlockEntity;
import com.landabex.xenotech.world.level.block.entity.PassengerSeatBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.network.PacketDistributor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class MountedGunBlock extends HorizontalDirectionalBlock implements EntityBlock {

	private static final Logger LOGGER = LogManager.getLogger();
	
	/**
	 * Set true when a use is accepted, and set back to false when a renderable gun is used without
	 * a carrier; getRenderShape reads it to pick animated rendering.
	 */
	public static final BooleanProperty MOUNTED = BooleanProperty.create("mounted");
	
	public MountedGunBlock(BlockBehaviour.Properties blockProperties) {
		super(blockProperties.noOcclusion());
		// Instances of IntegratedGunBlock skip registering this default of NORTH and unmounted.
		if (!(this instanceof IntegratedGunBlock)) {
			registerDefaultState(defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH).setValue(MOUNTED, false));
		}
	}
	
	public abstract Block getStaticBlock();
	public abstract Block getAnimatedBlock();

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Both FACING and MOUNTED must be in the definition, or setValue on them in the
		// constructor and in useWithoutItem would fail for an unknown property.
		builder.add(FACING).add(MOUNTED);
		super.createBlockStateDefinition(builder);
	}
	
	/**
	 * These shapes are per instance and start null; subclasses assign them in their constructors,
	 * and getShape hands them back unchanged.
	 */
	protected VoxelShape NORTH_AABB;
	protected VoxelShape EAST_AABB;
	protected VoxelShape SOUTH_AABB;
	protected VoxelShape WEST_AABB;
	
	@Override
	public InteractionResult useWithoutItem(BlockState blockState, Level level, BlockPos blockPos, Player player, BlockHitResult hit) {
		InteractionHand hand = InteractionHand.MAIN_HAND;
		// Only the server changes state; on the client the method falls straight through and
		// returns CONSUME.
		if (!level.isClientSide) {
			MountedGunBlockEntity minigun = (MountedGunBlockEntity)level.getBlockEntity(blockPos);
			// Integrated guns and positions without a block entity are ignored, but the use is
			// still reported as CONSUME.
			if (minigun instanceof IntegratedGunBlockEntity || minigun == null) {
				if (minigun == null) {
					LOGGER.warn("minigun is null for entity=" + this);
				}
			} else {
				LOGGER.debug("use minigun");
				// A mount that already has a controlling passenger is in use, so the attempt is
				// swallowed without touching the block state.
				if (minigun.mountedTo != null && minigun.mountedTo.hasControllingPassenger()) {
					LOGGER.debug("cancel minigun use: mountedTo is non-null: " + minigun.mountedTo);
					return InteractionResult.CONSUME;
				}
				
				// MOUNTED is set before the carrier checks, so the rejection branch below has to
				// reset it.
				level.setBlock(blockPos, blockState.setValue(MOUNTED, true), Block.UPDATE_CLIENTS);
				DummyEntity carrier = DummyEntity.getDummyEntityForCarried(player);
				BlockPos networkBlockPos = blockPos;
				
				// The dummy exists before acceptance is decided, which is why the rejection path
				// kills it.
				DummyEntity dummy = DummyEntity.getEntity(-0.4f, level, blockPos, false, false);
				// When the player yields no carrier, the DummyEntity that parents the gun's
				// renderable, if any, is used instead.
				if (carrier == null) {
					if (minigun.renderable != null) {
						if (minigun.renderable.parent instanceof DummyEntity parent) {
							carrier = parent;
							LOGGER.debug("Get parent from renderable");
						}
					}
				}
				if (carrier != null) {
					// Worked example: an EAST-facing block gives toYRot 270, and a carrier
					// yRotDiff of 120 gives 390, which wrapDegrees turns into 30.
					float facingY = blockState.getValue(FACING).toYRot();
					float newAngle = facingY + carrier.getYRotDiff();
					LOGGER.debug("using state=" + blockState + ": adjust starting angle from " + facingY + " to " + newAngle + " from yRotDiff=" + carrier.getYRotDiff());
					dummy.setStartingAngle(Mth.wrapDegrees(newAngle));
					
					// For a carried gun the packet names the renderable's position rather than
					// this block's position.
					if (minigun.renderable != null) {
						networkBlockPos = minigun.renderable.pos;
						LOGGER.debug("use renderable pos=" + networkBlockPos);
					}
				} else {
					// A gun that has a renderable but no carrier is refused and fully undone; a
					// gun with neither continues with a null carrier.
					if (minigun.renderable != null) {
						dummy.kill();
						level.setBlock(blockPos, blockState.setValue(MOUNTED, false), Block.UPDATE_CLIENTS);
						LOGGER.warn("minigun can only be used by carried players - reject attempt");
						return InteractionResult.CONSUME;
					}
				}
				
				minigun.assignMountVariables(blockPos, dummy, carrier);
				// The gun type is 1 for passenger seats and 0 for every other mounted gun.
				if (minigun instanceof PassengerSeatBlockEntity) {
					dummy.setMountedGunType(1);
				} else {
					dummy.setMountedGunType(0);
				}
				// The final flag tells clients whether a carrier takes part in this mount.
				PacketDistributor.sendToAllPlayers(new ClientboundGunMountPacket(dummy, carrier, networkBlockPos, carrier != null));
				dummy.ride(player);
								
			}
		}

		return InteractionResult.CONSUME;
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		// Any value not matched falls back to the north shape.
		switch(state.getValue(FACING)) {
		case NORTH:
		default:
			return NORTH_AABB;
		case EAST:
			return EAST_AABB;
		case WEST:
			return WEST_AABB;
		case SOUTH:
			return SOUTH_AABB;
		}
	}
	
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        ctx.getLevel().getFluidState(ctx.getClickedPos());
        // FACING is the placer's own horizontal look direction and is not reversed.
        Direction facing = ctx.getHorizontalDirection();
        return super.getStateForPlacement(ctx).setValue(FACING, facing);
    }
	
	@Override
	public RenderShape getRenderShape(BlockState blockState) {
		// ENTITYBLOCK_ANIMATED leaves drawing to the block entity renderer while mounted;
		// otherwise the normal block model is used.
		if (blockState.getValue(MOUNTED).booleanValue()) {
			return RenderShape.ENTITYBLOCK_ANIMATED;
		} else {
			return RenderShape.MODEL;
		}
	}
	
	/**
	 * Block events are passed on to the block entity; the result is false when there is none.
	 */
	public boolean triggerEvent(BlockState blockState, Level level, BlockPos blockPos, int id, int param) {
		super.triggerEvent(blockState, level, blockPos, id, param);
		BlockEntity blockentity = level.getBlockEntity(blockPos);
		return blockentity == null ? false : blockentity.triggerEvent(id, param);
	}
	
	public abstract float animatedBlockCenterOffset();
	
	@Nullable
	public MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) {
		BlockEntity blockentity = level.getBlockEntity(pos);
		// The block entity serves as the menu provider only if it implements MenuProvider;
		// otherwise null is returned.
		return blockentity instanceof MenuProvider ? (MenuProvider)blockentity : null;
	}
	
	public abstract BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState);
	
	@Nullable
	protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> blockEntityType, BlockEntityType<E> tickerIn, BlockEntityTicker<? super E> tickerOut) {
		return tickerIn == blockEntityType ? (BlockEntityTicker<A>)tickerOut : null;
	}

}
