// Stand-in for Minecraft's ProjectileUtil: only the members this mod calls.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
	/** The entity in box (passing filter) whose box, grown by pick radius + inflate, the segment enters first. */
	public static EntityHitResult getEntityHitResult(Level level, Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, float inflate) {
		EntityHitResult best = null;
		double bestDist = Double.MAX_VALUE;
		for (Entity entity : level.getEntities(shooter, box, filter)) {
			Vec3 hit = clip(entity.getBoundingBox().inflate(entity.getPickRadius() + inflate), from, to);
			if (hit != null && from.distanceToSqr(hit) < bestDist) {
				bestDist = from.distanceToSqr(hit);
				best = new EntityHitResult(entity, hit);
			}
		}
		return best;
	}

	/** The nearest entity within maxDistSqr that the segment meets (or that holds from), as the game picks. */
	public static EntityHitResult getEntityHitResult(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistSqr) {
		EntityHitResult best = null;
		double bestDist = maxDistSqr;
		for (Entity entity : shooter.level().getEntities(shooter, box, filter)) {
			AABB bb = entity.getBoundingBox().inflate(entity.getPickRadius());
			if (bb.contains(from)) {
				if (bestDist >= 0.0D) {
					best = new EntityHitResult(entity, from);
					bestDist = 0.0D;
				}
				continue;
			}
			Vec3 hit = clip(bb, from, to);
			if (hit != null) {
				double dist = from.distanceToSqr(hit);
				if (dist < bestDist || bestDist == 0.0D) {
					best = new EntityHitResult(entity, hit);
					bestDist = dist;
				}
			}
		}
		return best;
	}

	/** Where the segment from-to enters box, or null. */
	private static Vec3 clip(AABB box, Vec3 from, Vec3 to) {
		double[] start = {from.x, from.y, from.z};
		double[] delta = {to.x - from.x, to.y - from.y, to.z - from.z};
		double[] min = {box.minX, box.minY, box.minZ};
		double[] max = {box.maxX, box.maxY, box.maxZ};
		double t0 = 0.0D, t1 = 1.0D;
		for (int axis = 0; axis < 3; axis++) {
			if (delta[axis] == 0.0D) {
				if (start[axis] < min[axis] || start[axis] > max[axis]) {
					return null;
				}
				continue;
			}
			double a = (min[axis] - start[axis]) / delta[axis], b = (max[axis] - start[axis]) / delta[axis];
			t0 = Math.max(t0, Math.min(a, b));
			t1 = Math.min(t1, Math.max(a, b));
			if (t0 > t1) {
				return null;
			}
		}
		return from.add(delta[0] * t0, delta[1] * t0, delta[2] * t0);
	}
}
