/*
 * Tests whether a box turned about a vertical axis overlaps an axis-aligned box. rotatedIntersects
 * drives it: multiples of 90 degrees become a plain AABB test, and other angles run three stages
 * in order. First the axis-aligned box's corners are projected onto the turned box's axes, then
 * the turned corners are tested against the axis-aligned box, then edges are crossed in the X/Z
 * plane. LineSegment carries each edge in slope and standard form, and Vec2 holds an X/Z point.
 * main runs one sample case into the trace log.
 */
package com.landabex.xenotech;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CollisionUtils {
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * The y field holds a world z value, since all segment maths runs in the X/Z plane.
	 */
	private static class Vec2 {
		double x;
		double y;
		public Vec2(double x, double y) {
			this.x = x;
			this.y = y;
		}
		
		@Override
		public String toString() {
			return "[" + x + ", " + y + "]";
		}
	}
	
	/**
	 * Rotates toRotate about vec3 in the X/Z plane by angle degrees, keeping y, the way
	 * XenoTechUtils.rotate2D turns a ship's blocks. Example: 90 degrees applied to (1,0,0) about
	 * the origin gives sin 1 and cos 0, so the result is (0,0,1).
	 */
	public static Vec3 pointRotate(double angle, Vec3 toRotate, Vec3 vec3) {
		angle = Math.toRadians(angle);
		double sin = Math.sin(angle);
		double cos = Math.cos(angle);
		
		double xRot = (cos * (toRotate.x - vec3.x)) - (sin * (toRotate.z - vec3.z)) + vec3.x;
		double zRot = (sin * (toRotate.x - vec3.x)) + (cos * (toRotate.z - vec3.z)) + vec3.z;
		return new Vec3(xRot, toRotate.y, zRot);
	}
	
	/**
	 * An edge parallel to z (xDiff 0) gives 0 rather than infinity, so m and b are only meaningful
	 * for other edges; from (0,0,0) to (2,0,1) it gives 0.5.
	 */
	public static double slope2d(Vec3 p, Vec3 p2) {
		double xDiff = p2.x - p.x;
		double zDiff = p2.z - p.z;
		if (xDiff == 0) {
			return 0;
		}
		else {
			return zDiff / xDiff;
		}
	}
	
	/**
	 * All six bounds are inclusive, so a point on a face counts as inside.
	 */
	public static boolean pointIsInsideAABB(Vec3 pt, AABB aabb) {
		return pt.x >= aabb.minX
			&& pt.y >= aabb.minY
			&& pt.z >= aabb.minZ
			&& pt.x <= aabb.maxX
			&& pt.y <= aabb.maxY
			&& pt.z <= aabb.maxZ;
	}
	
	/**
	 * Accepts only exactly four segments. The z values of the segments whose x range covers pt.x
	 * give the box's z span at that x, and the point must fall in that span and in [minY, maxY].
	 */
	public static boolean pointIsInsideRotatedBox(Vec3 pt, LineSegment lineSegments[], double minY, double maxY) {
		if (lineSegments == null) {
			return false;
		}
		if (lineSegments.length != 4) {
			return false;
		}
		Double zMin = null;
		Double zMax = null;
		
		for (LineSegment seg : lineSegments) {
			if (seg.isValidX(pt.x)) {
				double zVal = seg.stdY(pt.x);
				if (zMin == null) {
					zMin = zVal;
				}
				if (zMax == null) {
					zMax = zVal;
				}
				if (zVal < zMin) {
					zMin = zVal;
				}
				else if (zVal > zMax) {
					zMax = zVal;
				}
			}
			else {
				LOGGER.trace("invalid x: " + pt.x + " vs " + seg.start.x + " and " + seg.end.x);
			}
		}
		
		if (zMin != null && zMax != null) {
			boolean zMatch = pt.z >= zMin && pt.z <= zMax;
			boolean yMatch = pt.y >= minY && pt.y <= maxY;
			LOGGER.trace("check for zMatch: " + pt.z + " vs min=" + zMin + " and max=" + zMax);
			LOGGER.trace("check for yMatch: " + pt.y + " vs min=" + minY + " and max=" + maxY);
			if (zMatch && yMatch) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * toRotate must already be centred where the turned box sits while keeping its unturned size,
	 * and the axes must be unit and mutually perpendicular. With a 1-wide box and rotX
	 * (0.707,0,0.707), an offset (0.3,0,0.3) projects to 0.42, within the half-size 0.5.
	 */
	public static boolean pointIsInsideRotatedAABB(Vec3 pt, AABB toRotate, Vec3 rotX, Vec3 rotY, Vec3 rotZ) {
		Vec3 cubeCenter = toRotate.getCenter();
		Vec3 vecToPoint = pt.subtract(cubeCenter);
		Vec3 halfSize = new Vec3(toRotate.getXsize() / 2.0, toRotate.getYsize() / 2.0, toRotate.getZsize() / 2.0);
		boolean inside = Math.abs(vecToPoint.dot(rotX)) <= halfSize.x
					  && Math.abs(vecToPoint.dot(rotY)) <= halfSize.y
					  && Math.abs(vecToPoint.dot(rotZ)) <= halfSize.z;
		return inside;
	}
	
	/**
	 * True when either box's top lies inside the other's Y span, which also covers full
	 * containment: for [0,3] and [1,2], the second top 2 lies in [0,3].
	 */
	public static boolean aabbsIntersectVertically(AABB first, AABB second) {
		if (first.maxY >= second.minY && first.maxY <= second.maxY) {
			return true;
		}
		if (second.maxY >= first.minY && second.maxY <= first.maxY) {
			return true;
		}
		return false;
	}
	
	/**
	 * The constructor orders endpoints so start.x is at most end.x, which isValidX relies on, and
	 * the standard form A*x + B*z + C = 0 uses A = rise and B = -run.
	 */
	private static class LineSegment {
		double m;
		double b;
		Vec2 start;
		Vec2 end;
		Vec3 stdForm;
		public double y(double x) {
			return m * x + b;
		}
		
		/**
		 * Solves the standard form for z; for the line through (0,0) and (2,1), A=1, B=-2, C=0, so
		 * x=1 gives 0.5.
		 */
		public double stdY(double x) {
			return (-A() * x - C()) / B();
		}
		
		// A computed crossing differs from an axis-parallel edge's own x or z by rounding.
		private static final double TOLERANCE = 1.0E-6;
		
		public boolean isValidX(double x) {
			return x >= start.x - TOLERANCE && x <= end.x + TOLERANCE;
		}
		
		public boolean isValidY(double y) {
			// endpoints are ordered by x only, so the z range may run either way
			return y >= Math.min(start.y, end.y) - TOLERANCE && y <= Math.max(start.y, end.y) + TOLERANCE;
		}
		
		
		public LineSegment(Vec3 start, Vec3 end) {
			if (end.x < start.x) {
				Vec3 temp = end;
				end = start;
				start = temp;
			}
			this.m = slope2d(start, end);
			this.b = start.z - (this.m * start.x);
			this.start = new Vec2(start.x, start.z);
			this.end = new Vec2(end.x, end.z);
			
			double rise = (end.z - start.z);
			double run = (end.x - start.x);
			LOGGER.trace("calc mx+b = " + m + "x+" + b + " and rise/run=" + rise + "/" + run + " for points: " + start + ", " + end);
			
			// This makes the start point satisfy the line: rise*sx - run*sz + C comes to zero.
			double C = -(rise * start.x) - (-run * start.z); // standard form
			this.stdForm = new Vec3(rise, -run, C);
		}
		
		public double A() {
			return this.stdForm.x;
		}
		public double B() {
			return this.stdForm.y;
		}
		public double C() {
			return this.stdForm.z;
		}
		
		/**
		 * Cramer's rule on both standard forms, and a zero determinant means parallel lines. For
		 * (0,0)-(2,2) against (0,2)-(2,0), div is -8 and the crossing is (1,1), which lies on both
		 * segments and is returned.
		 */
		public CollisionUtils.Vec2 intersectionPoint(LineSegment other) {
			LOGGER.trace("A:" + this.A() + ",B:" + this.B() + ",C:" + this.C());
			LOGGER.trace("other.A:" + other.A() + ",other.B:" + other.B() + ",other.C:" + other.C());
			double div = (this.A() * other.B()) - (other.A() * this.B());
			if (div == 0) {
				LOGGER.error("parallel: div=" + div);
				return null;
			}
			else {
				double x = ((this.B() * other.C()) - (other.B() * this.C())) / div;
				double z = ((this.C() * other.A()) - (other.C() * this.A())) / div;
				
				LOGGER.trace("intersection at x=" + x + ", z=" + z + " for span: " + this.start.x + "/" + this.end.x + ", " + this.start.y + "/" + this.end.y
						   + "vs other span: " + other.start.x + "/" + other.end.x + ", " + other.start.y + "/" + other.end.y);
				
				if (this.isValidX(x) && other.isValidX(x)
				 && this.isValidY(z) && other.isValidY(z)
						) {
					return new CollisionUtils.Vec2(x, z);
				}
			}
			return null;
		}
		
		/**
		 * Returns the first crossing in argument order, or null when none cross or no segments are
		 * given.
		 */
		public Vec2 intersectsAny(LineSegment...otherSegments) {
			for (LineSegment second : otherSegments) {
				Vec2 pt = intersectionPoint(second);
				if (pt != null) {
					return pt;
				}
			}
			return null;
		}


		@Override
		public String toString() {
			return "[(" + start + "), (" + end + "), slope=" + m + ", b=" + b + "]";
		}
	}
	
	public static boolean rotatedIntersects(double angle, AABB toRotate, AABB arrowBb, Vec3 rotCenter) {
		LOGGER.trace("check for intersection for angle=" + angle + " and toRotate=" + toRotate + " vs projectile=" + arrowBb + " with toRotate-center=" + toRotate.getCenter());
		LOGGER.trace("normal intersects? " + toRotate.intersects(arrowBb));
		
		// Includes 0 and negative multiples. At 90 degrees about the origin, corners (0,0) and
		// (1,2) in X/Z turn to (0,0) and (-2,1), and the AABB spans x -2..0, z 0..1 once its
		// constructor orders each axis.
		if (angle % 90 == 0) {
			// multiples of 90 degrees turn the box's corners and use the plain AABB check, so forget
			// the linesegments
			return new AABB(pointRotate(angle, new Vec3(toRotate.minX, toRotate.minY, toRotate.minZ), rotCenter), pointRotate(angle, new Vec3(toRotate.maxX, toRotate.maxY, toRotate.maxZ), rotCenter)).intersects(arrowBb);
		}
		
		// get x/z dimensions for cube
		double cubeMidY = (arrowBb.minY + arrowBb.maxY) / 2.0;
		Vec3 center_cubeBottomLeft = new Vec3(arrowBb.minX, cubeMidY, arrowBb.minZ);
		Vec3 center_cubeTopLeft = new Vec3(arrowBb.minX, cubeMidY, arrowBb.maxZ);
		Vec3 center_cubeTopRight = new Vec3(arrowBb.maxX, cubeMidY, arrowBb.maxZ);
		Vec3 center_cubeBottomRight = new Vec3(arrowBb.maxX, cubeMidY, arrowBb.minZ);
		
		// corners of the box to rotate, before rotation
		double toRotateMidY = (toRotate.minY + toRotate.maxY) / 2.0;
		Vec3 bottomLeft = new Vec3(toRotate.minX, toRotateMidY, toRotate.minZ);
		Vec3 topLeft = new Vec3(toRotate.minX, toRotateMidY, toRotate.maxZ);
		Vec3 topRight = new Vec3(toRotate.maxX, toRotateMidY, toRotate.maxZ);
		Vec3 bottomRight = new Vec3(toRotate.maxX, toRotateMidY, toRotate.minZ);
		
		// rotate them
		Vec3 center_rotBottomLeft = pointRotate(angle, bottomLeft, rotCenter);
		Vec3 center_rotTopLeft = pointRotate(angle, topLeft, rotCenter);
		Vec3 center_rotTopRight = pointRotate(angle, topRight, rotCenter);
		Vec3 center_rotBottomRight = pointRotate(angle, bottomRight, rotCenter);
		
		// The sign of each axis does not matter, because pointIsInsideRotatedAABB compares
		// absolute projections.
		Vec3 rotX = center_rotBottomRight.subtract(center_rotBottomLeft).normalize();
		Vec3 rotY = new Vec3(0, 1, 0);
		Vec3 rotZ = center_rotBottomRight.subtract(center_rotTopRight).normalize();
		// Only the centre is turned, so the box keeps its unturned size and pairs with rotX and
		// rotZ as the oriented box.
		AABB rotatedBox = toRotate.move(pointRotate(angle, toRotate.getCenter(), rotCenter).subtract(toRotate.getCenter()));
		
		// The axis-aligned box's corners are taken at its own mid-height, so this stage also
		// requires that height to lie within the turned box's vertical extent.
		if (pointIsInsideRotatedAABB(center_cubeBottomLeft, rotatedBox, rotX, rotY, rotZ)) {
			LOGGER.trace("pointIsInsideRotatedAABB match");
			return true;
		}
		if (pointIsInsideRotatedAABB(center_cubeTopLeft, rotatedBox, rotX, rotY, rotZ)) {
			LOGGER.trace("pointIsInsideRotatedAABB match");
			return true;
		}
		if (pointIsInsideRotatedAABB(center_cubeTopRight, rotatedBox, rotX, rotY, rotZ)) {
			LOGGER.trace("pointIsInsideRotatedAABB match");
			return true;
		}
		if (pointIsInsideRotatedAABB(center_cubeBottomRight, rotatedBox, rotX, rotY, rotZ)) {
			LOGGER.trace("pointIsInsideRotatedAABB match");
			return true;
		}
		
		LOGGER.trace("make cubeLeftLine");
		LineSegment cubeLeftLine = new LineSegment(center_cubeBottomLeft, center_cubeTopLeft);
		LineSegment rotLeftLine = new LineSegment(center_rotBottomLeft, center_rotTopLeft);
		
		LOGGER.trace("make cubeTopLine");
		LineSegment cubeTopLine = new LineSegment(center_cubeTopLeft, center_cubeTopRight);
		LineSegment rotTopLine = new LineSegment(center_rotTopLeft, center_rotTopRight);
		
		LOGGER.trace("make cubeRightLine");
		LineSegment cubeRightLine = new LineSegment(center_cubeBottomRight, center_cubeTopRight);
		LineSegment rotRightLine = new LineSegment(center_rotBottomRight, center_rotTopRight);
		
		LOGGER.trace("make cubeBottomLine");
		LineSegment cubeBottomLine = new LineSegment(center_cubeBottomLeft, center_cubeBottomRight);
		LineSegment rotBottomLine = new LineSegment(center_rotBottomLeft, center_rotBottomRight);
		
		// The turned corners are taken at the turned box's mid-height, so this stage also requires
		// that height to lie within the target's Y range.
		if (pointIsInsideAABB(center_rotBottomLeft, arrowBb)) {
			LOGGER.trace("rotBottomLeft match");
			return true;
		}
		if (pointIsInsideAABB(center_rotTopLeft, arrowBb)) {
			LOGGER.trace("rotTopLeft match");
			return true;
		}
		if (pointIsInsideAABB(center_rotTopRight, arrowBb)) {
			LOGGER.trace("rotTopRight match: " + center_rotTopRight + " was contained within: " + arrowBb);
			return true;
		}
		if (pointIsInsideAABB(center_rotBottomRight, arrowBb)) {
			LOGGER.trace("rotBottomRight match");
			return true;
		}
		
		LineSegment rotSegments[] = new LineSegment[] {
			rotLeftLine, rotTopLine, rotRightLine, rotBottomLine
		};
		
		// the X/Z line segment checks only apply when the boxes overlap vertically
		if (aabbsIntersectVertically(toRotate, arrowBb)) {
			LOGGER.trace("check line intersections");
			LineSegment cubeSegments[] = new LineSegment[] {
				cubeLeftLine, cubeTopLine, cubeRightLine, cubeBottomLine
			};
			// Crossing boxes can overlap with no corner of either inside the other, which only
			// these edge tests catch; the first crossing found ends the search.
			Vec2 intersectLeft = rotLeftLine.intersectsAny(cubeSegments);
			if (intersectLeft != null) {
				LOGGER.trace("left line intersects at " + intersectLeft);
				return true;
			}
			Vec2 intersectTop = rotTopLine.intersectsAny(cubeSegments);
			if (intersectTop != null) {
				LOGGER.trace("top line intersects at " + intersectTop);
				return true;
			}
			
			Vec2 intersectRight = rotRightLine.intersectsAny(cubeSegments);
			if (intersectRight != null) {
				LOGGER.trace("right line intersects at " + intersectRight);
				return true;
			}
			
			Vec2 intersectBottom = rotBottomLine.intersectsAny(cubeSegments);
			if (intersectBottom != null) {
				LOGGER.trace("bottom line intersects at " + intersectBottom);
				return true;
			}
			
		}
		return false;
	}
	
	/**
	 * The boxes are 0.01 apart, so the plain check is false. Turning by 45 degrees about rotCube's
	 * centre moves its (minX, maxZ) corner to about (0.23, 0, 0.18), inside the cube, so the
	 * rotated check returns true at that corner test.
	 */
	public static void main(String[] args) {
		AABB cube = new AABB(-0.5, -0.5, -0.5, 0.5, 0.5, 0.5);
		AABB rotCube = new AABB(0.51, -0.5, -0.5, 1.01, 0.5, 0.5);
		
		LOGGER.trace("intersect? " + rotCube.intersects(cube));
		double rotAngle = 45.0;
		Vec3 rotAround = rotCube.getCenter();
		LOGGER.trace("20deg intersect? " + rotatedIntersects(rotAngle, rotCube, cube, rotAround));
	}
}
