package com.landabex.xenotech;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class CollisionUtilsTest {
	// A ship block at x 10..11, z 20..21, turned about its own centre as ProjectileCollisionMixin does.
	private static final AABB BLOCK = new AABB(10, 64, 20, 11, 65, 21);
	private static final Vec3 CENTRE = new Vec3(10.5, 64, 20.5);

	private static AABB projectile(double x, double z) {
		return new AABB(x - 0.1, 64.4, z - 0.1, x + 0.1, 64.6, z + 0.1);
	}

	@Test
	void projectileHitsTurnedBlockAndMissesJustBeside() {
		assertTrue(CollisionUtils.rotatedIntersects(0, BLOCK, projectile(10.95, 20.5), CENTRE));
		assertTrue(CollisionUtils.rotatedIntersects(90, BLOCK, projectile(10.95, 20.5), CENTRE));
		// At 45 degrees the block's corner reaches x 11.207: a hit beyond the unturned box.
		assertTrue(CollisionUtils.rotatedIntersects(45, BLOCK, projectile(11.1, 20.5), CENTRE));
		// 0.04 beyond that corner.
		assertFalse(CollisionUtils.rotatedIntersects(45, BLOCK, projectile(11.35, 20.5), CENTRE));
	}

	@Test
	void anOffCentreBoxTurnedAQuarterIsTestedWhereItTurnedTo() {
		// The east half of the block, turned 90 degrees about the block's centre, lies on its south half.
		AABB eastHalf = new AABB(10.5, 64, 20, 11, 65, 21);
		assertTrue(CollisionUtils.rotatedIntersects(90, eastHalf, projectile(10.2, 20.8), CENTRE));
		assertFalse(CollisionUtils.rotatedIntersects(90, eastHalf, projectile(10.8, 20.2), CENTRE));
	}

	@Test
	void longProjectileLyingAcrossTurnedBlockHits() {
		// No corner of either box is inside the other; only edge crossings find the hit, and
		// the projectile's edges run along the axes.
		AABB across = new AABB(9.5, 64.4, 20.65, 11.5, 64.6, 20.75);
		assertTrue(CollisionUtils.rotatedIntersects(22.5, BLOCK, across, CENTRE));
	}

	@Test
	void pointInsideAabbIncludesEveryFace() {
		AABB box = new AABB(0, 0, 0, 1, 2, 3);
		assertTrue(CollisionUtils.pointIsInsideAABB(new Vec3(0, 0, 0), box));
		assertTrue(CollisionUtils.pointIsInsideAABB(new Vec3(1, 2, 3), box));
		assertFalse(CollisionUtils.pointIsInsideAABB(new Vec3(1.001, 1, 1), box));
		assertFalse(CollisionUtils.pointIsInsideAABB(new Vec3(0.5, -0.001, 1), box));
		assertFalse(CollisionUtils.pointIsInsideAABB(new Vec3(0.5, 1, 3.001), box));
	}

	@Test
	void boxesThatTouchVerticallyIntersectAndAGapDoesNot() {
		AABB low = new AABB(0, 0, 0, 1, 1, 1);
		assertTrue(CollisionUtils.aabbsIntersectVertically(low, new AABB(5, 1, 5, 6, 2, 6)));
		assertTrue(CollisionUtils.aabbsIntersectVertically(new AABB(5, -1, 5, 6, 0, 6), low));
		assertTrue(CollisionUtils.aabbsIntersectVertically(new AABB(0, -5, 0, 1, 5, 1), low));
		assertFalse(CollisionUtils.aabbsIntersectVertically(low, new AABB(0, 1.001, 0, 1, 2, 1)));
		assertFalse(CollisionUtils.aabbsIntersectVertically(new AABB(0, 1.001, 0, 1, 2, 1), low));
	}
}
