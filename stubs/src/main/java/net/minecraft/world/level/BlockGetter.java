// Stand-in for Minecraft's BlockGetter: only the members this mod calls.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface BlockGetter {
	BlockEntity getBlockEntity(BlockPos pos);

	BlockState getBlockState(BlockPos pos);

	FluidState getFluidState(BlockPos pos);

	int getHeight();

	int getMinBuildHeight();

	default int getMaxBuildHeight() {
		return getMinBuildHeight() + getHeight();
	}

	/** Walks the blocks the segment crosses, in order, and returns the first shape (or fluid) it enters. */
	default BlockHitResult clip(ClipContext ctx) {
		Vec3 from = ctx.getFrom();
		Vec3 to = ctx.getTo();
		Vec3 d = to.subtract(from);
		int x = (int) Math.floor(from.x), y = (int) Math.floor(from.y), z = (int) Math.floor(from.z);
		int ex = (int) Math.floor(to.x), ey = (int) Math.floor(to.y), ez = (int) Math.floor(to.z);
		int sx = d.x > 0 ? 1 : -1, sy = d.y > 0 ? 1 : -1, sz = d.z > 0 ? 1 : -1;
		double tdx = d.x == 0 ? Double.MAX_VALUE : Math.abs(1 / d.x);
		double tdy = d.y == 0 ? Double.MAX_VALUE : Math.abs(1 / d.y);
		double tdz = d.z == 0 ? Double.MAX_VALUE : Math.abs(1 / d.z);
		double tx = d.x == 0 ? Double.MAX_VALUE : tdx * (sx > 0 ? x + 1 - from.x : from.x - x);
		double ty = d.y == 0 ? Double.MAX_VALUE : tdy * (sy > 0 ? y + 1 - from.y : from.y - y);
		double tz = d.z == 0 ? Double.MAX_VALUE : tdz * (sz > 0 ? z + 1 - from.z : from.z - z);
		for (int steps = 0; steps < 1024; steps++) {
			BlockPos pos = new BlockPos(x, y, z);
			BlockHitResult hit = clipBlock(from, to, pos, ctx.getBlockShape(getBlockState(pos), this, pos));
			FluidState fluid = getFluidState(pos);
			if (ctx.fluid.canPick(fluid)) {
				BlockHitResult fluidHit = clipBlock(from, to, pos, net.minecraft.world.phys.shapes.Shapes.block());
				if (fluidHit != null && (hit == null || from.distanceToSqr(fluidHit.getLocation()) < from.distanceToSqr(hit.getLocation()))) {
					hit = fluidHit;
				}
			}
			if (hit != null) {
				return hit;
			}
			if (x == ex && y == ey && z == ez) {
				break;
			}
			if (tx <= ty && tx <= tz) {
				x += sx;
				tx += tdx;
			} else if (ty <= tz) {
				y += sy;
				ty += tdy;
			} else {
				z += sz;
				tz += tdz;
			}
		}
		return BlockHitResult.miss(to, facing(d.scale(-1.0D)), BlockPos.containing(to));
	}

	private static BlockHitResult clipBlock(Vec3 from, Vec3 to, BlockPos pos, VoxelShape shape) {
		if (shape.isEmpty()) {
			return null;
		}
		List<AABB> boxes = shape.toAabbs();
		BlockHitResult best = null;
		double bestT = Double.MAX_VALUE;
		for (AABB local : boxes) {
			AABB box = local.move(pos.getX(), pos.getY(), pos.getZ());
			double[] t = {0.0D, 1.0D};
			Direction[] face = {null};
			if (slab(from.x, to.x - from.x, box.minX, box.maxX, Direction.WEST, Direction.EAST, t, face)
					&& slab(from.y, to.y - from.y, box.minY, box.maxY, Direction.DOWN, Direction.UP, t, face)
					&& slab(from.z, to.z - from.z, box.minZ, box.maxZ, Direction.NORTH, Direction.SOUTH, t, face)
					&& t[0] < bestT) {
				bestT = t[0];
				Vec3 at = from.add(to.subtract(from).scale(t[0]));
				Direction side = face[0] != null ? face[0] : facing(from.subtract(to));
				best = new BlockHitResult(at, side, pos, face[0] == null);
			}
		}
		return best;
	}

	private static Direction facing(Vec3 v) {
		Direction best = Direction.NORTH;
		double bestDot = -Double.MAX_VALUE;
		for (Direction dir : Direction.values()) {
			double dot = v.x * dir.getStepX() + v.y * dir.getStepY() + v.z * dir.getStepZ();
			if (dot > bestDot) {
				bestDot = dot;
				best = dir;
			}
		}
		return best;
	}

	/** Narrows [t0,t1] to the part of the segment inside one slab; records the face entered last. */
	private static boolean slab(double start, double delta, double min, double max, Direction minFace, Direction maxFace, double[] t, Direction[] face) {
		if (delta == 0) {
			return start >= min && start <= max;
		}
		double a = (min - start) / delta, b = (max - start) / delta;
		Direction entered = delta > 0 ? minFace : maxFace;
		double near = Math.min(a, b), far = Math.max(a, b);
		if (near > t[0]) {
			t[0] = near;
			face[0] = entered;
		}
		t[1] = Math.min(t[1], far);
		return t[0] <= t[1];
	}
}
