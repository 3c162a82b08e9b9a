/*
 * Destroys projectiles that hit the blocks of a moving vehicle. The parent-class tick call inside
 * Projectile.tick is redirected. On the server, while DummyEntity.killProjectilesUsingMixin is
 * set, the nearest DummyEntity is found and the 27 block positions around the projectile are
 * tested against that vehicle's rotated block shapes; a hit kills the projectile. The parent tick
 * always runs afterwards. A separate hook marks a shooter carried by a vehicle as on the ground
 * before it fires.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.CollisionUtils;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.RenderableBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Projectile.class)
public abstract class ProjectileCollisionMixin extends Entity {

	private static final Logger LOGGER = LogManager.getLogger();

	public ProjectileCollisionMixin(EntityType<?> entityType, Level level) {
		super(entityType, level);
	}
	
	@Redirect(method = "tick", at = @At(value = "INVOKE",
	        target = "Lnet/minecraft/world/entity/Entity;tick()V",
	        ordinal = 0))
	private void adjustSuperTick(Entity e) {
		if (!e.level().isClientSide && DummyEntity.killProjectilesUsingMixin && !e.isRemoved()) {
			DummyEntity nearest = DummyEntity.getNearestDummyEntityConsideringBoundingBox(e);
			if (nearest != null) {
				Vec3 arrowPos = this.position();
				BlockPos blockPos = this.blockPosition();
				Vec3 arrowView = this.getViewVector(1.0F);
			
				double negScale = 0.0;
				double posScale = 0.0;
				
				final double scaleInc = 1.0;
				
				BlockPos north = blockPos.north();
				BlockPos east = blockPos.east();
				BlockPos south = blockPos.south();
				BlockPos west = blockPos.west();
				BlockPos up = blockPos.above();
				BlockPos down = blockPos.below();
				
				// check the 3x3x3 block neighbourhood around the projectile until one collision is found
				int w = 3;
				int h = 3;
				boolean collide = false;
				// w/2 and h/2 are 1 by integer division, so each offset runs -1, 0, 1; the three
				// breaks end all loops on the first true result.
				for (int x = -(w/2); x <= (w/2); ++x) {
					for (int z = -(w/2); z <= (w/2); ++z) {
						for (int y = -(h/2); y <= (h/2); ++y) {
							if (this.checkForProjectileCollision(nearest, arrowPos, blockPos.east(x).north(z).above(y))) {
								collide = true;
								break;
							}
						}
						if (collide) {
							break;
						}
					}
					if (collide) {
						break;
					}
				}
			}
		}
		super.tick();
	}
	
	private double inflationAmount = 0.0;
	
	/**
	 * Returns true to end the scan when the projectile is already removed or has just been killed.
	 * Returns false when the position holds no renderable, holds an open door, nothing intersects,
	 * or the projectile's type is blacklisted. Ender pearls are never killed here.
	 */
	private boolean checkForProjectileCollision(DummyEntity nearest, Vec3 arrowPos, BlockPos blockPos) {
		if (this.isRemoved())
			return true;
		
		if ((Object)this instanceof ThrownEnderpearl)
			return false;
		
		RenderableBlock lookup = nearest.renderableLookup.get(blockPos);
		if (lookup != null) {
			VoxelShape shape = lookup.state.getCollisionShape(this.level(), blockPos);
			if (lookup.state.getBlock() instanceof DoorBlock && lookup.state.getValue(DoorBlock.OPEN)) {
				return false;
			}
			
			if (!shape.isEmpty()) {
				for (AABB aabb : shape.toAabbs()) {
					AABB arrowBb = this.getBoundingBox();
					
					double xzInflation = 0.2;
					// Trims a quarter of the box's height from top and bottom, then widens it by
					// 20% of its width on each side; e.g. a 0.5 cube becomes 0.7 wide and 0.25
					// tall.
					arrowBb = arrowBb.inflate(0.0, -(arrowBb.getYsize()/4.0), 0.0);
					arrowBb = arrowBb.inflate((arrowBb.getXsize()*xzInflation), 0.0, (arrowBb.getZsize()*xzInflation));
					
					// Moves the block centre horizontally to the origin so the shape can be placed
					// at the block centre, which is rotPos plus 0.5.
					aabb = aabb.move(-0.5,0.0,-0.5);
					
					// The shape box is placed around rotPos shifted by half a block, then tested
					// against the arrow box by passing the dummy's getYRotDiff and the same rotPos
					// to CollisionUtils.rotatedIntersects.
					Vec3 rotPos = XenoTechUtils.getRotPosForRenderable(nearest, lookup);
					rotPos = new Vec3(rotPos.x + 0.5, rotPos.y, rotPos.z + 0.5);
					AABB toRotate = aabb.move(rotPos);
					LOGGER.trace("Projectile check for state=" + lookup.state + " at rotPos=" + rotPos + " and original BB=" + aabb);
					boolean intersect = CollisionUtils.rotatedIntersects(nearest.getYRotDiff(), toRotate, arrowBb, rotPos);
					if (intersect) {
						// Blacklist entries are entity type keys in string form; for a blacklisted
						// type the kill is skipped and the remaining boxes are still tested.
						if (!DummyEntity.blacklistedProjectileKillEntities.contains(BuiltInRegistries.ENTITY_TYPE.getKey(this.getType()).toString())) {
							LOGGER.error("Projectile killed: " + this + " by dummy=" + nearest + " from state=" + lookup.state);
							if ((Object)this instanceof AbstractArrow arrow) {
								kill();
							}
							else {
								kill();
							}
							return true;
						}
					}
				}
			}
		}
		
		return false;
	}
	
	@Inject(method = "shootFromRotation", at = @At("HEAD"), cancellable = false)
	private void adjustShootFromRotation(Entity e, float xRot, float yRot, float zRot, float velocity, float inaccuracy, CallbackInfo ci) {
		// The on-ground flag is set before the vanilla body runs and is not reset here afterwards.
		DummyEntity carrier = DummyEntity.getDummyEntityForCarried(e);
		if (carrier != null) {
			e.setOnGround(true);
		}
	}
	
}
