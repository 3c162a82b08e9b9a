/*
 * Implements a capture gun: repeated uses on the same entity within 8 blocks wear down a
 * per-player capture counter, and when it reaches zero the server writes the whole entity into the
 * item's custom data and removes it from the world. Crouch-clicking a block with a loaded gun
 * recreates that entity there and clears the stored keys. processHitResult keeps the counter in
 * three weak maps shared through the single registered item instance. use() calls it on both
 * sides: the server to decide capture, the client to drive sound and the XenoTechClient render
 * fields. While an entity is stored, use() does nothing, so one gun holds at most one entity.
 */
package com.landabex.xenotech.item;

import com.landabex.xenotech.XenoTechClient;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.entity.DummyEntity;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StasisGunItem extends Item {

	private static final Logger LOGGER = LogManager.getLogger();
	
	/**
	 * Set when the item is constructed and refreshed on each hit. Minecraft is only touched on the client dist, so
	 * a dedicated server never loads it and always keeps false.
	 */
	public StasisGunItem(Properties props) {
    	super(props);
    	this.isSingleplayer = false;
        if (FMLEnvironment.dist == Dist.CLIENT) {
        	if(Minecraft.getInstance().hasSingleplayerServer()) {
        		this.isSingleplayer = true;
        	}
        }
    }
	
	/**
	 * Returning false keeps the held gun from replaying the re-equip animation when its custom
	 * data changes, such as on capture or release.
	 */
	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		return false;
	}
	
	@Override
	public void appendHoverText(ItemStack itemStack, TooltipContext level, List<Component> components, TooltipFlag tooltipFlag) {
		CompoundTag tag = XenoTechUtils.itemTag(itemStack);
		if(tag != null) {
			if(tag.contains("StoredEntity")) {
				Entity stored = null;
				// The stored entity is rebuilt only to read its display name; the finally block
				// discards the temporary instance even if building or naming it throws.
				try {
					stored = DummyEntity.entityFromNbt(level.level(), tag);
					components.add(Component.literal("\"" + stored.getName().getString() + "\""));
					components.add(Component.literal(""));
				} finally {
					if(stored != null) {
						stored.discard();
					}
				}
			}
		}
		// The two usage hints are appended whether or not an entity is stored.
		components.add(Component.translatable("xenotech.stasis_gun.tip1"));
		components.add(Component.translatable("xenotech.stasis_gun.tip2"));
		
        super.appendHoverText(itemStack, level, components, tooltipFlag);
    }
	
	/**
	 * Chooses the per-hit decrement in processHitResult: 5 when true, 10 otherwise.
	 */
	boolean isSingleplayer = false;
	
	/**
	 * Updates the player's capture counter for the hit entity. A hit on the same entity id as last
	 * time continues from the stored remaining value, while a different entity restarts at three
	 * times its health, or 60 when it is not a LivingEntity. Example: a fresh 20-health target
	 * starts at 60 and holds 50 after one hit (55 at the halved rate), so it takes 6 hits, or 12.
	 * A null hit or a DummyEntity stores -1 for all three values, which ends any streak.
	 */
	public void processHitResult(Player player, EntityHitResult hitResult) {
		Integer lastTargetedEntityId = -1;
		Integer entityHealthRemaining = -1;
		Integer entityMaxHealth = -1;
		if(hitResult != null) {
			Entity e = hitResult.getEntity();
			if(e != null && !(e instanceof DummyEntity)) {
				int id = hitResult.getEntity().getId();
				// get returns null for a player with no entry yet, and the null check then treats
				// the hit as a new target.
				lastTargetedEntityId = lastTargetedEntityIdMap.get(player);
				if (lastTargetedEntityId != null && id == lastTargetedEntityId) {
					entityHealthRemaining = entityHealthRemainingMap.get(player);
					entityMaxHealth = entityMaxHealthMap.get(player);
				} else {
					lastTargetedEntityId = id;
					
					int healthMult = 3;
					entityHealthRemaining = 20 * healthMult;
					entityMaxHealth = 20 * healthMult;
					if (e instanceof LivingEntity) {
						LivingEntity living = (LivingEntity)e;
						// Adding 0.5 before truncating rounds health to the nearest whole point,
						// e.g. 7.6 becomes 8, which gives 24 points.
						entityHealthRemaining = healthMult * (int)(living.getHealth() + 0.5f);
						entityMaxHealth = healthMult * (int)(living.getMaxHealth() + 0.5f);
					}
				}
				
				// client and server both run this in singleplayer, so each side takes half
				if(FMLEnvironment.dist == Dist.CLIENT) {
					// Re-read on each hit, so the decrement follows whether an integrated server
					// is running now, not only at construction.
					this.isSingleplayer = Minecraft.getInstance().hasSingleplayerServer();
				}
				int decrementValue = 10;
				if(this.isSingleplayer) {
					decrementValue = 5;
				}
				entityHealthRemaining -= decrementValue;
				// Clamped so the counter stops at zero; use() captures on any value <= 0.
				if (entityHealthRemaining < 0) {
					entityHealthRemaining = 0;
				}
			} else {
				lastTargetedEntityId = -1;
			}
		} else {
			lastTargetedEntityId = -1;
		}
		
		this.lastTargetedEntityIdMap.put(player, lastTargetedEntityId);
		this.entityHealthRemainingMap.put(player, entityHealthRemaining);
		this.entityMaxHealthMap.put(player, entityMaxHealth);
	}
	
	/**
	 * Keyed by Player instance and shared by every player through the one item instance. Entries
	 * drop out once their Player is no longer referenced elsewhere.
	 */
	public Map<Player, Integer> lastTargetedEntityIdMap = Collections.synchronizedMap(new WeakHashMap<>());
	/**
	 * Capture points left for the player's current target, rewritten on every processHitResult
	 * call and -1 when there is no valid target.
	 */
	public Map<Player, Integer> entityHealthRemainingMap = Collections.synchronizedMap(new WeakHashMap<>());
	/**
	 * Starting capture points for the current target, three times its rounded max health.
	 */
	public Map<Player, Integer> entityMaxHealthMap = Collections.synchronizedMap(new WeakHashMap<>());
	
	/**
	 * Reports success for a direct right-click on a living entity without changing any state.
	 */
	public InteractionResult interactLivingEntity(ItemStack itemStack, Player player, LivingEntity livingEntity, InteractionHand hand) {
		
        return InteractionResult.SUCCESS;
    }
	
	/**
	 * Releases the entity stored in the stack at location and returns it. The stored data is first
	 * turned into a temporary entity only to test its type against onlyAllow, where null allows
	 * any type. The real entity is then created from the StoredEntity sub-tag. The stored keys are
	 * removed only after creation succeeds, so a rejected type or a failed creation returns null
	 * and leaves the gun loaded.
	 */
	public Entity spawnEntityAtLocation(Level level, ItemStack itemStack, Vec3 location, Predicate<EntityType> onlyAllow) {
		CompoundTag tag = XenoTechUtils.itemTag(itemStack);
		if(tag != null && tag.contains("StoredEntity")) {
			Entity stored = DummyEntity.entityFromNbt(level, tag);
			try {
				
				EntityType type = stored.getType();
				if(onlyAllow == null || onlyAllow.test(type)) {
					type = stored.getType();
					Optional<Entity> created = net.minecraft.world.entity.EntityType.create((CompoundTag)tag.get("StoredEntity"), level);
					if(created.isPresent()) {
						CustomData.update(DataComponents.CUSTOM_DATA, itemStack, (c) -> {
							c.remove("StoredEntity");
						});
						CustomData.update(DataComponents.CUSTOM_DATA, itemStack, (c) -> {
							c.remove("HurtTime");
						});
						CustomData.update(DataComponents.CUSTOM_DATA, itemStack, (c) -> {
							c.remove("EntityTimestamp");
						});
						
						// The position is set before addFreshEntity, so the entity enters the
						// level at the click point.
						created.get().setPos(location);
						level.addFreshEntity(created.get());
						return created.get();
					}
				}
			} finally {
				// The temporary instance used for the type check is discarded on every exit path,
				// including the successful return.
				if(stored != null) {
					stored.discard();
				}
			}
		}
		
		return null;
	}
	
	@Override
	public InteractionResult useOn(UseOnContext ctx) {
		// spawn the stored entity at the clicked location when crouching
		if(!ctx.getLevel().isClientSide) {
			BlockPos blockPos = ctx.getClickedPos();
			ctx.getLevel().getBlockState(blockPos);
		
			// Release needs a crouching click and runs only on the server, with no type filter;
			// use() returns early for crouching players, leaving release to this method.
			if(ctx.getPlayer().isCrouching()) {
				spawnEntityAtLocation(ctx.getLevel(), ctx.getItemInHand(), ctx.getClickLocation(), null);
			}
		}
		
		return super.useOn(ctx);
	}
	
	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack itemStack = player.getItemInHand(hand);
		if(player.isCrouching()) {
			return InteractionResultHolder.pass(itemStack);
		}
		
		CompoundTag tag = XenoTechUtils.itemTag(itemStack);
		// A loaded gun cannot target anything else until its entity has been released.
		if(tag != null && tag.contains("StoredEntity")) {
			return InteractionResultHolder.pass(itemStack);
		}
		
        Vec3 eyePos = player.getEyePosition();
        Vec3 view = player.getViewVector(1.0F);
        // The ray runs 8 blocks from the eyes. The box widened by 6 only gathers candidates, so an
        // entity still has to cross the ray to be hit, and spectators are skipped.
        double longSide = 8;
        Vec3 reachEnd = eyePos.add(view.x * longSide, view.y * longSide, view.z * longSide);
        EntityHitResult entityhitresult = ProjectileUtil.getEntityHitResult(
        		level, 
        		player, 
        		eyePos, 
        		reachEnd, 
        		new AABB(eyePos, reachEnd).inflate(6), 
        		(entity) -> {
        			return !entity.isSpectator();
        		}, 
        		0.0f);

        if(!level.isClientSide) {
        	
        	if(entityhitresult != null) {
        		Entity e = entityhitresult.getEntity();
        		// Players and DummyEntity instances are never captured on the server.
        		if(e != null && !(e instanceof DummyEntity) && !(e instanceof Player)) {
					this.processHitResult(player, entityhitresult);
					// The counter is read right after processHitResult stored it, so the hit that
					// brings it to 0 is the one that captures.
					if (this.lastTargetedEntityIdMap.get(player) != null && this.lastTargetedEntityIdMap.get(player) != -1 &&
							this.entityHealthRemainingMap.get(player) <= 0) {
						// The id is reset first, so the next use starts a fresh counter even when
						// no capture follows.
						this.lastTargetedEntityIdMap.put(player, -1);
						// capture the entity!
						DummyEntity result = DummyEntity.getEntityForEntityType(level, e.position(), e);
						// Only a non-null result from getEntityForEntityType lets capture go on;
						// the entity's full tag goes into the item and the original is discarded,
						// so afterwards it exists only in the stack.
						if(result != null) {
							CompoundTag entityNbtTag = DummyEntity.entityToNbt(e);
							XenoTechUtils.setItemTag(itemStack, entityNbtTag);
							
							e.discard();
						}
					}
				}
        	}
        } else {
        	// The client keeps its own counter only for feedback: sound and render state fire
        	// while points remain, not on the capturing hit.
        	if(entityhitresult != null) {
				this.processHitResult(player, entityhitresult);
				
				Integer entityId = this.lastTargetedEntityIdMap.get(player);
				Integer hpLeft = entityHealthRemainingMap.get(player);
				if(hpLeft != null && hpLeft > 0 && entityId != null && entityId != -1) {
					// Pitch is random in [0, 0.5).
					float pitch = ((float)Math.random())*0.5f+0.0f;
					player.playSound(SoundEvents.AMETHYST_BLOCK_BREAK, 0.5f, pitch);
					
					if(FMLEnvironment.dist == Dist.CLIENT) {
						if(entityhitresult != null) {
							XenoTechClient.spellRenderStart = System.currentTimeMillis();
							
							XenoTechClient.xInitial = 0.0;
							XenoTechClient.yInitial = 0.0;
							XenoTechClient.zInitial = 0.0;
							
							// Using the off hand mirrors the render on the X axis.
							if(hand == InteractionHand.MAIN_HAND) {
								XenoTechClient.mirrorSpellRenderX = false;
							} else {
								XenoTechClient.mirrorSpellRenderX = true;
							}
							
							XenoTechClient.spellRenderStep = 0;
							LOGGER.debug("spellRenderStep = " + XenoTechClient.spellRenderStep);
						}
		            }
				}
			}
        }
        
        // Both sides return pass on every path.
        return InteractionResultHolder.pass(itemStack);
    }
}
