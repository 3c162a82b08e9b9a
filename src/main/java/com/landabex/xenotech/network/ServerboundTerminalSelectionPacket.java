/*
 * Carries a ship-terminal button press from client to server and applies it on the server thread.
 * Each packet holds a terminal block position, one TerminalCommand and the entity id of a
 * DummyEntity, where 0 stands for no ship, and STREAM_CODEC sends these three in a fixed order.
 * handle(IPayloadContext) queues the work on the main thread. There
 * handle(ServerGamePacketListener) looks up the entity and the terminal block, then builds a new
 * ship, rebuilds one from the terminal's saved data, or changes the flight and equipment flags of
 * an existing ship. The public static helpers hold those flag changes and take only the entity.
 */
package com.landabex.xenotech.network;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.world.level.block.entity.ShipTerminalBlockEntity;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ServerGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerboundTerminalSelectionPacket implements CustomPacketPayload{

	/**
	 * Identifier under which this payload type is known on the network.
	 */
	public static final Type<ServerboundTerminalSelectionPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("xenotech", "serverbound_terminal_selection_packet"));
	/**
	 * Delegates to write and to the buffer constructor, so read and write must keep the same field
	 * order: position, command, id.
	 */
	public static final StreamCodec<FriendlyByteBuf, ServerboundTerminalSelectionPacket> STREAM_CODEC = StreamCodec.ofMember(
			(packet, buffer) -> packet.write(buffer), (buffer) -> new ServerboundTerminalSelectionPacket(buffer));

	@Override
	public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	private BlockPos terminalPos;
	/**
	 * Sent as a plain int, so it must hold a value whenever write runs.
	 */
	private Integer dummyId;
	private TerminalCommand terminalCommand;
	
	private static final Logger LOGGER = LogManager.getLogger();
	
	private static final float ASCENT_SPEED = 0.15f;
   private static final float DESCENT_SPEED = 0.15f;
   
   /**
    * Horizontal speed, in blocks per tick, at or below which the ship counts as stopped for the
    * brake-or-reverse command.
    */
   public static float backupThreshold = 0.01f;
   /**
    * Squared so it can be compared with a squared speed without a square root; 0.01 becomes
    * 0.0001. It is computed once when the class loads, so it reflects backupThreshold's value at
    * that moment.
    */
   public static float backupThresholdSqr = backupThreshold * backupThreshold;

	/**
	 * writeEnum sends the ordinal, so inserting or reordering constants changes what a number
	 * means unless client and server change together.
	 */
	public static enum TerminalCommand {
		CONSTRUCT_NEW_SHIP,
		REASSEMBLE,
		SHIP_HOVER,
		SHIP_ASCEND_LONG,
		SHIP_DESCEND_LONG,
		SHIP_ASCEND,
		SHIP_DESCEND,
		SHIP_FORWARD,
		SHIP_RIGHT45,
		SHIP_LEFT45,
		SHIP_SCUTTLE,
		SHIP_DIGITIZE,
		SHIP_DISABLE_DRILL,
		SHIP_ENABLE_DRILL,
		SHIP_DISABLE_BUZZSAW,
		SHIP_ENABLE_BUZZSAW,
		SHIP_DISABLE_WEAPONS,
		SHIP_ENABLE_WEAPONS,
		SHIP_DISASSEMBLE,
		SHIP_TAKE_CONTROL,
		SHIP_LEFT5,
		SHIP_RIGHT5,
		SHIP_STOP_TURNING,
		
		SHIP_STOP_AUTOPILOT,
      SHIP_WANT_TO_BRAKE,
      SHIP_STOP_AUTOPILOT_OR_BRAKE_OR_REVERSE,
      SHIP_HOLD_HEIGHT;
	}
	
	/**
	 * Leaves every field null; handle returns early when terminalPos is null.
	 */
	public ServerboundTerminalSelectionPacket() {
		
	}

	public ServerboundTerminalSelectionPacket(TerminalCommand terminalCommand, DummyEntity dummy, BlockPos pos) {
		this.terminalPos = pos;
		this.terminalCommand = terminalCommand;
		Integer dummyId = null;
		// A missing ship is sent as id 0, because the wire format has no null for the int field.
		if (dummy == null) {
			dummyId = 0;
		}
		else {
			dummyId = dummy.getId();
		}
		this.dummyId = dummyId;
	}

	public ServerboundTerminalSelectionPacket(final FriendlyByteBuf buffer) {
		this.read(buffer);
	}

	public void read(final FriendlyByteBuf buffer) {
		this.terminalPos = buffer.readBlockPos();
		this.terminalCommand = buffer.readEnum(TerminalCommand.class);
		this.dummyId = buffer.readInt();
	}

	public void write(final FriendlyByteBuf buffer) {
		buffer.writeBlockPos(this.terminalPos);
		buffer.writeEnum(this.terminalCommand);
		buffer.writeInt(this.dummyId);
	}
	
	public void handle(IPayloadContext ctx) {
      // enqueueWork runs the lambda on the main server thread, so world and entity state are never
      // touched from the network thread.
      ctx.enqueueWork(() -> {
         ServerPlayer sender = (ServerPlayer)ctx.player();
         this.handle((ServerGamePacketListener)ctx.listener());
      });
   }
	
	/**
	 * Clears both timed counters and both want flags, so no vertical request is left pending.
	 * SHIP_HOVER and SHIP_HOLD_HEIGHT both use it.
	 */
	public static void shipHoverLogic(DummyEntity dummy) {
		dummy.autopilotAutoAscendTicks = 0;
		dummy.autopilotAutoDescendTicks = 0;
		dummy.autopilotWantToAscend = false;
		dummy.autopilotWantToDescend = false;
	}
	
	/**
	 * 100 ticks is five seconds at the normal 20 ticks per second. The long descend command uses
	 * the same count.
	 */
	public static int AUTOPILOT_ASCEND_TICKS = 100;
	
	/**
	 * Boats are left unchanged. With ticksEnabled the ascend counter is set to
	 * AUTOPILOT_ASCEND_TICKS; without it both counters are zeroed and only the want flag remains.
	 * The two want flags always end up opposite.
	 */
	public static void shipAscendLogic(DummyEntity dummy, boolean ticksEnabled) {
		if (dummy.vehicleType != DummyEntity.VehicleType.BOAT) {
			dummy.getDeltaMovement();
			if (ticksEnabled) {
				dummy.autopilotAutoAscendTicks = AUTOPILOT_ASCEND_TICKS;
				dummy.autopilotAutoDescendTicks = 0;
			}
			else {
				dummy.autopilotAutoAscendTicks = 0;
				dummy.autopilotAutoDescendTicks = 0;
			}
			dummy.autopilotWantToAscend = true;
			dummy.autopilotWantToDescend = false;
		}
	}
	
	/**
	 * Mirror of shipAscendLogic: boats are skipped, the descend counter is set only when
	 * ticksEnabled, and the want flags end up descend true, ascend false.
	 */
	public static void shipDescendLogic(DummyEntity dummy, boolean ticksEnabled) {
		if (dummy.vehicleType != DummyEntity.VehicleType.BOAT) {
			dummy.getDeltaMovement();
			if (ticksEnabled) {
				dummy.autopilotAutoAscendTicks = 0;
				dummy.autopilotAutoDescendTicks = AUTOPILOT_ASCEND_TICKS;
			}
			else {
				dummy.autopilotAutoAscendTicks = 0;
				dummy.autopilotAutoDescendTicks = 0;
			}
			dummy.autopilotWantToAscend = false;
			dummy.autopilotWantToDescend = true;
		}
	}
	
	/**
	 * Clears reverse and brake first, so forward is the only drive flag left set.
	 */
	public static void shipForwardLogic(DummyEntity dummy) {
		dummy.reverseCommandActive = false;
		dummy.wantToBrake = false;
		dummy.forwardCommandActive = true;
	}
	
	/**
	 * Clears both drive flags, so the brake flag stands alone.
	 */
	public static void shipWantToBrakeLogic(DummyEntity dummy) {
		dummy.forwardCommandActive = false;
		dummy.reverseCommandActive = false;
		dummy.wantToBrake = true;
	}
	
	/**
	 * Each press moves one step down the chain forward, brake, reverse. Cruising with forward set,
	 * the first press only drops forward. A second press while still moving sets brake. Once the
	 * squared horizontal speed is at most 0.0001, a press sets reverse. If forward is still set
	 * and brake is not when the ship is already nearly stopped, the press sets brake first and the
	 * next one reverses.
	 */
	public static void shipBrakeOrReverseLogic(DummyEntity dummy) {
		if (Math.abs(dummy.getDeltaMovement().horizontalDistanceSqr()) <= backupThresholdSqr) {
			if (!dummy.wantToBrake && dummy.forwardCommandActive) {
				dummy.forwardCommandActive = false;
				dummy.wantToBrake = true;
			}
			else {
				dummy.forwardCommandActive = false;
				dummy.wantToBrake = false;
				dummy.reverseCommandActive = true;
			}
		}
		else {
			if (dummy.forwardCommandActive) {
				dummy.forwardCommandActive = false;
			}
			else {
				dummy.wantToBrake = true;
			}
		}
	}

   /**
    * A ship found by id is enough to act on, even when the terminal's chunk is not loaded. A
    * loaded ship-terminal block alone allows only the construct and reassemble commands.
    */
   public void handle(ServerGamePacketListener gamePacketListener) {
		LOGGER.debug("Handle ServerboundTerminalSelectionPacket");
		if (terminalPos == null) {
			LOGGER.warn("terminalPos was null!");
			return;
		}
		// Only the server's concrete listener exposes the player and level this code needs; any
		// other listener does nothing.
		if (gamePacketListener instanceof ServerGamePacketListenerImpl) {
			
			try {
				ServerGamePacketListenerImpl serverHandler = (ServerGamePacketListenerImpl)gamePacketListener;
				CompoundTag terminalTag = new CompoundTag();
				Level world = serverHandler.player.level();
				boolean terminalPosLoaded = false;
				boolean isValidDummyEntity = false;
				DummyEntity dummy = null;
				if (world != null) {
					Entity testEntity = world.getEntity(dummyId);
					// Removed entities are rejected, so commands never reach a ship that has
					// already been discarded.
					isValidDummyEntity = testEntity instanceof DummyEntity && !testEntity.isRemoved();
					if (isValidDummyEntity) {
						dummy = ((DummyEntity)testEntity);
						LOGGER.debug("Server Update Dummy: " + dummy + " with ID=" + dummyId + " and uniqueId=" + dummy.uniqueId);
					}
					terminalPosLoaded = world.isLoaded(terminalPos);
				}
				// Neither a loaded terminal nor a live ship exists, so nothing is done beyond the
				// warning.
				if (! terminalPosLoaded && ! isValidDummyEntity) {
					LOGGER.warn("Invalid world or position: world=" + world + ", pos=" + terminalPos);
				} else {
					BlockState terminalState = null;
					if (terminalPosLoaded) {
						terminalState = world.getBlockState(terminalPos);
					}
					// The block must be the ship terminal block; any other block at the position
					// does not count.
					boolean isShipTerminal = terminalState != null && terminalState.is(XenoBlocks.BLOCK_SHIP_TERMINAL.get());
					if (isShipTerminal || isValidDummyEntity) {
						LOGGER.debug("Got terminal selection for command: " + terminalCommand.name());
						
						// Runs when either check passed. The new ship gets the current time and
						// the sender's name as creation metrics.
						if (terminalCommand == TerminalCommand.CONSTRUCT_NEW_SHIP) {
  							DummyEntity newDummy = DummyEntity.getEntity(0, world, terminalPos, true, true);
  							
  							addCreationMetrics(serverHandler, newDummy);
  							
						}
						else if (terminalCommand == TerminalCommand.REASSEMBLE && terminalPosLoaded) {
							BlockEntity blockEntity = world.getBlockEntity(terminalPos);
							if (blockEntity instanceof ShipTerminalBlockEntity) {
								ShipTerminalBlockEntity terminalEntity = (ShipTerminalBlockEntity)blockEntity;
								LOGGER.debug("begin reassembly with terminalPos=" + terminalPos);
								DummyEntity newDummy = DummyEntity.DUMMY_ENTITY.create(world);
								// Centers the ship on the block in x and z and leaves it at the
								// block's bottom.
								newDummy.setPos(new Vec3(terminalPos.getX() + 0.5, terminalPos.getY(), terminalPos.getZ() + 0.5));
								// The ship faces away from the terminal: a terminal facing north
								// (yRot 180) yields a ship facing south (yRot 0). Blocks without a
								// horizontal facing leave the rotation unchanged.
								if (terminalState.getOptionalValue(BlockStateProperties.HORIZONTAL_FACING).isPresent()) {
									Direction facing = terminalState.getValue(BlockStateProperties.HORIZONTAL_FACING);
									facing = facing.getOpposite(); //rotate 180 deg
									LOGGER.debug("Set yRot to " + facing.toYRot());
									newDummy.setYRot(facing.toYRot());
								}
								// The saved identity and metrics are copied before reassemble
								// runs, so a rebuilt ship keeps its history.
								newDummy.uniqueId = terminalEntity.reassemblyUniqueId;
								newDummy.setMetric_BlocksTravelled(terminalEntity.metricsBlocksTravelled);
								newDummy.setMetric_TimeSpentConsumingFuel(terminalEntity.metricsTimeSpentConsumingFuelSec);
								newDummy.setMetric_TimeUntilEmpty(terminalEntity.metricsTimeUntilEmptySec);
								newDummy.setMetric_CreationDate(terminalEntity.metricsCreationDate);
								newDummy.setMetric_CreatorName(terminalEntity.metricsCreatorName);
								DummyEntity.ReassemblyFailureInfo rfi = new DummyEntity.ReassemblyFailureInfo();
								// The ship is added to the world only after a successful
								// reassemble; on failure it is killed and any failure text is sent
								// to the sender.
								if (newDummy.reassemble(rfi)) {
									world.addFreshEntity(newDummy);
									// Metrics are stamped only when both the saved date and the
									// saved creator are empty, so an existing record is never
									// overwritten.
									if (StringUtils.isEmpty(newDummy.getMetric_CreationDate()) && StringUtils.isEmpty(newDummy.getMetric_CreatorName())) {
										addCreationMetrics(serverHandler, newDummy);
									}
								}
								else {
									newDummy.kill();
									if (rfi.failureText != null) {
										rfi.failureText += " \n \n Replace this block to proceed.";
										PacketDistributor.sendToPlayer(serverHandler.player, new ClientboundShipTerminalPacket(1, rfi.failureText));
									}
								}
							}
						}
						// Only one branch runs, because the command holds a single value.
						if (isValidDummyEntity) {
							// Besides clearing the vertical requests, hover brakes and drops
							// forward drive.
							if (terminalCommand == TerminalCommand.SHIP_HOVER) {
								
								dummy.wantToBrake = true;
								dummy.forwardCommandActive = false;
							
								shipHoverLogic(dummy);
							}
							else if (terminalCommand == TerminalCommand.SHIP_ASCEND_LONG) {
								shipAscendLogic(dummy, true);
							}
							else if (terminalCommand == TerminalCommand.SHIP_DESCEND_LONG) {
								shipDescendLogic(dummy, true);
							}
							else if (terminalCommand == TerminalCommand.SHIP_ASCEND) {
								shipAscendLogic(dummy, false);
							}
							else if (terminalCommand == TerminalCommand.SHIP_DESCEND) {
								shipDescendLogic(dummy, false);
							}
							else if (terminalCommand == TerminalCommand.SHIP_RIGHT45) {
								dummy.turn(45.0F);
							}
							else if (terminalCommand == TerminalCommand.SHIP_LEFT45) {
								dummy.turn(-45.0F);
							}
							else if (terminalCommand == TerminalCommand.SHIP_FORWARD) {
								shipForwardLogic(dummy);
							}
							else if (terminalCommand == TerminalCommand.SHIP_SCUTTLE) {
								dummy.kill();
							}
							else if (terminalCommand == TerminalCommand.SHIP_DIGITIZE) {
								dummy.digitize(serverHandler.player);
							}
							else if (terminalCommand == TerminalCommand.SHIP_DISABLE_DRILL) {
								dummy.setDrillEnabled(false);
							}
							else if (terminalCommand == TerminalCommand.SHIP_DISABLE_BUZZSAW) {
								dummy.setBuzzsawEnabled(false);
							}
							else if (terminalCommand == TerminalCommand.SHIP_DISABLE_WEAPONS) {
								dummy.setWeaponsEnabled(false);
							}
							else if (terminalCommand == TerminalCommand.SHIP_ENABLE_DRILL) {
								dummy.setDrillEnabled(true);
							}
							else if (terminalCommand == TerminalCommand.SHIP_ENABLE_BUZZSAW) {
								dummy.setBuzzsawEnabled(true);
							}
							else if (terminalCommand == TerminalCommand.SHIP_ENABLE_WEAPONS) {
								dummy.setWeaponsEnabled(true);
							}
							else if (terminalCommand == TerminalCommand.SHIP_DISASSEMBLE) {
								dummy.disassemble();
							}
							else if (terminalCommand == TerminalCommand.SHIP_TAKE_CONTROL) {
								// Forward drive is cleared before the player mounts, so the ship
								// does not keep moving on its own.
								dummy.forwardCommandActive = false;
								serverHandler.player.startRiding(dummy);
							}
							else if (terminalCommand == TerminalCommand.SHIP_LEFT5) {
								dummy.turn(-5.0F);
							}
							else if (terminalCommand == TerminalCommand.SHIP_RIGHT5) {
								dummy.turn(5.0F);
							}
							else if (terminalCommand == TerminalCommand.SHIP_STOP_TURNING) {
								dummy.zeroYRotRequest();
							}
							else if (terminalCommand == TerminalCommand.SHIP_STOP_AUTOPILOT) {
								dummy.forwardCommandActive = false;
							}
							else if (terminalCommand == TerminalCommand.SHIP_WANT_TO_BRAKE) {
								shipWantToBrakeLogic(dummy);
							}
							else if (terminalCommand == TerminalCommand.SHIP_STOP_AUTOPILOT_OR_BRAKE_OR_REVERSE) {
								shipBrakeOrReverseLogic(dummy);
							}
							else if (terminalCommand == TerminalCommand.SHIP_HOLD_HEIGHT) {
								// Clears the vertical requests exactly as hover does, but leaves
								// the forward and brake flags unchanged.
								shipHoverLogic(dummy);
							}
						}
					}
				}
			}
			catch (Exception ex) {
				// Any exception is logged and goes no further than the queued task.
				LOGGER.error("Got error handling ServerboundTerminalSelectionPacket", ex);
			}
		}
	}

	/**
	 * Uses the server's default time zone. The pattern gives the date, 24-hour time and a
	 * localized offset such as "GMT+2".
	 */
	private void addCreationMetrics(ServerGamePacketListenerImpl serverHandler, DummyEntity newDummy) {
		ZonedDateTime zonedDt = ZonedDateTime.now();
		String dateText = zonedDt.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm O"));
		newDummy.setMetric_CreationDate(dateText);
		newDummy.setMetric_CreatorName(serverHandler.player.getName().getString());
	}
   
}
