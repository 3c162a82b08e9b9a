/*
 * Defines a horizontally facing terminal block whose use opens a client-side menu for building or
 * reassembling a ship. The outline shape is built once from boxes for the north facing and turned
 * clockwise step by step for the other three facings. Using the block on the client reads the
 * block entity's reassembly id and opens a TerminalScreen whose buttons come from the
 * Button.OnPress factories here; each factory swaps in new TerminalData and calls reinit, so the
 * menus form a tree navigated by these handlers plus TerminalScreen's back and exit. Only the
 * construct and reassemble choices reach the server, as a ServerboundTerminalSelectionPacket
 * carrying the terminal position.
 */
package com.landabex.xenotech.world.level.block;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.XenoTechUtils.CompositionInfo;
import com.landabex.xenotech.XenoTechUtils.FailureCode;
import com.landabex.xenotech.XenoTechUtils.FailureInfo;
import com.landabex.xenotech.client.gui.screens.TerminalScreen;
import com.landabex.xenotech.client.gui.screens.TerminalScreen.TerminalButton;
import com.landabex.xenotech.client.gui.screens.TerminalScreen.TerminalData;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket;
import com.landabex.xenotech.network.XenoTechNetwork;
import com.landabex.xenotech.world.level.block.entity.ShipTerminalBlockEntity;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforgespi.language.IModFileInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ShipTerminalBlock extends BaseEntityBlock {
	
	private static final Logger LOGGER = LogManager.getLogger();
	
	/**
	 * Reuses the vanilla horizontal facing property, so states of this block only ever hold NORTH,
	 * SOUTH, EAST or WEST.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
	
	/**
	 * Box coordinates are in sixteenths of a block, as Block.box expects, laid out for a terminal
	 * facing north.
	 */
	protected static final VoxelShape SHAPE_NORTH = Stream.of(
			
		Block.box(1.25, 0, -0.5, 14.75, 2.25, 6),
		Block.box(1, 2.25, 5, 15, 5, 16),
		Block.box(13, 0, 14, 15, 2.25, 16),
		Block.box(1, 0, 14, 3, 2.25, 16),
		Block.box(1.6250000000000002, 1, 0.3749999999999999, 1.7250000000000003, 1.075, 0.47499999999999987),
		Block.box(1.4999999999999998, 1, 0.3749999999999999, 1.5999999999999999, 1.075, 0.47499999999999987),
		Block.box(1.6250000000000002, 1, 0.25, 1.7250000000000003, 1.075, 0.35),
		Block.box(1.4999999999999998, 1, 0.25, 1.5999999999999999, 1.075, 0.35),
		Block.box(14.275, 1, 0.3749999999999999, 14.375, 1.075, 0.47499999999999987),
		Block.box(14.4, 1, 0.3749999999999999, 14.500000000000002, 1.075, 0.47499999999999987),
		Block.box(14.275, 1, 0.25, 14.375, 1.075, 0.35),
		Block.box(14.4, 1, 0.25, 14.500000000000002, 1.075, 0.35),
		Block.box(14.4, 1, 5.25, 14.500000000000002, 1.075, 5.35),
		Block.box(14.275, 1, 5.25, 14.375, 1.075, 5.35),
		Block.box(14.4, 1, 5.375, 14.500000000000002, 1.075, 5.475),
		Block.box(14.275, 1, 5.375, 14.375, 1.075, 5.475),
		Block.box(1.6250000000000004, 1, 5.25, 1.7250000000000019, 1.075, 5.35),
		Block.box(1.5000000000000004, 1, 5.25, 1.6, 1.075, 5.35),
		Block.box(1.6250000000000004, 1, 5.375, 1.7250000000000019, 1.075, 5.475),
		Block.box(1.5000000000000004, 1, 5.375, 1.6, 1.075, 5.475),
		Block.box(1, 14.25, 5, 15, 16, 16),
		Block.box(13.25, 5, 5, 15, 14.25, 16),
		Block.box(1, 5, 5, 2.75, 14.25, 16),
		Block.box(2.75, 5, 15, 13.25, 14.25, 16),
		Block.box(2.75, 5, 6.25, 13.25, 14.25, 15)
		
	).reduce((v1, v2) -> {
		// Every box is merged by OR into one shape; get() cannot fail because the stream is never
		// empty.
		return Shapes.join(v1, v2, BooleanOp.OR);
	}).get();
	
	/**
	 * Each facing is derived from the one before it, so these three fields must keep this
	 * declaration order to be initialised from non-null shapes: north turned once gives east,
	 * twice gives south, three times gives west.
	 */
	protected static final VoxelShape SHAPE_EAST = XenoTechUtils.RotateVoxelShapeClockwise(SHAPE_NORTH);
	protected static final VoxelShape SHAPE_SOUTH = XenoTechUtils.RotateVoxelShapeClockwise(SHAPE_EAST);
	protected static final VoxelShape SHAPE_WEST = XenoTechUtils.RotateVoxelShapeClockwise(SHAPE_SOUTH);
	
	public ShipTerminalBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// The default state faces north, matching the shape used when no facing has been set
		// otherwise.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
	}
	
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// FACING is horizontal, so the default branch is not reached by this block's own states
		// and only falls back to the north shape.
		switch (state.getValue(FACING)) {
		case NORTH:
			return SHAPE_NORTH;
		case SOUTH:
			return SHAPE_SOUTH;
		case EAST:
			return SHAPE_EAST;
		case WEST:
			return SHAPE_WEST;
		default:
			return SHAPE_NORTH;
		}
	}
	
	/**
	 * Client-only handler factory: builds the detail page for the airship choice, which offers
	 * only back and exit.
	 */
	@OnlyIn(Dist.CLIENT)
	public static Button.OnPress onPress_airVehicleButton(TerminalScreen thisTerminal) {
		return new Button.OnPress() {
			public void onPress(Button button) {
				// Each handler replaces the screen's data and then calls reinit, in that order, so
				// the new page is the one shown.
				thisTerminal.setTerminalData(new TerminalData(Component.translatable("terminal.xenotech.air_vehicle_more_details"), List.of(
					new TerminalButton(Component.translatable("terminal.xenotech.back"), TerminalScreen.onPress_back(thisTerminal)),
					new TerminalButton(Component.translatable("terminal.xenotech.exit"), TerminalScreen.onPress_exit(thisTerminal))
				)));
				thisTerminal.reinit();
			}
		};
	}
	
	/**
	 * Same layout as the airship page, with the water vehicle text.
	 */
	@OnlyIn(Dist.CLIENT)
	public static Button.OnPress onPress_waterVehicleButton(TerminalScreen thisTerminal) {
		return new Button.OnPress() {
			public void onPress(Button button) {
				thisTerminal.setTerminalData(new TerminalData(Component.translatable("terminal.xenotech.water_vehicle_more_details"), List.of(
					new TerminalButton(Component.translatable("terminal.xenotech.back"), TerminalScreen.onPress_back(thisTerminal)),
					new TerminalButton(Component.translatable("terminal.xenotech.exit"), TerminalScreen.onPress_exit(thisTerminal))
				)));
				thisTerminal.reinit();
			}
		};
	}
	
	/**
	 * Same layout as the airship page, with the ground vehicle text.
	 */
	@OnlyIn(Dist.CLIENT)
	public static Button.OnPress onPress_groundVehicleButton(TerminalScreen thisTerminal) {
		return new Button.OnPress() {
			public void onPress(Button button) {
				thisTerminal.setTerminalData(new TerminalData(Component.translatable("terminal.xenotech.ground_vehicle_more_details"), List.of(
					new TerminalButton(Component.translatable("terminal.xenotech.back"), TerminalScreen.onPress_back(thisTerminal)),
					new TerminalButton(Component.translatable("terminal.xenotech.exit"), TerminalScreen.onPress_exit(thisTerminal))
				)));
				thisTerminal.reinit();
			}
		};
	}
	
	/**
	 * Handler reached from the diagnostic page when a mover or steering is missing; it lists the
	 * three vehicle kinds, each opening its own detail page.
	 */
	@OnlyIn(Dist.CLIENT)
	public static Button.OnPress onPress_moreDetails(TerminalScreen thisTerminal) {
		return new Button.OnPress() {
			public void onPress(Button button) {
				thisTerminal.setTerminalData(new TerminalData(Component.translatable("terminal.xenotech.no_locomotion_more_details"), List.of(
					new TerminalButton(Component.translatable("terminal.xenotech.ground_vehicle"), onPress_groundVehicleButton(thisTerminal)),
					new TerminalButton(Component.translatable("terminal.xenotech.water_vehicle"), onPress_waterVehicleButton(thisTerminal)),
					new TerminalButton(Component.translatable("terminal.xenotech.airship"), onPress_airVehicleButton(thisTerminal)),
					new TerminalButton(),
					new TerminalButton(Component.translatable("terminal.xenotech.back"), TerminalScreen.onPress_back(thisTerminal)),
					new TerminalButton(Component.translatable("terminal.xenotech.exit"), TerminalScreen.onPress_exit(thisTerminal))
				)));
				thisTerminal.reinit();
			}
		};
	}
	
	/**
	 * Confirmation handler: shows the constructed page with only an exit button, then asks the
	 * server to build the ship at this terminal.
	 */
	@OnlyIn(Dist.CLIENT)
	public static Button.OnPress onPress_yesBuildShip(TerminalScreen thisTerminal) {
		return new Button.OnPress() {
			public void onPress(Button button) {
				thisTerminal.setTerminalData(new TerminalData(Component.translatable("terminal.xenotech.constructed"), List.of(
					new TerminalButton(Component.translatable("terminal.xenotech.exit"), TerminalScreen.onPress_exit(thisTerminal))
				)));
				thisTerminal.reinit();
				
				// The screen is updated before the packet is sent; the second packet argument is
				// left null for this command.
				XenoTechNetwork.INSTANCE.sendToServer(new ServerboundTerminalSelectionPacket(ServerboundTerminalSelectionPacket.TerminalCommand.CONSTRUCT_NEW_SHIP, null, thisTerminal.pos));
			}
		};
	}
	
	/**
	 * Sends the REASSEMBLE command for this terminal's position after switching to a progress page
	 * that only offers exit.
	 */
	@OnlyIn(Dist.CLIENT)
	public static Button.OnPress onPress_reassembleShip(TerminalScreen thisTerminal) {
		return new Button.OnPress() {
			public void onPress(Button button) {
				thisTerminal.setTerminalData(new TerminalData(Component.translatable("terminal.xenotech.reassembly_in_progress"), List.of(
					new TerminalButton(Component.translatable("terminal.xenotech.exit"), TerminalScreen.onPress_exit(thisTerminal))
				)));
				thisTerminal.reinit();
				
				XenoTechNetwork.INSTANCE.sendToServer(new ServerboundTerminalSelectionPacket(ServerboundTerminalSelectionPacket.TerminalCommand.REASSEMBLE, null, thisTerminal.pos));
			}
		};
	}
	
	/**
	 * Runs the ship check on the client's own level, starting from the terminal position, and
	 * chooses the next page from its result.
	 */
	@OnlyIn(Dist.CLIENT)
	public static Button.OnPress onPress_newShipButton(TerminalScreen thisTerminal) {
		return new Button.OnPress() {
			public void onPress(Button button) {
				// CompositionInfo and FailureInfo are filled in by getNewShipBlocks as
				// out-parameters; only the failure text and code are read afterwards.
				CompositionInfo composition = new CompositionInfo();
				FailureInfo failure = new FailureInfo();
				Set<BlockPos> blocks = XenoTechUtils.getNewShipBlocks(Minecraft.getInstance().level, thisTerminal.pos, failure, composition);
				// A null block set means the check failed, and failure.code tells which page to
				// show.
				if (blocks == null) {
					// Only these three codes, all about a missing mover or steering, get a more
					// details button leading to the vehicle kind pages; any other code shows just
					// back and exit.
					if (failure.code == FailureCode.NO_MOVER_AND_NO_STEERING
						|| failure.code == FailureCode.NO_STEERING
						|| failure.code == FailureCode.NO_MOVER)
					{
						thisTerminal.setTerminalData(new TerminalData(Component.translatable("terminal.xenotech.diagnostic_error").getString() + failure.text, List.of(
							new TerminalButton(Component.translatable("terminal.xenotech.more_details"), onPress_moreDetails(thisTerminal)),
							new TerminalButton(),
							new TerminalButton(Component.translatable("terminal.xenotech.back"), TerminalScreen.onPress_back(thisTerminal)),
							new TerminalButton(Component.translatable("terminal.xenotech.exit"), TerminalScreen.onPress_exit(thisTerminal))
						)));
						thisTerminal.reinit();
					} else {
						thisTerminal.setTerminalData(new TerminalData(Component.translatable("terminal.xenotech.diagnostic_error").getString() + failure.text, List.of(
							new TerminalButton(Component.translatable("terminal.xenotech.back"), TerminalScreen.onPress_back(thisTerminal)),
							new TerminalButton(Component.translatable("terminal.xenotech.exit"), TerminalScreen.onPress_exit(thisTerminal))
						)));
						thisTerminal.reinit();
					}
				} else {
					// On success the failure text is still appended after the confirmation text;
					// yes leads to onPress_yesBuildShip, while no and exit both leave the screen.
					thisTerminal.setTerminalData(new TerminalData(Component.translatable("terminal.xenotech.construction_is_possible").getString() + failure.text, List.of(
						new TerminalButton(Component.translatable("terminal.xenotech.yes"), onPress_yesBuildShip(thisTerminal)),
						new TerminalButton(Component.translatable("terminal.xenotech.no"), TerminalScreen.onPress_exit(thisTerminal)),
						new TerminalButton(),
						new TerminalButton(Component.translatable("terminal.xenotech.back"), TerminalScreen.onPress_back(thisTerminal)),
						new TerminalButton(Component.translatable("terminal.xenotech.exit"), TerminalScreen.onPress_exit(thisTerminal))
					)));
					thisTerminal.reinit();
				}
			}
		};
	}
	
	@Override
	public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player ply, BlockHitResult blockHit) {
		// The hand is fixed to the main hand because this overload receives none; the variable is
		// not read further down.
		InteractionHand hand = InteractionHand.MAIN_HAND;
		// All menu work happens on the client; the server side does nothing here and still returns
		// CONSUME below.
		if (level.isClientSide) {
			IModFileInfo modFileInfo = ModList.get().getModFileById("xenotech");
			String version = modFileInfo.versionString();
			
			BlockEntity blockEntity = level.getBlockEntity(pos);
			// -1 stands for no known reassembly id and hides the reassemble button; it stays -1
			// when the block entity is missing or of another type.
			long reassemblyUniqueId = -1;
			if (blockEntity != null && blockEntity instanceof ShipTerminalBlockEntity) {
				ShipTerminalBlockEntity terminalEntity = (ShipTerminalBlockEntity) blockEntity;
				reassemblyUniqueId = terminalEntity.reassemblyUniqueId;
			}
			// A final copy is needed because reassemblyUniqueId is reassigned above, and the
			// anonymous class below can only capture effectively final locals.
			final long reassemblyUIDFinal = reassemblyUniqueId;
			
			LOGGER.info("pos = " + pos + " with state=" + level.getBlockState(pos));
			// Both the level side and the physical distribution must be client before touching
			// Minecraft.getInstance and the screen classes.
			if (FMLEnvironment.dist == Dist.CLIENT) {
				// The anonymous Runnable is created and run at once on the calling thread; it does
				// not defer the screen opening.
				new Runnable() {
					public void run() {
						TerminalScreen terminal = new TerminalScreen(pos);
						// The boot page shows the mod version string; when no reassembly id is
						// known an empty TerminalButton takes the first slot instead of the
						// reassemble button.
						terminal.setTerminalData(new TerminalData(Component.translatable("terminal.xenotech.booted", version), List.of(
							reassemblyUIDFinal != -1
								? new TerminalButton(Component.translatable("terminal.xenotech.reassemble_ship"), onPress_reassembleShip(terminal))
								: new TerminalButton(),
							new TerminalButton(Component.translatable("terminal.xenotech.construct_new_ship"), onPress_newShipButton(terminal)),
							new TerminalButton(Component.translatable("terminal.xenotech.exit"), TerminalScreen.onPress_exit(terminal))
						)));
						Minecraft.getInstance().setScreen(terminal);
					}
				}.run();
			}
		}
		// CONSUME is returned on both sides, whether or not a screen was opened.
		return InteractionResult.CONSUME;
	}
	
	public BlockState rotate(BlockState state, Rotation rot) {
		// Rotating only turns the facing; for example a north terminal under CLOCKWISE_90 becomes
		// east and then uses SHAPE_EAST.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	public BlockState mirror(BlockState state, Mirror mirror) {
		// Mirroring is expressed as the rotation the mirror implies for the current facing, so it
		// reuses rotate above.
		return mirror == Mirror.NONE ? state : state.rotate(mirror.getRotation(state.getValue(FACING)));
	}
	
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		// The terminal faces back toward the player who placed it: a player looking north places
		// it facing south.
		return this.defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite());
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// FACING must be registered here, or the setValue calls in the constructor and placement
		// would find no such property.
		builder.add(FACING);
	}
	
	public RenderShape getRenderShape(BlockState state) {
	      // MODEL is needed because BaseEntityBlock would otherwise not render the block through
	      // its model.
	      return RenderShape.MODEL;
	   }
	
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
	      // Creates the block entity through its registered type, which is where useWithoutItem
	      // later reads the reassembly id from.
	      return XenoBlocks.BLOCK_ENTITY_SHIP_TERMINAL.get().create(pos, state);
	   }
	
	@Override
	protected MapCodec<ShipTerminalBlock> codec() {
		// The codec rebuilds the block from its properties alone using the constructor.
		return simpleCodec(ShipTerminalBlock::new);
	}
	
}
