/*
 * Implements a transponder that is first bound to a ship and then held for 40 ticks to teleport
 * the player to that ship's teleport location. Binding happens in use() when
 * DummyEntity.getDummyEntityForCarried finds a ship for the player and the stack has no UniqueId.
 * Later uses start the hold only outside a 200-tick cooldown, and finishUsingItem performs the
 * teleport on the server. The cooldown is kept twice: the server writes an absolute NextUseTick
 * into the stack, and the client keeps its own end tick per ship id. getCooldownTickDiff reads the
 * one for the current side, and the durability bar shows what remains.
 */
package com.landabex.xenotech.item;

import com.landabex.xenotech.XenoTechClient;
import com.landabex.xenotech.XenoTechCommon;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.entity.DummyEntity;
import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.slf4j.Logger;

public class TeleportationTransponder extends Item {
	
	private static final Logger LOGGER = LogUtils.getLogger();
	
	public TeleportationTransponder(Properties props) {
    	super(props);
    }
	
	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 40 ticks, two seconds at 20 ticks per second, pass before finishUsingItem runs.
        return 40;
    }
	
	@Override
	public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BOW;
    }
	
	@Override
    public void onUseTick(Level level, LivingEntity player, ItemStack stack, int count) {
		// The modulo-by-1 test always passes, so the server plays the sound on every use tick.
		if (!player.level().isClientSide && count%(1) == 0) {
	        // count is the number of use ticks remaining, so the pitch falls during the hold: 0.15
	        // * 40 = 6.0 at the start, 1.5 when 10 ticks remain.
	        float pitch = 0.15f*count;
			player.level().playSound(null, player.blockPosition(), SoundEvents.ALLAY_THROW, SoundSource.PLAYERS, 1.0F, pitch);
		}
        super.onUseTick(level, player, stack, count);
    }
	
	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		DummyEntity carrier = DummyEntity.getDummyEntityForCarried(player);
        ItemStack itemStack = player.getItemInHand(hand);
        
        boolean hasUniqueIdTag = false;
        boolean hasMatchingTag = false;
        // hasMatchingTag is set only for a stack that already carries UniqueId, so in the binding
        // branch below it is always false.
        if (XenoTechUtils.itemTag(itemStack) != null && XenoTechUtils.itemTag(itemStack).contains("UniqueId")) {
        	hasUniqueIdTag = true;
        	if (carrier != null && carrier.uniqueId != -1 && 
        			XenoTechUtils.itemTag(itemStack).getLong("UniqueId") == carrier.uniqueId) {
        		hasMatchingTag = true;
        	}
        }
		// Binding path: only for an unbound stack while a carrier is found, and it binds only on
		// the server with a ship id other than -1. This branch returns pass in every case, so a
		// single click never both binds and uses.
		if (carrier != null && !hasUniqueIdTag) {
			LOGGER.debug("else");
			if (carrier.uniqueId != -1 && !level.isClientSide() && !hasMatchingTag) {
				DummyEntity.TeleportLocation tele = DummyEntity.getTeleportLocationForDummyByUniqueId(level, carrier.uniqueId);
				
				// A missing location or a digitized ship refuses the bind with a chat message.
				if(tele == null || tele.loc == null || tele.digitized) {
					player.sendSystemMessage(Component.literal("Cannot bind transponder to ship: No teleportation module!"));
					LOGGER.debug("Failed to bind transponder to ship=" + carrier.uniqueId + " for player=" + player.getName().getString() + 
							" with info=" + tele + ", no teleporter module?");
				} else {
					// A location of exactly 0,0,0 counts as unset, and the bind is refused with
					// only a debug log.
					boolean isBadLocation = tele.loc.x == 0 && tele.loc.y == 0 && tele.loc.z == 0;
					if (!isBadLocation) {
						CustomData.update(DataComponents.CUSTOM_DATA, itemStack, (c) -> {
							c.putLong("UniqueId", carrier.uniqueId);
						});
						String shipName = carrier.getShipName();
						// Blank names and the literal Unnamed are not stored, so the stack keeps
						// its default name.
						if (shipName != null && !shipName.isBlank() && !shipName.equals("Unnamed")) {
							CustomData.update(DataComponents.CUSTOM_DATA, itemStack, (c) -> {
								c.putString("ShipName", shipName);
							});
							itemStack.set(DataComponents.CUSTOM_NAME, Component.literal("Teleportation Transponder: " + shipName));
						}
						player.sendSystemMessage(Component.literal("Successfully bound transponder to ship"));
						LOGGER.debug("Bound transponder to ship=" + carrier.uniqueId + " for player=" + player.getName().getString() + " with info=" + tele);
					} else {
						LOGGER.debug("Failed to bind transponder to ship=" + carrier.uniqueId + " for player=" + player.getName().getString() + " with info=" + tele + " and location=" + tele.loc);
					}
				}
			}
			return InteractionResultHolder.pass(itemStack);
		}
		
		boolean canUse = true;
        // With NextUseTick present, a difference in (0, 200] blocks use. Example: NextUseTick 1200
        // at server tick 1100 gives 100, so the item is still cooling. Any other value allows use,
        // and the server then drops the expired key. On the client the difference comes from
        // nextUseTickClientSide instead.
        if (XenoTechUtils.itemTag(itemStack) != null && XenoTechUtils.itemTag(itemStack).contains("NextUseTick")) {
        	long tickDiff = this.getCooldownTickDiff(level, itemStack);
        	if (tickDiff > 0 && tickDiff <= COOLDOWN_TICKS) { // i.e. we're still in cooldown
        		canUse = false;
        	} else if (!level.isClientSide) {
        		CustomData.update(DataComponents.CUSTOM_DATA, itemStack, (c) -> {
        			c.remove("NextUseTick");
    			});
        	}
        }
        
		// The server starts the hold only for a bound stack outside its cooldown. The client
		// returns consume in the same case, and every other case passes.
		if (!level.isClientSide) {
			if (canUse && hasUniqueIdTag) {
				player.startUsingItem(hand);
	        }
		} else {
			if (canUse && hasUniqueIdTag) {
				return InteractionResultHolder.consume(itemStack);
			}
		}
		
        return InteractionResultHolder.pass(itemStack);
    }
	
	/**
	 * Returns the ticks left until the ship's next allowed use, or 0 when none. Any exception,
	 * such as reading a stack with no custom data, yields 0 and so never blocks use.
	 */
	private long getCooldownTickDiff(Level level, ItemStack itemStack) {
		try {
			if (level.isClientSide) {
				Long clientNextUse = nextUseTickClientSide.get(XenoTechUtils.itemTag(itemStack).getLong("UniqueId"));
				if (clientNextUse != null) {
					return clientNextUse - XenoTechClient.clientTick;
				} else {
					return 0;
				}
			} else {
				// A server value more than a full cooldown ahead is reported as 0, meaning no
				// cooldown.
				long cooldownTicks = XenoTechUtils.itemTag(itemStack).getLong("NextUseTick") - XenoTechCommon.serverTick;
				if (cooldownTicks <= COOLDOWN_TICKS) {
					return cooldownTicks;
				} else {
					return 0;
				}
			}
		} catch (Exception ex) {
			return 0;
		}
	}
	
    /**
     * Client-side end ticks keyed by ship UniqueId, so all transponders bound to one ship share
     * one client cooldown.
     */
    public static Map<Long, Long> nextUseTickClientSide = new HashMap<>();
	private static final int COOLDOWN_SEC = 10;
	private static final int TICKS_PER_SEC = 20;
	/**
	 * 10 * 20 = 200 ticks.
	 */
	private static final long COOLDOWN_TICKS = COOLDOWN_SEC*TICKS_PER_SEC;
    
	@Override
	public ItemStack finishUsingItem(ItemStack itemStack, Level level, LivingEntity living) {
		// The client records its cooldown end from its own tick counter; use() and getBarWidth
		// read it back through getCooldownTickDiff.
		if (level.isClientSide) {
			nextUseTickClientSide.put(XenoTechUtils.itemTag(itemStack).getLong("UniqueId"), 
					XenoTechClient.clientTick + COOLDOWN_TICKS);
		}
		if (!level.isClientSide && XenoTechUtils.itemTag(itemStack) != null && XenoTechUtils.itemTag(itemStack).contains("UniqueId")) {
			long uniqueId = XenoTechUtils.itemTag(itemStack).getLong("UniqueId");
			
			if(level instanceof ServerLevel && living instanceof ServerPlayer) {
				ServerLevel serverLevel = (ServerLevel)level;
				ServerPlayer player = (ServerPlayer)living;
				
				DummyEntity.TeleportLocation tele = DummyEntity.getTeleportLocationForDummyByUniqueId(level, uniqueId);
				LOGGER.debug("Use transponder for ship=" + uniqueId + " for player=" + player.getName().getString() + " with info=" + tele);
				
				// A missing location or a digitized ship aborts with no cooldown set, and only the
				// digitized case tells the player.
				if(tele == null || tele.loc == null || tele.digitized) {
					
					if(tele != null && tele.digitized) {
						player.sendSystemMessage(Component.literal("Ship is currently digitized!"));
					}
					
					// can't teleport for some reason
				} else {
					
					// As when binding, 0,0,0 counts as unset and aborts silently.
					boolean isBadLocation = tele.loc.x == 0 && tele.loc.y == 0 && tele.loc.z == 0;
					if (!isBadLocation) {
						
						// The sound and 35 particles, spread over a 4 by 4 area at eye height, are
						// produced before teleportTo, so they appear at the departure point.
						level.playSound(null, living.blockPosition(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0F, 1.0F);
						 for (int i=0; i<35; i++) {
							 serverLevel.sendParticles(ParticleTypes.END_ROD, 
		    						 living.getX() + (Math.random()-0.5)*4, 
		    						 living.getEyeY() -0.1, 
		    						 living.getZ() + (Math.random()-0.5)*4,
		    						 1, 
		    						 0d, 0d, 0d, 1d);
		                }
						 
						// The cooldown (serverTick + 200) is written before the teleport, whether
						// or not destLevel turns out to be a ServerLevel.
						CustomData.update(DataComponents.CUSTOM_DATA, itemStack, (c) -> {
		        			c.putLong("NextUseTick", XenoTechCommon.serverTick + COOLDOWN_TICKS);
						});
						 
						// The ship name is refreshed on each use, so the stack is renamed if the
						// ship's name differs from the bound one.
						if (tele.entity != null) {
							String shipName = tele.entity.getShipName();
							if (shipName != null && !shipName.isBlank() && !shipName.equals("Unnamed")) {
								CustomData.update(DataComponents.CUSTOM_DATA, itemStack, (c) -> {
									c.putString("ShipName", shipName);
								});
								itemStack.set(DataComponents.CUSTOM_NAME, Component.literal("Teleportation Transponder: " + shipName));
							}
						}
						
						if (tele.destLevel instanceof ServerLevel) {
							ServerLevel destServerLevel = (ServerLevel)tele.destLevel;
							// Yaw comes from the teleport location, and the player's own pitch is
							// kept.
							player.teleportTo(destServerLevel, tele.loc.x, tele.loc.y, tele.loc.z, tele.yRot, player.getXRot());
						}
						
						// Levitation lasts 60 ticks without a ship entity and 20 ticks with one,
						// and in that case the ship's capture timestamp is also refreshed for the
						// player.
						if (tele.entity == null) {
							DummyEntity.grantTemporaryLevitation(living, 20*3);
						} else {
							tele.entity.refreshCaptureTimestampForPlayer(player);
							DummyEntity.grantTemporaryLevitation(living, 20*1);
						}
					}
				}
			}
		}
		
		return super.finishUsingItem(itemStack, level, living);
	}
	
	@Override
    public void appendHoverText(ItemStack itemStack, Item.TooltipContext context, List<Component> components, TooltipFlag tooltipFlag) {
		// A stack with no custom data shows Unbound; one with data but no UniqueId adds no line.
		if(XenoTechUtils.itemTag(itemStack) != null) {
			if (XenoTechUtils.itemTag(itemStack).contains("UniqueId")) {
				String shipName = "Unnamed";
				if (XenoTechUtils.itemTag(itemStack).contains("ShipName")) {
					shipName = XenoTechUtils.itemTag(itemStack).getString("ShipName");
				}
				long uniqueId = XenoTechUtils.itemTag(itemStack).getLong("UniqueId");
				components.add(Component.literal("Bound to " + shipName + " (" + uniqueId + ")"));
			}
		} else {
			components.add(Component.literal("Unbound"));
		}
		
		super.appendHoverText(itemStack, context, components, tooltipFlag);
	}
	
	/**
	 * Width on the 13-pixel bar is ceil(remaining / 200 * 13), so 100 ticks left gives 6.5, shown
	 * as 7. NextUseTick must be present in the stack's data, but the remaining count comes from
	 * the client map.
	 */
	@Override
	@OnlyIn(Dist.CLIENT)
	public int getBarWidth(ItemStack itemStack) {
		if (XenoTechUtils.itemTag(itemStack) == null) {
			return 0;
		}
		if (!XenoTechUtils.itemTag(itemStack).contains("NextUseTick")) {
			return 0;
		}
		
		long tickDiff = this.getCooldownTickDiff(Minecraft.getInstance().level, itemStack);
		// Values above the full window and any value <= 0 show no bar.
		if (tickDiff > COOLDOWN_TICKS) {
			return 0;
		}
		
		float remainPct = tickDiff / (float)COOLDOWN_TICKS;
		if (tickDiff <= 0) {
			return 0;
		}
		int retVal = (int)(Math.ceil(remainPct * 13.0f));
		return retVal;
	}
	
	@Override
	public boolean isBarVisible(ItemStack itemStack) {
		// The bar is visible exactly while a cooldown remains.
		return this.getBarWidth(itemStack) > 0;
	}
	
	@Override
	public int getMaxStackSize(ItemStack stack) {
		// One per stack, since each stack carries its own binding and cooldown data.
		return 1;
	}
	
}
