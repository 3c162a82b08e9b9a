// Stand-in for Minecraft's BlockGetter: only the members this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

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
		// The game walks until the segment ends; this stub gives up after 1024 blocks and returns
		// a miss at to.
		for (int steps = 0; steps < 1024; steps++) {
			BlockPos pos = new BlockPos(x, y, z);
			BlockHitResult hit = ctx.getBlockShape(getBlockState(pos), this, pos).clip(from, to, pos);
			FluidState fluid = getFluidState(pos);
			if (ctx.fluid.canPick(fluid)) {
				// The game clips against the fluid's own shape, which follows its height; this
				// stub uses a full cube.
				BlockHitResult fluidHit = net.minecraft.world.phys.shapes.Shapes.block().clip(from, to, pos);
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
		return BlockHitResult.miss(to, Direction.getNearest(-d.x, -d.y, -d.z), BlockPos.containing(to));
	}
}
