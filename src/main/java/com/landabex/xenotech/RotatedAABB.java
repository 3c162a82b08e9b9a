/*
 * Keeps a box as given to the parent AABB alongside an angle and a second set of bounds. Those
 * bounds come from four of its corners, each passed through XenoTechUtils.revolve with a pivot of
 * (0, 0). The constructor computes them once, and intersects applies the same corner transform to
 * the query box before comparing the two sets axis by axis.
 */
package com.landabex.xenotech;

import java.awt.geom.Point2D;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RotatedAABB extends AABB {
	
	@SuppressWarnings("unused")
	private static final Logger LOGGER = LogManager.getLogger();
	
	/**
	 * Kept so that intersects can transform each query box by the same angle as this box.
	 */
	float angle;
	
	Vec3 rotatedMin;
	Vec3 rotatedMax;
	
	Vec3 rotatedTopLeft;
	Vec3 rotatedBottomRight;
	
	/**
	 * Returns the smaller value on each axis, so fixMin((1,5,2),(3,0,2)) gives (1,0,2); nesting
	 * two calls gives the minimum over four points.
	 */
	private Vec3 fixMin(Vec3 min, Vec3 max) {
		double minX = min.x;
		double minY = min.y;
		double minZ = min.z;
		if (min.x > max.x) {
			minX = max.x;
		}
		if (min.y > max.y) {
			minY = max.y;
		}
		if (min.z > max.z) {
			minZ = max.z;
		}
		return new Vec3(minX, minY, minZ);
	}
	
	/**
	 * Mirror of fixMin that keeps the larger value per axis, so (1,5,2) and (3,0,2) give (3,5,2).
	 */
	private Vec3 fixMax(Vec3 min, Vec3 max) {
		double maxX = max.x;
		double maxY = max.y;
		double maxZ = max.z;
		if (max.x < min.x) {
			maxX = min.x;
		}
		if (max.y < min.y) {
			maxY = min.y;
		}
		if (max.z < min.z) {
			maxZ = min.z;
		}
		return new Vec3(maxX, maxY, maxZ);
	}
	
	public RotatedAABB(float angle, double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		super(minX, minY, minZ,  maxX, maxY, maxZ);
		this.angle = angle;
		
		Vec3 min = XenoTechUtils.revolve(new Point2D.Double(0, 0), angle, new Vec3(minX, minY, minZ));
		Vec3 max = XenoTechUtils.revolve(new Point2D.Double(0, 0), angle, new Vec3(maxX, maxY, maxZ));
		
		// These two corners differ from min and max only in z, so the bounds below cover four
		// revolved points rather than two.
		this.rotatedTopLeft = XenoTechUtils.revolve(new Point2D.Double(0, 0), angle, new Vec3(minX, minY, maxZ));
		this.rotatedBottomRight = XenoTechUtils.revolve(new Point2D.Double(0, 0), angle, new Vec3(maxX, maxY, minZ));
		
		this.rotatedMin = this.fixMin(this.fixMin(min, max), this.fixMin(this.rotatedTopLeft, this.rotatedBottomRight));
		this.rotatedMax = this.fixMax(this.fixMax(min, max), this.fixMax(this.rotatedTopLeft, this.rotatedBottomRight));
	}

	/**
	 * Copies the six bounds of the given box into the main constructor.
	 */
	public RotatedAABB(float angle, AABB aabb) {
		this(angle, aabb.minX, aabb.minY, aabb.minZ, aabb.maxX, aabb.maxY, aabb.maxZ);
	}
	
	public boolean intersects(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		
		Vec3 min = XenoTechUtils.revolve(new Point2D.Double(0, 0), angle, new Vec3(minX, minY, minZ));
		Vec3 max = XenoTechUtils.revolve(new Point2D.Double(0, 0), angle, new Vec3(maxX, maxY, maxZ));
		Vec3 minTopLeft = XenoTechUtils.revolve(new Point2D.Double(0, 0), angle, new Vec3(minX, minY, maxZ));
		Vec3 maxBottomRight = XenoTechUtils.revolve(new Point2D.Double(0, 0), angle, new Vec3(maxX, maxY, minZ));

		Vec3 rotatedMin = this.fixMin(this.fixMin(min, max), this.fixMin(minTopLeft, maxBottomRight));
		Vec3 rotatedMax = this.fixMax(this.fixMax(min, max), this.fixMax(minTopLeft, maxBottomRight));
		
		// The comparisons are strict, so boxes that only share a face do not intersect: for x
		// ranges [0,1] and [1,2], 1 > 1 is false.
		return 
			this.rotatedMin.x < rotatedMax.x && this.rotatedMax.x > rotatedMin.x &&
			this.rotatedMin.y < rotatedMax.y && this.rotatedMax.y > rotatedMin.y &&
			this.rotatedMin.z < rotatedMax.z && this.rotatedMax.z > rotatedMin.z;

	}
	
}
