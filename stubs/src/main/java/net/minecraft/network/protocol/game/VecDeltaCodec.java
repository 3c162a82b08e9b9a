// Stand-in for Minecraft's VecDeltaCodec: only the members this mod calls. Positions travel as deltas in
// 1/4096 of a block from a base.
package net.minecraft.network.protocol.game;

import net.minecraft.world.phys.Vec3;

public class VecDeltaCodec {
	private Vec3 base = Vec3.ZERO;

	public Vec3 decode(long x, long y, long z) {
		return new Vec3(x == 0L ? base.x : (Math.round(base.x * 4096.0D) + x) / 4096.0D,
				y == 0L ? base.y : (Math.round(base.y * 4096.0D) + y) / 4096.0D,
				z == 0L ? base.z : (Math.round(base.z * 4096.0D) + z) / 4096.0D);
	}

	public void setBase(Vec3 base) {
		this.base = base;
	}
}
