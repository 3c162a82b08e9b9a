// Stand-in for Minecraft's Projectile: only the members this mod calls (and the mixin's targets).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	private Entity owner;

	public Entity getOwner() {
		return owner;
	}

	public void setOwner(Entity owner) {
		this.owner = owner;
	}

	@Override
	public void tick() {
		super.tick();
	}

	/** Sets off along the shooter's view at velocity, carrying the shooter's own motion. */
	public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
		double pitch = xRot * (Math.PI / 180.0D);
		double yaw = yRot * (Math.PI / 180.0D);
		Vec3 direction = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin((xRot + zRot) * (Math.PI / 180.0D)), Math.cos(yaw) * Math.cos(pitch));
		Vec3 carried = shooter.getDeltaMovement();
		setDeltaMovement(direction.normalize().scale(velocity).add(carried.x, shooter.onGround() ? 0.0D : carried.y, carried.z));
		setYRot(yRot);
		setXRot(xRot);
	}
}
