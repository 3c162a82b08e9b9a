// Stand-in for Minecraft's Entity: only the members this mod calls. Position, motion, rotation, a bounding
// box from its EntityType's size, riding, saving to NBT, and move() that collides with block collision shapes.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.VecDeltaCodec;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class Entity {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

	private final EntityType<?> type;
	private int id = ENTITY_COUNTER.incrementAndGet();
	private Level level;
	private UUID uuid;
	protected final SynchedEntityData entityData;
	/**
	 * Seeded with the entity id, so an entity with the same id rolls the same numbers; the game
	 * creates this random unseeded.
	 */
	public final RandomSource random = RandomSource.create(id);
	public int tickCount;
	public int invulnerableTime;
	public boolean horizontalCollision;
	public boolean minorHorizontalCollision;
	public boolean verticalCollision;
	public boolean noPhysics;
	public double xo, yo, zo;
	public float yRotO;
	private Vec3 position = Vec3.ZERO;
	private BlockPos blockPosition = BlockPos.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private final VecDeltaCodec positionCodec = new VecDeltaCodec();
	private float yRot, xRot;
	private AABB bb;
	private boolean onGround;
	private boolean noGravity;
	private boolean shiftKeyDown;
	private Pose pose = Pose.STANDING;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	private RemovalReason removalReason;
	protected Vec3 stuckSpeedMultiplier = Vec3.ZERO;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.uuid = UUID.randomUUID();
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		defineSynchedData(builder);
		this.entityData = builder.build();
		setPos(0.0D, 0.0D, 0.0D);
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	protected abstract void readAdditionalSaveData(CompoundTag tag);

	protected abstract void addAdditionalSaveData(CompoundTag tag);

	public EntityType<?> getType() {
		return type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public Component getName() {
		// Always the type's translated name; the game's version returns a custom name first when
		// one is set.
		return Component.translatable(type.getDescriptionId());
	}

	public Component getDisplayName() {
		return getName();
	}

	// ---- position and rotation

	public Vec3 position() {
		return position;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public BlockPos blockPosition() {
		return blockPosition;
	}

	public Vec3 getPosition(float partialTick) {
		return new Vec3(xo + (getX() - xo) * partialTick, yo + (getY() - yo) * partialTick, zo + (getZ() - zo) * partialTick);
	}

	public void setPos(double x, double y, double z) {
		setPosRaw(x, y, z);
		setBoundingBox(makeBoundingBox());
	}

	public void setPos(Vec3 pos) {
		setPos(pos.x, pos.y, pos.z);
	}

	/** Moves without touching the box; the position codec's base follows (there is no separate client here). */
	public void setPosRaw(double x, double y, double z) {
		position = new Vec3(x, y, z);
		blockPosition = BlockPos.containing(x, y, z);
		positionCodec.setBase(position);
	}

	public VecDeltaCodec getPositionCodec() {
		return positionCodec;
	}

	/**
	 * Takes x and z as given; the game clamps them to ±30,000,000 before moving.
	 */
	public void absMoveTo(double x, double y, double z) {
		setPos(x, y, z);
		xo = x;
		yo = y;
		zo = z;
	}

	public void absMoveTo(double x, double y, double z, float yRot, float xRot) {
		absMoveTo(x, y, z);
		setYRot(yRot % 360.0F);
		setXRot(Math.max(-90.0F, Math.min(90.0F, xRot)) % 360.0F);
		yRotO = getYRot();
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		absMoveTo(x, y, z, yRot, xRot);
	}

	/**
	 * Leaves the vehicle and moves only this entity, not its passengers; the game's server-side
	 * version carries the passengers along.
	 */
	public void teleportTo(double x, double y, double z) {
		stopRiding();
		setPos(x, y, z);
	}

	public void lerpTo(double x, double y, double z, float yRot, float xRot, int steps) {
		setPos(x, y, z);
		setYRot(yRot);
		setXRot(xRot);
	}

	public void setOldPosAndRot() {
		xo = getX();
		yo = getY();
		zo = getZ();
		yRotO = getYRot();
	}

	public float getYRot() {
		return yRot;
	}

	/** The horizontal direction the entity faces. */
	public Direction getDirection() {
		return Direction.fromYRot(getYRot());
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	/**
	 * partialTick is ignored, so this uses the current rotation; the game blends the previous and
	 * current rotation by it.
	 */
	public Vec3 getViewVector(float partialTick) {
		double pitch = getXRot() * (Math.PI / 180.0D);
		double yaw = -getYRot() * (Math.PI / 180.0D);
		double cosPitch = Math.cos(pitch);
		return new Vec3(Math.sin(yaw) * cosPitch, -Math.sin(pitch), Math.cos(yaw) * cosPitch);
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public boolean onGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public double distanceToSqr(double x, double y, double z) {
		double dx = getX() - x, dy = getY() - y, dz = getZ() - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double distanceToSqr(Entity other) {
		return distanceToSqr(other.position());
	}

	public double distanceToSqr(Vec3 pos) {
		return distanceToSqr(pos.x, pos.y, pos.z);
	}

	// ---- size

	public AABB getBoundingBox() {
		return bb;
	}

	public void setBoundingBox(AABB bb) {
		this.bb = bb;
	}

	protected AABB makeBoundingBox() {
		float half = getBbWidth() / 2.0F;
		return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + getBbHeight(), getZ() + half);
	}

	/**
	 * Fixed by the type for every pose; the game takes the size from the current pose's
	 * dimensions.
	 */
	public float getBbWidth() {
		return type.getWidth();
	}

	public float getBbHeight() {
		return type.getHeight();
	}

	public float getEyeHeight() {
		return getEyeHeight(getPose());
	}

	/**
	 * The pose is ignored, so this is always 85% of the type's height, e.g. 1.53 for a 1.8-high
	 * player, even when crouching or sleeping.
	 */
	protected float getEyeHeight(Pose pose) {
		return getBbHeight() * 0.85F;
	}

	public double getEyeY() {
		return getY() + getEyeHeight();
	}

	public Vec3 getEyePosition() {
		return new Vec3(getX(), getEyeY(), getZ());
	}

	public Vec3 getEyePosition(float partialTick) {
		Vec3 at = getPosition(partialTick);
		return new Vec3(at.x, at.y + getEyeHeight(), at.z);
	}

	public float getPickRadius() {
		return 0.0F;
	}

	public boolean isPickable() {
		return false;
	}

	public boolean canBeCollidedWith() {
		return false;
	}

	public float maxUpStep() {
		return 0.0F;
	}

	// ---- pose

	public Pose getPose() {
		return pose;
	}

	public void setPose(Pose pose) {
		this.pose = pose;
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean isSteppingCarefully() {
		return isShiftKeyDown();
	}

	public boolean isCrouching() {
		return pose == Pose.CROUCHING;
	}

	public boolean isSpectator() {
		return false;
	}

	// ---- fluids (NeoForge): the entity reads the fluid at its feet and eyes

	public boolean isInWater() {
		return level.getFluidState(blockPosition()).getType().getFluidType() == Fluids.WATER.getFluidType();
	}

	public FluidType getEyeInFluidType() {
		return level.getFluidState(BlockPos.containing(getX(), getEyeY(), getZ())).getType().getFluidType();
	}

	public boolean isInFluidType() {
		return getMaxHeightFluidType() != Fluids.EMPTY.getFluidType();
	}

	/**
	 * Simply the fluid at the feet block; the game picks the fluid of greatest height among all
	 * those the box touches.
	 */
	public FluidType getMaxHeightFluidType() {
		return level.getFluidState(blockPosition()).getType().getFluidType();
	}

	// ---- riding

	public boolean startRiding(Entity vehicle) {
		return startRiding(vehicle, false);
	}

	public boolean startRiding(Entity vehicle, boolean force) {
		if (vehicle == this.vehicle || vehicle == this) {
			return false;
		}
		for (Entity v = vehicle.vehicle; v != null; v = v.vehicle) {
			if (v == this) {
				return false;
			}
		}
		if (!force && !vehicle.canAddPassenger(this)) {
			return false;
		}
		if (isPassenger()) {
			stopRiding();
		}
		setPose(Pose.STANDING);
		this.vehicle = vehicle;
		vehicle.addPassenger(this);
		return true;
	}

	protected boolean canAddPassenger(Entity passenger) {
		return passengers.isEmpty();
	}

	protected void addPassenger(Entity passenger) {
		passengers.add(passenger);
	}

	protected void removePassenger(Entity passenger) {
		passengers.remove(passenger);
	}

	public void stopRiding() {
		if (vehicle != null) {
			Entity old = vehicle;
			vehicle = null;
			old.removePassenger(this);
		}
	}

	public void ejectPassengers() {
		for (Entity passenger : new ArrayList<>(passengers)) {
			passenger.stopRiding();
		}
	}

	public boolean isPassenger() {
		return vehicle != null;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	public List<Entity> getPassengers() {
		return List.copyOf(passengers);
	}

	public Entity getFirstPassenger() {
		return passengers.isEmpty() ? null : passengers.get(0);
	}

	public boolean hasPassenger(Entity entity) {
		return passengers.contains(entity);
	}

	/**
	 * Compares only direct vehicles, so riders two levels apart on a stack do not match, and an
	 * unmounted entity does not match itself; the game compares root vehicles.
	 */
	public boolean isPassengerOfSameVehicle(Entity other) {
		return vehicle != null && vehicle == other.vehicle || vehicle == other || other.vehicle == this;
	}

	public LivingEntity getControllingPassenger() {
		return null;
	}

	public boolean hasControllingPassenger() {
		return getControllingPassenger() != null;
	}

	public Entity getControlledVehicle() {
		return vehicle != null && vehicle.getControllingPassenger() == this ? vehicle : null;
	}

	public boolean isControlledByLocalInstance() {
		LivingEntity controller = getControllingPassenger();
		return controller != null ? controller.isControlledByLocalInstance() : !level.isClientSide;
	}

	/** Where a passenger sits: on top of the box. */
	public Vec3 getPassengerRidingPosition(Entity passenger) {
		return new Vec3(getX(), getY() + getBbHeight(), getZ());
	}

	public void positionRider(Entity passenger) {
		if (hasPassenger(passenger)) {
			passenger.setPos(getPassengerRidingPosition(passenger));
		}
	}

	/** A passenger's tick: it does not move itself; the vehicle puts it in place. */
	public void rideTick() {
		setDeltaMovement(Vec3.ZERO);
		tick();
		if (vehicle != null) {
			vehicle.positionRider(this);
		}
	}

	// ---- life

	public void tick() {
		baseTick();
	}

	/**
	 * Keeps only the previous position and rotation and the invulnerability countdown; none of the
	 * game's fire, air, fluid or portal handling runs.
	 */
	public void baseTick() {
		setOldPosAndRot();
		if (invulnerableTime > 0) {
			invulnerableTime--;
		}
	}

	public void onAddedToLevel() {
	}

	public void onRemovedFromLevel() {
	}

	public void startSeenByPlayer(ServerPlayer player) {
	}

	public void stopSeenByPlayer(ServerPlayer player) {
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public void makeStuckInBlock(BlockState state, Vec3 speedMultiplier) {
		this.stuckSpeedMultiplier = speedMultiplier;
	}

	public void playSound(SoundEvent sound, float volume, float pitch) {
	}

	public void sendSystemMessage(Component message) {
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	public void remove(RemovalReason reason) {
		setRemoved(reason);
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	public void kill() {
		remove(RemovalReason.KILLED);
	}

	/**
	 * Ejects passengers and dismounts for every reason, where the game dismounts only for reasons
	 * that destroy the entity; a repeat call keeps the first reason but repeats all three steps.
	 */
	protected void setRemoved(RemovalReason reason) {
		if (removalReason == null) {
			removalReason = reason;
		}
		ejectPassengers();
		stopRiding();
		level.removeEntity(this);
	}

	public enum RemovalReason {
		KILLED, DISCARDED, UNLOADED_WITH_PLAYER
	}

	// ---- moving

	/**
	 * Moves by movement, stopped by the block collision shapes (and entities that collide) in the way,
	 * stepping up to maxUpStep; records collisions and onGround, and clears motion along blocked axes.
	 */
	public void move(MoverType type, Vec3 movement) {
		if (noPhysics) {
			setPos(getX() + movement.x, getY() + movement.y, getZ() + movement.z);
			return;
		}
		if (stuckSpeedMultiplier.lengthSqr() > 1.0E-7D) {
			movement = new Vec3(movement.x * stuckSpeedMultiplier.x, movement.y * stuckSpeedMultiplier.y, movement.z * stuckSpeedMultiplier.z);
			stuckSpeedMultiplier = Vec3.ZERO;
			setDeltaMovement(Vec3.ZERO);
		}
		movement = maybeBackOffFromEdge(movement, type);
		Vec3 allowed = collide(movement);
		if (allowed.lengthSqr() > 1.0E-7D) {
			setPos(getX() + allowed.x, getY() + allowed.y, getZ() + allowed.z);
		}
		boolean xBlocked = Math.abs(movement.x - allowed.x) > 1.0E-5D;
		boolean zBlocked = Math.abs(movement.z - allowed.z) > 1.0E-5D;
		horizontalCollision = xBlocked || zBlocked;
		minorHorizontalCollision = false;
		verticalCollision = movement.y != allowed.y;
		setOnGround(verticalCollision && movement.y < 0.0D);
		if (horizontalCollision || verticalCollision) {
			Vec3 delta = getDeltaMovement();
			setDeltaMovement(xBlocked ? 0.0D : delta.x, verticalCollision ? 0.0D : delta.y, zBlocked ? 0.0D : delta.z);
		}
		// Nothing else follows a move here: no fall damage, no block step or landing callbacks and
		// no sounds, all of which the game runs.
		checkInsideBlocks();
	}

	/** Each block the box is inside hears of it (BlockState.entityInside). */
	protected void checkInsideBlocks() {
		AABB box = getBoundingBox().inflate(-1.0E-7D);
		for (int x = (int) Math.floor(box.minX); x <= (int) Math.floor(box.maxX); x++) {
			for (int y = (int) Math.floor(box.minY); y <= (int) Math.floor(box.maxY); y++) {
				for (int z = (int) Math.floor(box.minZ); z <= (int) Math.floor(box.maxZ); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					level.getBlockState(pos).entityInside(level, pos, this);
				}
			}
		}
	}

	/** A sneaking entity on the ground does not walk off an edge higher than its step. */
	protected Vec3 maybeBackOffFromEdge(Vec3 movement, MoverType type) {
		// Applies to every entity that sneaks; in the game the base Entity returns movement
		// unchanged and only Player backs off edges.
		if (movement.y > 0.0D || !isSteppingCarefully() || !onGround() || (type != MoverType.SELF && type != MoverType.PLAYER)) {
			return movement;
		}
		double x = movement.x, z = movement.z;
		double drop = -Math.max(maxUpStep(), 0.6F);
		AABB box = getBoundingBox();
		while (x != 0.0D && noCollision(box.move(x, drop, 0.0D))) {
			x = Math.abs(x) < 0.05D ? 0.0D : x - Math.signum(x) * 0.05D;
		}
		while (z != 0.0D && noCollision(box.move(x, drop, z))) {
			z = Math.abs(z) < 0.05D ? 0.0D : z - Math.signum(z) * 0.05D;
		}
		return new Vec3(x, movement.y, z);
	}

	private boolean noCollision(AABB box) {
		return level.getBlockCollisions(this, box.inflate(-1.0E-7D)).isEmpty();
	}

	private Vec3 collide(Vec3 movement) {
		AABB box = getBoundingBox();
		List<VoxelShape> entityShapes = level.getEntityCollisions(this, box.expandTowards(movement));
		Vec3 result = movement.lengthSqr() == 0.0D ? movement : collideBoundingBox(this, movement, box, level, entityShapes);
		boolean xBlocked = movement.x != result.x, yBlocked = movement.y != result.y, zBlocked = movement.z != result.z;
		boolean canStep = onGround() || yBlocked && movement.y < 0.0D;
		float step = maxUpStep();
		if (step > 0.0F && canStep && (xBlocked || zBlocked)) {
			Vec3 stepped = collideBoundingBox(this, new Vec3(movement.x, step, movement.z), box, level, entityShapes);
			Vec3 up = collideBoundingBox(this, new Vec3(0.0D, step, 0.0D), box.expandTowards(movement.x, 0.0D, movement.z), level, entityShapes);
			if (up.y < step) {
				Vec3 across = collideBoundingBox(this, new Vec3(movement.x, 0.0D, movement.z), box.move(up), level, entityShapes).add(up);
				if (across.horizontalDistanceSqr() > stepped.horizontalDistanceSqr()) {
					stepped = across;
				}
			}
			if (stepped.horizontalDistanceSqr() > result.horizontalDistanceSqr()) {
				return stepped.add(collideBoundingBox(this, new Vec3(0.0D, -stepped.y + movement.y, 0.0D), box.move(stepped), level, entityShapes));
			}
		}
		return result;
	}

	public static Vec3 collideBoundingBox(Entity entity, Vec3 movement, AABB box, Level level, List<VoxelShape> entityShapes) {
		List<VoxelShape> shapes = new ArrayList<>(entityShapes);
		shapes.addAll(level.getBlockCollisions(entity, box.expandTowards(movement)));
		return collideWithShapes(movement, box, shapes);
	}

	/** Y first, then the smaller of X and Z, then the larger, each cut short by the first box in the way. */
	private static Vec3 collideWithShapes(Vec3 movement, AABB box, List<VoxelShape> shapes) {
		List<AABB> obstacles = new ArrayList<>();
		for (VoxelShape shape : shapes) {
			obstacles.addAll(shape.toAabbs());
		}
		if (obstacles.isEmpty()) {
			return movement;
		}
		double x = movement.x, y = movement.y, z = movement.z;
		if (y != 0.0D) {
			y = clip(1, box, obstacles, y);
			box = box.move(0.0D, y, 0.0D);
		}
		boolean zFirst = Math.abs(x) < Math.abs(z);
		if (zFirst && z != 0.0D) {
			z = clip(2, box, obstacles, z);
			box = box.move(0.0D, 0.0D, z);
		}
		if (x != 0.0D) {
			x = clip(0, box, obstacles, x);
			box = box.move(x, 0.0D, 0.0D);
		}
		if (!zFirst && z != 0.0D) {
			z = clip(2, box, obstacles, z);
		}
		return new Vec3(x, y, z);
	}

	private static double clip(int axis, AABB box, List<AABB> obstacles, double distance) {
		double eps = 1.0E-7D;
		for (AABB o : obstacles) {
			boolean overlapX = o.maxX > box.minX + eps && o.minX < box.maxX - eps;
			boolean overlapY = o.maxY > box.minY + eps && o.minY < box.maxY - eps;
			boolean overlapZ = o.maxZ > box.minZ + eps && o.minZ < box.maxZ - eps;
			double min, max, bMin, bMax;
			if (axis == 0 && overlapY && overlapZ) {
				min = o.minX; max = o.maxX; bMin = box.minX; bMax = box.maxX;
			} else if (axis == 1 && overlapX && overlapZ) {
				min = o.minY; max = o.maxY; bMin = box.minY; bMax = box.maxY;
			} else if (axis == 2 && overlapX && overlapY) {
				min = o.minZ; max = o.maxZ; bMin = box.minZ; bMax = box.maxZ;
			} else {
				continue;
			}
			if (distance > 0.0D && min >= bMax - eps) {
				distance = Math.min(distance, min - bMax);
			} else if (distance < 0.0D && max <= bMin + eps) {
				distance = Math.max(distance, max - bMin);
			}
		}
		return distance;
	}

	// ---- saving

	/** Saves with the type's id, as the game saves an entity it can load again with EntityType.create. */
	public boolean save(CompoundTag tag) {
		// A passenger is saved like any other entity; the game's save returns false for one and
		// leaves it to the vehicle.
		if (isRemoved()) {
			return false;
		}
		tag.putString("id", EntityType.getKey(type).toString());
		saveWithoutId(tag);
		return true;
	}

	/**
	 * Separate PosX, MotionX and Yaw-style keys, so these tags do not match the game's, which
	 * stores Pos, Motion and Rotation as lists.
	 */
	public CompoundTag saveWithoutId(CompoundTag tag) {
		tag.putDouble("PosX", getX());
		tag.putDouble("PosY", getY());
		tag.putDouble("PosZ", getZ());
		tag.putDouble("MotionX", deltaMovement.x);
		tag.putDouble("MotionY", deltaMovement.y);
		tag.putDouble("MotionZ", deltaMovement.z);
		tag.putFloat("Yaw", getYRot());
		tag.putFloat("Pitch", getXRot());
		tag.putBoolean("OnGround", onGround);
		tag.putBoolean("NoGravity", noGravity);
		tag.putUUID("UUID", uuid);
		addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		setDeltaMovement(tag.getDouble("MotionX"), tag.getDouble("MotionY"), tag.getDouble("MotionZ"));
		absMoveTo(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"), tag.getFloat("Yaw"), tag.getFloat("Pitch"));
		onGround = tag.getBoolean("OnGround");
		noGravity = tag.getBoolean("NoGravity");
		if (tag.hasUUID("UUID")) {
			uuid = tag.getUUID("UUID");
		}
		readAdditionalSaveData(tag);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + getId() + " " + position + "]";
	}
}
