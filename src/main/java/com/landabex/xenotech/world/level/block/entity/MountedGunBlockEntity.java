/*
 * Holds the mount state of a gun block that rides on a moving structure: the entity it rides, the
 * carrier entity, its starting block position and the offset between mount and carrier.
 * assignMountVariables fills this state and resetMountVariables clears it. fireGun reads ammo from
 * the first matching hull-item stack in the player's inventory, using durability as rounds, and
 * traces a shot from the player's eyes, with spread that grows with horizontal speed. On the
 * client distribution it queues the hit in XenoTechClient.pendingHitscanResults.
 * lastShotTimestamp, reloadingTick and firingTickMap are static, so every gun instance shares
 * them.
 */
package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechClient;
import com.landabex.xenotech.block.MountedGunBlock;
import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.RenderableBlock;
import com.landabex.xenotech.network.ServerboundHitscanArrayPacket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MountedGunBlockEntity extends BlockEntity {
	private static final Logger LOGGER = LogManager.getLogger();
	
	/**
	 * Block position of the gun when it was mounted; saved as a three-int array.
	 */
	public BlockPos initialBlockPos = null;
	/**
	 * Entity the gun rides. When it is a DummyEntity, that entity holds a back-reference to this
	 * gun. It is the only saved key that is read back.
	 */
	public Entity mountedTo = null;
	public Entity carrier = null;
	public RenderableBlock renderable = null;
	
	public float barrelRotation = 0.0f;
	public float barrelRotationSpeed = 0.0f;
	public long lastRenderTimestamp = 0;
	
	/**
	 * Set by fireGun once a shot passes the fire and ammo checks; cleared only by
	 * resetMountVariables.
	 */
	public boolean isFiring = false;
	/**
	 * When false, fireGun returns before touching any shared static state;
	 * PassengerSeatBlockEntity keeps this false.
	 */
	public boolean canEverFire = true;
	
	public boolean immobile = false;
	
	/**
	 * Mount position minus carrier position, set only when both mount and carrier are DummyEntity
	 * instances.
	 */
	public Vec3 relativeCarrierOffset = null;
	
	public MountedGunBlockEntity(BlockEntityType entityType, BlockPos pos, BlockState blockState) {
        super(entityType, pos, blockState);
    }
	
	/**
	 * Clears mount links, barrel spin, offset and the firing flag, then marks the block entity
	 * changed so the cleared state is saved. canEverFire, immobile and renderable are left as they
	 * are.
	 */
	public void resetMountVariables() {
		LOGGER.debug("resetMountVariables for " + this);
		this.initialBlockPos = null;
		this.mountedTo = null;
		this.carrier = null;
		this.barrelRotation = 0;
		this.barrelRotationSpeed = 0;
		this.relativeCarrierOffset = null;
		this.isFiring = false;
		this.setChanged();
	}
	
	/**
	 * Stores the links first, so the DummyEntity back-reference and the offset below always see
	 * the new carrier.
	 */
	public void assignMountVariables(BlockPos pos, DummyEntity dummyEntity, Entity carrier) {
		LOGGER.debug("assign variables with mountedTo=" + dummyEntity + " for " + this);
		this.initialBlockPos = pos;
		this.mountedTo = dummyEntity;
		this.carrier = carrier;
		if (this.mountedTo instanceof DummyEntity) {
			((DummyEntity) this.mountedTo).thisMountedGun = this;
			if (this.carrier instanceof DummyEntity) {
				// Example: mount at (10, 65, 4) and carrier at (8, 64, 4) give an offset of (2, 1,
				// 0).
				this.relativeCarrierOffset = this.mountedTo.position().subtract(this.carrier.position());
				LOGGER.debug("set relativeCarrierOffset to: " + this.relativeCarrierOffset);
				((DummyEntity) this.mountedTo).setMountedGunInitialParentAngle(this.carrier.getYRot());
			}
		}
		// The block check guards setValue, which fails on a state whose block lacks the MOUNTED
		// property.
		if (this.renderable != null && this.renderable.state.getBlock() instanceof MountedGunBlock) {
			this.renderable.state = this.renderable.state.setValue(MountedGunBlock.MOUNTED, true);
		}
		this.setChanged();
	}
	
    /**
     * Entity ids are the level's numeric runtime ids. Each key is written only for a non-null
     * field, so a reset gun writes none of them.
     */
    protected void saveAdditional(CompoundTag compoundNbt, HolderLookup.Provider registries) {
        super.saveAdditional(compoundNbt, registries);
    	if (this.mountedTo != null) {
			compoundNbt.putInt("MountedTo", this.mountedTo.getId());
		}
    	if (this.carrier != null) {
			compoundNbt.putInt("Carrier", this.carrier.getId());
		}
    	if (this.initialBlockPos != null) {
			compoundNbt.putIntArray("InitialBlockPos", new int[] { this.initialBlockPos.getX(), this.initialBlockPos.getY(), this.initialBlockPos.getZ() });
		}
    }

    /**
     * A null tag returns before super runs. Of the saved keys, only MountedTo is read back, and
     * only into a block entity that already has its level, as a client's copy taking new data
     * does. A chunk read from disk loads its block entities before they have a level, and the
     * numeric id it saved named an entity of the run that saved it.
     */
    protected void loadAdditional(CompoundTag compoundNbt, HolderLookup.Provider registries) {
    	if (compoundNbt == null) {
    		return;
    	}
        super.loadAdditional(compoundNbt, registries);
        if (compoundNbt.contains("MountedTo") && this.getLevel() != null) {
        	this.mountedTo = this.getLevel().getEntity(compoundNbt.getInt("MountedTo"));
        }
    }
 
    
    /**
     * Incremented once per call to tick.
     */
    public int tickCount = 0;
	
	/**
	 * Static ticker. Past the counter, its work runs only while both mount and carrier exist and
	 * neither has been removed.
	 */
	public static void tick(Level level, BlockPos pos, BlockState state, MountedGunBlockEntity blockEntity) {
		blockEntity.tickCount++;
	    
	    if (blockEntity.mountedTo != null && !blockEntity.mountedTo.isRemoved() && blockEntity.carrier != null && !blockEntity.carrier.isRemoved()) {
	    	if (blockEntity.relativeCarrierOffset != null) {
	    		if (level.isClientSide) {
			    	blockEntity.carrier.position().add(blockEntity.relativeCarrierOffset);
	    		}
	    	}
	    }
	}
	
	/**
	 * Shared by all guns; -1 means no reload is pending. fireGun sets it to RELOADING_TICK_MAX
	 * when the last round of the magazine stack is fired and more ammo remains.
	 */
	public static int reloadingTick = -1;
	/**
	 * Per-player countdown start. Each shot puts FIRING_TICK_MAX here for the shooter; the map is
	 * concurrent so other threads can read it.
	 */
	public static Map<Player, Integer> firingTickMap = new ConcurrentHashMap<Player, Integer>();
	public static final int FIRING_TICK_MAX = 6;
	public static final int RELOADING_TICK_MAX = 30;
	/**
	 * Length in blocks of the shot ray before spread is applied.
	 */
	public static final double FIRING_RANGE = 500.0d;
	
	/**
	 * Wall-clock milliseconds of the most recent shot by any gun.
	 */
	public static long lastShotTimestamp = 0;
	
	/**
	 * Max durability of the first matching hull stack in the main inventory list, or 0 when there
	 * is none.
	 */
	public int getCurrentMagazineCapacity(Player player) {
		for (int i = 0; i < player.getInventory().items.size(); i++) {
			ItemStack itemStack = player.getInventory().items.get(i);
			if (itemStack != null && (itemStack.getItem() == XenoBlocks.ITEM_ACACIA_LOG_ANGULAR_HULL.get()
					|| itemStack.getItem() == XenoBlocks.ITEM_ACACIA_LOG_ANGULAR_SLAB_HULL.get())
					) {
				return itemStack.getMaxDamage();
			}
		}
		return 0;
	}
	
	/**
	 * Sums the remaining durability of every matching stack. Example: stacks at 30 of 100 damage
	 * and 0 of 100 damage give 70 + 100 = 170.
	 */
	public int getAmmoTotal(Player player) {
		int total = 0;
		for (int i = 0; i < player.getInventory().items.size(); i++) {
			ItemStack itemStack = player.getInventory().items.get(i);
			if (itemStack != null && (itemStack.getItem() == XenoBlocks.ITEM_ACACIA_LOG_ANGULAR_HULL.get()
					|| itemStack.getItem() == XenoBlocks.ITEM_ACACIA_LOG_ANGULAR_SLAB_HULL.get())
					) {
				int remaining = itemStack.getMaxDamage() - itemStack.getDamageValue();
				total += remaining;
			}
		}
		return total;
	}
	
	public boolean hasAmmo(Player player) {
		return true;
	}
	
	/**
	 * Damages only the first matching stack, the same one the magazine methods read. Returns false
	 * only when no matching stack exists.
	 */
	public boolean removeAmmo(Player player, int amount) {
		for (int i = 0; i < player.getInventory().items.size(); i++) {
			ItemStack itemStack = player.getInventory().items.get(i);
			if (itemStack != null && (itemStack.getItem() == XenoBlocks.ITEM_ACACIA_LOG_ANGULAR_HULL.get()
					|| itemStack.getItem() == XenoBlocks.ITEM_ACACIA_LOG_ANGULAR_SLAB_HULL.get())
					) {
				itemStack.hurtAndBreak(amount, player, EquipmentSlot.MAINHAND);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Remaining durability of the first matching stack, so that stack acts as the current
	 * magazine.
	 */
	public int getCurrentMagazineAmmo(Player player) {
		for (int i = 0; i < player.getInventory().items.size(); i++) {
			ItemStack itemStack = player.getInventory().items.get(i);
			if (itemStack != null && (itemStack.getItem() == XenoBlocks.ITEM_ACACIA_LOG_ANGULAR_HULL.get()
					|| itemStack.getItem() == XenoBlocks.ITEM_ACACIA_LOG_ANGULAR_SLAB_HULL.get())
					) {
				int remaining = itemStack.getMaxDamage() - itemStack.getDamageValue();
				return remaining;
			}
		}
		return 0;
	}
	
	/**
	 * Returns false when the gun can never fire or has no ammo, otherwise true. It does not
	 * consume ammo itself; the counts it reads are taken before the shot.
	 */
	public boolean fireGun(Player player, boolean aimDownSights) {
		if (!this.canEverFire) {
			return false;
		}
		
		long timeDiff = System.currentTimeMillis() - lastShotTimestamp;
		
		// Any attempt that gets past canEverFire cancels a pending reload, before ammo is checked.
		reloadingTick = -1;
		
		if (!this.hasAmmo(player)) {
			player.level().playSound(player, player.blockPosition(), SoundEvents.LEVER_CLICK, SoundSource.BLOCKS, 1.0f, 2.0f);
			return false;
		}
		
		int magAmmo = this.getCurrentMagazineAmmo(player);
		int totalAmmo = this.getAmmoTotal(player);
		
		lastShotTimestamp = System.currentTimeMillis();
		firingTickMap.put(player, FIRING_TICK_MAX);
		
		HitResult rayTrace = getRayTraceForPlayer(player.level(), player, FIRING_RANGE, aimDownSights);
		BlockPos pos = null;
		int entityId = -1;
		Vec3 location = rayTrace.getLocation();
		Direction direction = null;
		BlockState state = null;
		// The block state is read from this gun's level, not from the player's.
		if (rayTrace instanceof BlockHitResult) {
			BlockHitResult blockRayTrace = (BlockHitResult)rayTrace;
			pos = blockRayTrace.getBlockPos();
			direction = blockRayTrace.getDirection();
			state = this.getLevel().getBlockState(pos);
		}
		else if (rayTrace instanceof EntityHitResult) {
			EntityHitResult entityRayTrace = (EntityHitResult)rayTrace;
			pos = entityRayTrace.getEntity().blockPosition();
			entityId = entityRayTrace.getEntity().getId();
		}
		// Example: magAmmo 1 and totalAmmo 5 start a 30-tick reload. With totalAmmo 1 this round
		// is the last one anywhere, so no reload is set.
		if (magAmmo == 1) {
			if (totalAmmo > 1) {
				reloadingTick = RELOADING_TICK_MAX;
			}
		}
		// A ray that misses still ends on a block position; when that position holds air, the miss
		// is treated as hitting nothing.
		boolean hitAirBlock = (state != null && state.isAir());
		
		this.isFiring = true;
		// Entity hits are always queued. Block hits are queued only when the ray ended on a
		// non-air block.
		if (entityId != -1 || !hitAirBlock) {
			ServerboundHitscanArrayPacket.SingleHitscanResult shr = new ServerboundHitscanArrayPacket.SingleHitscanResult();
			shr.blockPos = pos;
			shr.entityId = entityId;
			shr.location = location;
			shr.direction = direction;
			shr.isIntegratedGun = (this instanceof IntegratedGunBlockEntity);
			// Only the client distribution records hits; a dedicated server builds nothing here.
			if (FMLEnvironment.dist == Dist.CLIENT) {
				Runnable r = new Runnable() {
					@Override
		            public void run() {
						XenoTechClient.pendingHitscanResults.add(shr);
					}
				};
				r.run();
			}
		}
		return true;
	}
	
	/**
	 * Traces blocks first along the spread line, then looks for entities up to that block hit, so
	 * a wall blocks targets behind it. An entity hit replaces the block hit.
	 */
	private HitResult getRayTraceForPlayer(Level world, Player shooter, double range, boolean aimDownSights) {
        double maxRange = range;
        Vec3 entityPos = shooter.getEyePosition(1f);
        Vec3 targetPos = entityPos.add(shooter.getViewVector(1f).scale(range));

        boolean useMovementSpread = true;
        double spreadFactor = 0;
        if (useMovementSpread) {
        	Vec3 movement = shooter.getDeltaMovement();
        	double offsetFactor = 1800d;
        	boolean useAdsSpread = true;
        	if (useAdsSpread && !aimDownSights) {
        		offsetFactor *= 2f;
        	}
        	// Uses horizontal speed squared. Example: x speed 0.1 and z speed 0 give 0.01 × 1800 =
        	// 18, or 36 when not aiming down sights. The target then shifts up to ±18 on each of x
        	// and z.
        	spreadFactor = ((movement.x * movement.x) + (movement.z * movement.z)) * offsetFactor;
        }

        boolean useAdsSpread = true;
        if (useAdsSpread) {
        	// A shooter standing still and not using an item still gets a spread of 4, which is ±2
        	// blocks at the target.
        	if (spreadFactor == 0 && !shooter.isUsingItem()) {
        		spreadFactor = 4;
        	}
        }
        if (spreadFactor != 0) {
        	// The random offset moves only x and z; height is never spread.
        	targetPos = targetPos.add(Math.random()*spreadFactor - spreadFactor/2.0d, 0.0d, Math.random()*spreadFactor - spreadFactor/2.0d);
        }


        HitResult hitResult = world.clip(new ClipContext(entityPos, targetPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, shooter));

        final Vec3 eyePos = shooter.getEyePosition(1f);
        // Starts as range squared and is narrowed to the block hit's distance, which bounds the
        // entity search.
        double distanceSquare = maxRange;
        distanceSquare *= distanceSquare;
        if (hitResult != null) {
            distanceSquare = hitResult.getLocation().distanceToSqr(eyePos);
        }
        Vec3 end = shooter.getViewVector(1f);
        Vec3 traceEnd = eyePos.add(end.x * range, end.y * range, end.z * range);
        if (useMovementSpread) {
        	// The entity trace follows the same spread line as the block clip.
        	traceEnd = targetPos;
        }
        // The search box follows the unspread view direction and is inflated by one block on each
        // side.
        AABB searchBox = shooter.getBoundingBox().expandTowards(end.scale(maxRange)).inflate(1.0D, 1.0D, 1.0D);
        // A temporary DummyEntity serves as the trace source. The filter skips the shooter,
        // spectators and every DummyEntity, and the dummy is discarded before returning.
        DummyEntity dummy = new DummyEntity(DummyEntity.DUMMY_ENTITY, world);
        EntityHitResult entityHitResult = ProjectileUtil.getEntityHitResult(dummy, eyePos, traceEnd, searchBox, (entity) -> {
            return entity != shooter && !entity.isSpectator() && !(entity instanceof DummyEntity);
        }, distanceSquare);
        if (entityHitResult != null) {
            hitResult = entityHitResult;
        }
        dummy.remove(Entity.RemovalReason.DISCARDED);
        return hitResult;
	}
    
}
