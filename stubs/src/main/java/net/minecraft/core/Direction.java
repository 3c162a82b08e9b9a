// Stand-in for Minecraft's Direction: only the members this mod calls.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;

public enum Direction {
	DOWN(1, -1, Axis.Y, 0, -1, 0),
	UP(0, -1, Axis.Y, 0, 1, 0),
	NORTH(3, 2, Axis.Z, 0, 0, -1),
	SOUTH(2, 0, Axis.Z, 0, 0, 1),
	WEST(5, 1, Axis.X, -1, 0, 0),
	EAST(4, 3, Axis.X, 1, 0, 0);

	private final int opposite;
	// SOUTH 0, WEST 1, NORTH 2, EAST 3 (clockwise seen from above); -1 for UP and DOWN.
	private final int data2d;
	private final Axis axis;
	private final int stepX;
	private final int stepY;
	private final int stepZ;

	Direction(int opposite, int data2d, Axis axis, int stepX, int stepY, int stepZ) {
		this.opposite = opposite;
		this.data2d = data2d;
		this.axis = axis;
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
	}

	public int get3DDataValue() {
		return ordinal();
	}

	public static Direction from3DDataValue(int value) {
		return values()[Math.abs(value % 6)];
	}

	/** The direction closest to the vector (x, y, z). */
	public static Direction getNearest(double x, double y, double z) {
		Direction best = NORTH;
		// Starting from the most negative double makes a zero vector give DOWN here, while
		// Minecraft starts from Float.MIN_VALUE, the smallest positive float, so it keeps NORTH
		// for a zero vector; Minecraft also computes the dot products in float precision.
		double bestDot = -Double.MAX_VALUE;
		for (Direction dir : values()) {
			double dot = x * dir.stepX + y * dir.stepY + z * dir.stepZ;
			if (dot > bestDot) {
				bestDot = dot;
				best = dir;
			}
		}
		return best;
	}

	/** The horizontal direction a yaw faces: 0 is south, 90 west, 180 north, 270 east. */
	public static Direction fromYRot(double yRot) {
		return switch ((int) Math.floor(yRot / 90.0D + 0.5D) & 3) {
			case 0 -> SOUTH;
			case 1 -> WEST;
			case 2 -> NORTH;
			default -> EAST;
		};
	}

	public Axis getAxis() {
		return axis;
	}

	public int getStepX() {
		return stepX;
	}

	public int getStepY() {
		return stepY;
	}

	public int getStepZ() {
		return stepZ;
	}

	public Direction getOpposite() {
		return values()[opposite];
	}

	// Turns about the vertical axis, seen from above.
	public Direction getClockWise() {
		return horizontal(1);
	}

	public Direction getCounterClockWise() {
		return horizontal(3);
	}

	private Direction horizontal(int quarterTurns) {
		if (data2d < 0) {
			throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		}
		int turned = (data2d + quarterTurns) % 4;
		return Arrays.stream(values()).filter(d -> d.data2d == turned).findFirst().get();
	}

	public float toYRot() {
		return (float) ((data2d & 3) * 90);
	}

	public enum Axis {
		X, Y, Z;

		public boolean isHorizontal() {
			return this != Y;
		}
	}

	public enum Plane implements Iterable<Direction> {
		HORIZONTAL(NORTH, EAST, SOUTH, WEST),
		VERTICAL(UP, DOWN);

		private final Direction[] faces;

		Plane(Direction... faces) {
			this.faces = faces;
		}

		@Override
		public Iterator<Direction> iterator() {
			return Arrays.asList(faces).iterator();
		}
	}
}
