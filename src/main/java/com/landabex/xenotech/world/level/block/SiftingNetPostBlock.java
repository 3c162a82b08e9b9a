/*
 * A waterloggable post block for sifting nets. Its block state records which horizontal neighbours
 * are nets lying along the post's axis, and whether another post sits directly below.
 * getStateForPlacement and updateShape recompute these flags through getNewShape, and the flags
 * then pick the outline, whether the block random-ticks and what a right-click does. A waterlogged
 * post with a north or east net link rolls on random ticks for silt, nuggets or a cookable fish
 * and passes the item to its block entity. That entity also backs the chest menu and has its
 * contents dropped when the block is removed.
 */
package com.landabex.xenotech.world.level.block;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.block.SiftingNetBlock;
import com.landabex.xenotech.world.level.block.entity.SiftingNetPostBlockEntity;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.CampfireCookingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SiftingNetPostBlock extends BaseEntityBlock implements SimpleWaterloggedBlock {
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * Each direction flag is true only when the neighbour on that side is a sifting net facing
	 * along the same axis. POST_ONLY is true when another post is directly below.
	 */
	public static BooleanProperty POST_ONLY = BooleanProperty.create("post_only");
	public static BooleanProperty NORTH = BooleanProperty.create("north");
	public static BooleanProperty EAST = BooleanProperty.create("east");
	public static BooleanProperty SOUTH = BooleanProperty.create("south");
	public static BooleanProperty WEST = BooleanProperty.create("west");
	
	//cached list of fish items that have a campfire cooking recipe, filled on first use
	private static List<Item> fishItems = new ArrayList<>();
    /**
     * Built once at class load. Every non-stacked post uses this shape, whatever its direction
     * flags say.
     */
    protected static final VoxelShape NORTH_AABB = makeShape();
    protected static final VoxelShape NORTH_AABB_POST_ONLY = makeShapePostOnly();

	/**
	 * Cached campfire-recipe lookup, used only to filter the fish tag while fishItems is being
	 * filled.
	 */
	private final RecipeManager.CachedCheck<SingleRecipeInput, CampfireCookingRecipe> quickCheck = RecipeManager
			.createCheck(RecipeType.CAMPFIRE_COOKING);

	public SiftingNetPostBlock(Properties pProperties) {
		super(pProperties.noOcclusion());
		// All flags start false; getStateForPlacement replaces them with values computed from the
		// neighbours.
		this.registerDefaultState(this.defaultBlockState()
			.setValue(NORTH, false)
			.setValue(EAST, false)
			.setValue(SOUTH, false)
			.setValue(WEST, false)
			.setValue(POST_ONLY, false)
			.setValue(BlockStateProperties.WATERLOGGED, false));
	}
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
		pBuilder.add(NORTH).add(EAST).add(SOUTH).add(WEST).add(BlockStateProperties.WATERLOGGED).add(POST_ONLY);
		super.createBlockStateDefinition(pBuilder);
	}
	
	@Override
	public void setPlacedBy(Level pLevel, BlockPos pPos, BlockState pState, LivingEntity pPlacer,
			ItemStack pStack) {
		super.setPlacedBy(pLevel, pPos, pState, pPlacer, pStack);
		BlockEntity blockEntity = pLevel.getBlockEntity(pPos);
		// Runs after the base placement logic, when both the block and its block entity exist, so
		// the entity's updateSiftingNetMap sees the placed state.
		if (blockEntity instanceof SiftingNetPostBlockEntity sifting) {
			sifting.updateSiftingNetMap();
		}
	}
	
	@Override
	public boolean isRandomlyTicking(BlockState pState) {
		// Only posts linked to a net on the north or east side tick, and only while waterlogged. A
		// post with only south or west links never ticks.
		if (SiftingNetPostBlock.isValidContainerBlock(pState)) {
			if (pState.getBlock() instanceof SiftingNetPostBlock post) {
				return pState.getValue(BlockStateProperties.WATERLOGGED);
			}
		}
		return false;
	}
	
	@Override
	public void randomTick(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRand) {
		// Skips the tick unless every block within one of this position is loaded.
		if (!pLevel.isAreaLoaded(pPos, 1)) {
			return;
		}
		BlockEntity blockEntity = pLevel.getBlockEntity(pPos);
		if (blockEntity instanceof SiftingNetPostBlockEntity sifting) {
			float speedMult = 1.0f;
			// With speedMult at 1 this is nextInt(33) == 0, so about one tick in 33 rolls for
			// loot. The other ticks fall through to the silt roll.
			if (pRand.nextInt((int)(32 / speedMult) + 1) == 0) {
				// On a loot roll, one in 80 gives a fish and the remaining 79 give nuggets.
				int fishResult = pRand.nextInt(80);
				if (fishResult == 0) {
					// The fish list is static and shared by every post, and it is filled on the
					// first fish roll. If no fish-tagged item has a campfire recipe, the list
					// stays empty and the registry is scanned again on each later fish roll.
					if (SiftingNetPostBlock.fishItems.isEmpty()) {
						for (Item blockItem : BuiltInRegistries.ITEM) {
							if (blockItem.builtInRegistryHolder().is(ItemTags.FISHES)) {
								SingleRecipeInput singleRecipeInput = new SingleRecipeInput(new ItemStack(blockItem));
								Optional<RecipeHolder<CampfireCookingRecipe>> optRecipe = this.quickCheck.getRecipeFor(singleRecipeInput, pLevel);
								if (optRecipe.isPresent()) {
									SiftingNetPostBlock.fishItems.add(blockItem);
								}
							}
						}
					}
				
					// An empty list gives no item, only a warning.
					if (SiftingNetPostBlock.fishItems.size() > 0) {
						int randFish = pRand.nextInt(SiftingNetPostBlock.fishItems.size());
						ItemStack fish = new ItemStack(SiftingNetPostBlock.fishItems.get(randFish));
						sifting.addItem(fish);
					}
					else {
						LOGGER.warn("Fish list was empty!");
					}
				}
				else {
					// nextInt(6) returns 0 to 5, so 0 to 3 give gold (4 in 6) and 4 to 5 give
					// platinum (2 in 6).
					int result = pRand.nextInt(6);
					if (result <= 3) {
						ItemStack goldNugget = new ItemStack(Items.GOLD_NUGGET);
						sifting.addItem(goldNugget);
					}
					else {
						ItemStack platinumNugget = new ItemStack(XenoBlocks.ITEM_PLATINUM_NUGGET.get());
						sifting.addItem(platinumNugget);
					}
				}
			}
			else {
				// Silt comes only on non-loot ticks, at one in 90. That is roughly 32/33 × 1/90
				// per tick.
				int siltResult = pRand.nextInt(90);
				if (siltResult == 0) {
					ItemStack silt = new ItemStack(XenoBlocks.ITEM_SILT.get());
					sifting.addItem(silt);
				}
			}
		}
	}

	/**
	 * A base plate 10/16 wide and 4/16 tall, with a 4/16-wide column rising from it to 1.125, so
	 * the outline reaches 2/16 into the block above.
	 */
	public static VoxelShape makeShape() {
		VoxelShape shape = Shapes.empty();
		shape = Shapes.join(shape, Shapes.box(0.1875, 0, 0.1875, 0.8125, 0.25, 0.8125), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.375, 0.25, 0.375, 0.625, 1.125, 0.625), BooleanOp.OR);
		return shape;
	}
	
	/**
	 * A stacked post has no base plate. Its column starts at 0.125 and still rises to 1.125.
	 */
	public static VoxelShape makeShapePostOnly() {
		VoxelShape shape = Shapes.empty();
		shape = Shapes.join(shape, Shapes.box(0.375, 0.125, 0.375, 0.625, 1.125, 0.625), BooleanOp.OR);
		return shape;
	}
	
	@Override
	public VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
		// The direction flags do not change the shape; only POST_ONLY does.
		if (pState.getValue(POST_ONLY)) {
			return NORTH_AABB_POST_ONLY;
		}
        return NORTH_AABB;
    }
	
    @Override
    public FluidState getFluidState(BlockState pState) {
       if (pState.getValue(BlockStateProperties.WATERLOGGED)) {
          // A waterlogged post reports a still water source, so it behaves like water inside the
          // block.
          return Fluids.WATER.getSource(false);
       } else {
          return super.getFluidState(pState);
       }
    }
	
	/**
	 * The north and south flags need a net facing north or south, and the east and west flags need
	 * one facing east or west. For example, a net to the north facing south sets NORTH, but one
	 * facing east leaves it false. WATERLOGGED is carried over from the given state unchanged.
	 */
	public BlockState getNewShape(BlockState state, BlockPos blockPos, LevelAccessor level) {
		BlockState northState = level.getBlockState(blockPos.north());
		BlockState eastState = level.getBlockState(blockPos.east());
		BlockState southState = level.getBlockState(blockPos.south());
		BlockState westState = level.getBlockState(blockPos.west());
		BlockState belowPost = level.getBlockState(blockPos.below());
		
	    return state
	    		.setValue(NORTH, northState.is(XenoBlocks.BLOCK_SIFTING_NET.get()) && (northState.getValue(SiftingNetBlock.FACING) == Direction.NORTH || northState.getValue(SiftingNetBlock.FACING) == Direction.SOUTH))
	    		.setValue(EAST, eastState.is(XenoBlocks.BLOCK_SIFTING_NET.get()) && (eastState.getValue(SiftingNetBlock.FACING) == Direction.EAST || eastState.getValue(SiftingNetBlock.FACING) == Direction.WEST))
	    		.setValue(SOUTH, southState.is(XenoBlocks.BLOCK_SIFTING_NET.get()) && (southState.getValue(SiftingNetBlock.FACING) == Direction.NORTH || southState.getValue(SiftingNetBlock.FACING) == Direction.SOUTH))
	    		.setValue(WEST, westState.is(XenoBlocks.BLOCK_SIFTING_NET.get()) && (westState.getValue(SiftingNetBlock.FACING) == Direction.EAST || westState.getValue(SiftingNetBlock.FACING) == Direction.WEST))
	    		.setValue(POST_ONLY, belowPost.is(XenoBlocks.BLOCK_SIFTING_NET_POST.get()));
	}

	@Override
	public BlockState updateShape(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel,
			BlockPos pCurrentPos, BlockPos pFacingPos) {
		if (pState.getValue(BlockStateProperties.WATERLOGGED)) {
	        // Scheduling a water tick lets the water in the block spread to neighbours as normal
	        // water does.
	        pLevel.scheduleTick(pCurrentPos, Fluids.WATER, Fluids.WATER.getTickDelay(pLevel));
	     }
		// Every neighbour update recomputes all five flags, not only the side that changed.
		return this.getNewShape(super.updateShape(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos), pCurrentPos, pLevel);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext pContext) {
		FluidState fluidstate = pContext.getLevel().getFluidState(pContext.getClickedPos());
	    // Only a water source counts here. Flowing water has a different fluid type, so placing
	    // into it leaves the post dry.
	    return this.getNewShape((BlockState)super.getStateForPlacement(pContext).setValue(BlockStateProperties.WATERLOGGED, fluidstate.getType() == Fluids.WATER), pContext.getClickedPos(), pContext.getLevel());
	}

	@Override
	public void onRemove(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
		// Contents drop only when the block becomes a different block. Flag changes from neighbour
		// updates keep the same block and must not empty the container.
		if (!pState.is(pNewState.getBlock())) {
			BlockEntity blockentity = pLevel.getBlockEntity(pPos);
			if (blockentity instanceof Container) {
				Containers.dropContents(pLevel, pPos, (Container) blockentity);
				// Notifies comparators that the container's output signal may have changed.
				pLevel.updateNeighbourForOutputSignal(pPos, this);
			}

			super.onRemove(pState, pLevel, pPos, pNewState, pIsMoving);
		}
	}

	@Override
	public MenuProvider getMenuProvider(BlockState pState, Level pLevel, BlockPos pPos) {
		BlockEntity blockEntity = pLevel.getBlockEntity(pPos);
		if (blockEntity instanceof SiftingNetPostBlockEntity sifting) {
			// The row count is the container size divided by 9. For example, 18 slots give the two
			// rows that GENERIC_9x2 expects.
			return new SimpleMenuProvider(
					(id, inventory, player) -> new ChestMenu(MenuType.GENERIC_9x2, id, inventory, sifting, sifting.getContainerSize() / 9),
					sifting.getDefaultName());
		}
		// Returns null when the block entity is missing or of another type; useWithoutItem checks
		// for this.
		return null;
	}

	/**
	 * Only the north and east links mark a post as a container. A post linked only on its south or
	 * west side is not valid.
	 */
	public static boolean isValidContainerBlock(BlockState state) {
		if (!state.getValue(NORTH) && !state.getValue(EAST)) {
			return false;
		}
		return true;
	}
	
	@Override
	public InteractionResult useWithoutItem(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer,
			BlockHitResult pHit) {
		// Only the main hand is checked, because this interaction has no hand parameter.
		InteractionHand pHand = InteractionHand.MAIN_HAND;
		
		if (SiftingNetPostBlock.isValidContainerBlock(pState)) {
			// The client reports success straight away. Opening the menu happens only on the
			// server.
			if (pLevel.isClientSide) {
				return InteractionResult.SUCCESS;
			}

			// Holding a net or post item passes the interaction on, so the held item can still be
			// placed against this post.
			if (pPlayer.getItemInHand(pHand).is(XenoBlocks.ITEM_SIFTING_NET.get()) || pPlayer.getItemInHand(pHand).is(XenoBlocks.ITEM_SIFTING_NET_POST.get())) {
				return InteractionResult.PASS;
			}
	
			MenuProvider menuProvider = this.getMenuProvider(pState, pLevel, pPos);
			if (menuProvider != null) {
				pPlayer.openMenu(menuProvider);
			}
	
			// Returns CONSUME even when no menu could be opened.
			return InteractionResult.CONSUME;
		}
		else {

			// Posts without a north or east link pass the click to SiftingNetBlock's scan and
			// return its result unchanged.
			InteractionResult result = SiftingNetBlock.scanBothDirectionsForContainer(pLevel, pPos, pPlayer, pHand, pHit);
			return result;
		}
	}
	
	@Override
	public RenderShape getRenderShape(BlockState pState) {
		// BaseEntityBlock renders nothing by default, so MODEL is needed for the post's model to
		// be drawn.
		return RenderShape.MODEL;
	}
	
	public BlockEntityType<? extends SiftingNetPostBlockEntity> blockEntityType() {
	    return XenoBlocks.BLOCK_ENTITY_SIFTING_NET_POST.get();
	}
	
	@Override
	public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
		// Creates the entity from the registered post block entity type, the same type
		// blockEntityType returns.
		return XenoBlocks.BLOCK_ENTITY_SIFTING_NET_POST.get().create(pPos, pState);
	}
	
	@Override
	protected MapCodec<SiftingNetPostBlock> codec() {
		// The codec rebuilds the block from its properties only; block state values are not part
		// of it.
		return simpleCodec(SiftingNetPostBlock::new);
	}
	
}
