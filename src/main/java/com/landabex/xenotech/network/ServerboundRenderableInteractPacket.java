/*
 * Carries a player's click on a block that rides on a DummyEntity to the server and carries it out
 * there. The packet holds the entity's network id and the block's unrotated position, which write
 * and read put on the wire in that order. On the server thread, handle finds the RenderableBlock
 * stored under that position and checks that the player can reach the block's rotated world
 * position. For a door it flips both halves, and for a trapdoor it flips the one block; either way
 * it plays the sound and broadcasts the new state with ClientboundRenderableInteractPacket. Any
 * other block runs its own use action while the static override flags on DummyEntity are raised.
 * Using an unoccupied driver seat while holding a stasis gun with a stored entity spawns that
 * entity and seats it on the DummyEntity.
 */
package com.landabex.xenotech.network;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.block.DriverSeatBlock;
import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.RenderableBlock;
import com.landabex.xenotech.item.StasisGunItem;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ServerGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerboundRenderableInteractPacket implements CustomPacketPayload {

	/**
	 * Payload type key; the codec below sends packets of this type through write and the buffer
	 * constructor, so those two must agree on field order.
	 */
	public static final CustomPacketPayload.Type<ServerboundRenderableInteractPacket> TYPE;
	public static final StreamCodec<FriendlyByteBuf, ServerboundRenderableInteractPacket> STREAM_CODEC;
	 
	 @Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return ServerboundRenderableInteractPacket.TYPE;
		}

	static {
	        // The namespaced id names this payload on both sides of the connection, so client and
	        // server must build the same one.
	        TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("xenotech", "serverbound_renderable_interact_packet"));
	        STREAM_CODEC = StreamCodec.ofMember((packet, buffer)->packet.write(buffer), (buffer)->new ServerboundRenderableInteractPacket(buffer));
	}
    /**
     * Network id of the DummyEntity; the entity constructor stores 0 when given no entity.
     */
    private int dummyId;
    /**
     * The block's position as stored in RenderableBlock.pos, before the entity's rotation is
     * applied, not its current world position.
     */
    private BlockPos pos;

    private static final Logger LOGGER = LogManager.getLogger();
    
    public ServerboundRenderableInteractPacket() {
    	
    }
    
    public ServerboundRenderableInteractPacket(DummyEntity dummy, BlockPos pos) {
    	Integer dummyId = null;
    	if (dummy == null) {
    		dummyId = 0;
    	}
    	else {
    		dummyId = dummy.getId();
    	}
    	this.dummyId = dummyId;
    	this.pos = pos;
    }
    
    public ServerboundRenderableInteractPacket(FriendlyByteBuf buffer) {
        this.read(buffer);
    }
    
    /**
     * Reads the int id and then the BlockPos, the same order in which write puts them.
     */
    public void read(FriendlyByteBuf buffer) {
        this.dummyId = buffer.readInt();
        this.pos = buffer.readBlockPos();
    }

    public void write(FriendlyByteBuf buffer) {
        buffer.writeInt(this.dummyId);
        buffer.writeBlockPos(this.pos);
    }

    public void handle(IPayloadContext ctx) {
        // Deferred to the main server thread, because the handler reads and changes level and
        // entity state.
        ctx.enqueueWork(() -> {
        	ServerPlayer sender = (ServerPlayer)ctx.player();
            this.handle((ServerGamePacketListener)ctx.listener());
        });
    }
    
    /**
     * Scans the list in order and returns the first renderable whose stored position equals
     * originalPos; it returns null for a null dummy, a null or empty list, or no match.
     */
    private RenderableBlock findBlockAtOriginalPosition(DummyEntity dummy, BlockPos originalPos) {
		if (dummy == null) {
			return null;
		}
		if (dummy.renderables != null && !dummy.renderables.isEmpty()) {
			for (RenderableBlock renderable : dummy.renderables) {
				// get original position (what vanilla knows it as)
				if (renderable.pos.equals(originalPos)) {
					return renderable;
				}
			}
		}
		return null;
	}

    public void handle(ServerGamePacketListener gamePacketListener) {
    	LOGGER.debug("Handle ServerboundRenderableInteractPacket");
    	
    	if (gamePacketListener instanceof ServerGamePacketListenerImpl serverHandler) {
    		Level world = serverHandler.player.level();
    		boolean isValidDummyEntity = false;
    		DummyEntity dummy = null;
    		if (world != null) {
    			// An unknown id gives null, which fails the instanceof test below and leaves the
    			// entity invalid.
    			Entity testEntity = world.getEntity(this.dummyId);
    			isValidDummyEntity = (testEntity instanceof DummyEntity && !testEntity.isRemoved());
    			if (isValidDummyEntity) {
    				dummy = (DummyEntity)testEntity;
    			}
    		}
    		
    		if (isValidDummyEntity) {
    			if (dummy.renderables != null && !dummy.renderables.isEmpty()) {
    				// Only the first renderable stored at pos is handled; the return after its
    				// branch ends the method, so later entries with the same position are never
    				// used.
    				for (RenderableBlock renderable : dummy.renderables) {
            			//get the "current" state
    					if (renderable.pos.equals(pos)) {
    						// rotPos is the exact point where the block now stands after the
    						// entity's rotation; blockRotPos is the block cell that contains it.
    						Vec3 rotPos = XenoTechUtils.getRotPosForRenderable(dummy, renderable);
    						BlockPos blockRotPos = XenoTechUtils.blockPosFromRotPos(rotPos);
    						// As for a block in the world, the player must reach the block where it now stands.
    						if (!serverHandler.player.canInteractWithBlock(blockRotPos, 1.0)) {
    							return;
    						}
    						LOGGER.debug("float rotPos=" + rotPos + " with angle=" + dummy.getYRotDiff());
    						// The hit sits at the rotated point and faces the player's horizontal
    						// direction, with the inside flag false.
    						BlockHitResult bhr = new BlockHitResult(rotPos, serverHandler.player.getDirection(), blockRotPos, false);
    						
    						if (renderable.state.getBlock() instanceof DoorBlock door) {
    							boolean isOpen = renderable.state.getValue(DoorBlock.OPEN);
    							isOpen = !isOpen;
    							renderable.state = renderable.state.setValue(DoorBlock.OPEN, isOpen);
    							
    							BlockPos otherPos = null;
    							RenderableBlock other = null;
    							// Half positions are looked up in unrotated coordinates, matching
    							// how renderables are keyed, so the lower half is always
    							// pos.below() whatever the rotation.
    							if (renderable.state.getValue(DoorBlock.HALF) == DoubleBlockHalf.UPPER) {
    								RenderableBlock lower = findBlockAtOriginalPosition(dummy, pos.below());
    								if (lower != null && lower.state.getBlock() instanceof DoorBlock) {
    									lower.state = lower.state.setValue(DoorBlock.OPEN, isOpen);
    									other = lower;
    									otherPos = pos.below();
    								}
    							}
    							if (renderable.state.getValue(DoorBlock.HALF) == DoubleBlockHalf.LOWER) {
    								RenderableBlock upper = findBlockAtOriginalPosition(dummy, pos.above());
    								if (upper != null && upper.state.getBlock() instanceof DoorBlock) {
    									upper.state = upper.state.setValue(DoorBlock.OPEN, isOpen);
    									other = upper;
    									otherPos = pos.above();
    								}
    							}
    							
    							// The state goes to every player on the server, not only to those
    							// tracking the entity.
    							PacketDistributor.sendToAllPlayers(new ClientboundRenderableInteractPacket(dummy, pos, renderable.state));
    							// The door sound and the second update are sent only when the
    							// matching half was found and changed.
    							if (other != null && otherPos != null) {
    								if (door.type() != null) {
    									// Pitch falls in [0.9, 1.0), e.g. a random value of 0.5
    									// gives 0.95.
    									float pitch = ((float)Math.random() * 0.1f + 0.9f);
    									// A null player in playSound sends the sound to everyone
    									// nearby, the clicking player included.
    									dummy.level().playSound(null, blockRotPos, isOpen ? door.type().doorOpen() : door.type().doorClose(), SoundSource.BLOCKS, 1.0f, pitch); //send to all players
    								}
    								PacketDistributor.sendToAllPlayers(new ClientboundRenderableInteractPacket(dummy, otherPos, other.state));
    							}
    						}
    						else if (renderable.state.getBlock() instanceof TrapDoorBlock trapDoor) {
    							// DoorBlock.OPEN is the shared open property of block states,
    							// which trapdoor states also carry.
    							boolean isOpen = renderable.state.getValue(DoorBlock.OPEN);
    							isOpen = !isOpen;
    							renderable.state = renderable.state.setValue(DoorBlock.OPEN, isOpen);
    							
    							if (trapDoor.type != null) {
    								float pitch = ((float)Math.random() * 0.1f + 0.9f);
    								dummy.level().playSound(null, blockRotPos, isOpen ? trapDoor.type.trapdoorOpen() : trapDoor.type.trapdoorClose(), SoundSource.BLOCKS, 1.0f, pitch);
    							}
    							PacketDistributor.sendToAllPlayers(new ClientboundRenderableInteractPacket(dummy, pos, renderable.state));
    						}
    						else {
	    						try {
	    							LOGGER.debug("use block at networkPos=" + pos + ", rotPos=" + blockRotPos + " with state=" + renderable.state);
	    							// Both flags stay raised for the level reads and the use call
	    							// that follow; the finally block resets them to their
	    							// configured defaults even when an exception is thrown.
	    							DummyEntity.doBlockStateOverride = true;
	                				DummyEntity.doSetBlockOverride = true;
	                				
	                				// The state and block entity are read once straight from the
	                				// chunk and once through the level, and the two results are
	                				// logged side by side; only the level's results feed the
	                				// mismatch test.
	                				LevelChunk levelChunk = serverHandler.player.level().getChunkAt(blockRotPos);
	                				BlockState realState = levelChunk.getBlockState(blockRotPos);
	        						BlockEntity realBlockEntity = levelChunk.getBlockEntity(blockRotPos, LevelChunk.EntityCreationType.CHECK);
	        						BlockEntity fakeBlockEntity = serverHandler.player.level().getBlockEntity(blockRotPos);
	        						BlockState fakeBlockState = serverHandler.player.level().getBlockState(blockRotPos);
	        						LOGGER.debug("realState=" + realState);
	        						LOGGER.debug("realBlockEntity=" + realBlockEntity);
	        						LOGGER.debug("fakeBlockState=" + fakeBlockState);
	        						LOGGER.debug("fakeBlockEntity=" + fakeBlockEntity);
	        						boolean blockStateMismatch = renderable.state.getBlock() != fakeBlockState.getBlock();
	        						if ((fakeBlockEntity == null && renderable.tempBlockEntity != null) || blockStateMismatch) {
	        							//the block entity may have relocated to a new rotPos, after being rotated.  if this is the case, we want to relocate it back to "fakeBlockPos"
	        							dummy.renderableLookup.put(blockRotPos, renderable);
	        							fakeBlockEntity = serverHandler.player.level().getBlockEntity(blockRotPos);
	        							LOGGER.debug("fakeBlockEntity after relocate=" + fakeBlockEntity);
	        							if (blockStateMismatch) {
	        								LOGGER.warn("blockState mismatch, " + renderable.state + " vs " + fakeBlockState + ", relocate blockEntity: " + fakeBlockEntity);
	        							}
	        						}
	                				
	                				//use on rotated position
	                				renderable.state.useWithoutItem(serverHandler.player.level(), serverHandler.player, bhr);
	                				
	                				// The main hand is checked first, so a gun in each hand means
	                				// the main-hand one is used.
	                				ItemStack stasisGun = null;
	                				ItemStack mainHand = serverHandler.player.getMainHandItem();
	                				if (mainHand.is(XenoBlocks.ITEM_STASIS_GUN.get())) {
	                					stasisGun = mainHand;
	                				}
	                				else {
	                					ItemStack offHand = serverHandler.player.getOffhandItem();
	                					if (offHand.is(XenoBlocks.ITEM_STASIS_GUN.get())) {
	                						stasisGun = offHand;
	                					}
	                				}
	                				// Spawning runs only for a driver seat while the entity has no
	                				// passenger, so it cannot seat a second rider.
	                				if (renderable.state.getBlock() instanceof DriverSeatBlock && dummy.getFirstPassenger() == null && stasisGun != null) {
	                    				try {
	                    					if (stasisGun.getItem() instanceof StasisGunItem) {
	                							StasisGunItem stasis = (StasisGunItem)stasisGun.getItem();
	                							CompoundTag tag = XenoTechUtils.itemTag(stasisGun);
	                							// Without a StoredEntity key in the gun's tag
	                							// nothing is spawned.
	                							if (tag != null && tag.contains("StoredEntity")) {
	                								// The predicate passed accepts only the villager
	                								// entity type.
	                								Entity spawned = stasis.spawnEntityAtLocation(world, stasisGun, rotPos, (type)->type == EntityType.VILLAGER);
	                								if (spawned != null) {
	                									spawned.startRiding((Entity)dummy);
	                								}
	                		                	}
	                		                }
	                		                
	                    				} catch (Exception ex) {
	                    					LOGGER.error("Error while spawning villager", ex);
	                    				}
	                    			}
	                				
	    						}
	        					catch (Exception e) {
	        						LOGGER.error("Exception on server while using block: " + renderable.state, e);
	        					}
	        					finally {
	                				DummyEntity.doBlockStateOverride = DummyEntity.debug_alwaysShowBlockState;
	                				DummyEntity.doSetBlockOverride = DummyEntity.alwaysDoSetBlockOverride;
	        					}
    						}
    						return;
    					}
    				}
    			}
    		}
    		else {
    			LOGGER.warn("Invalid entity: " + dummy);
    		}
    	}
    }
}
