package com.landabex.xenotech.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class KinematicsTest {
	@Test
	void shortDistanceSplitsBetweenAcceleratingAndBrakingBelowTheCap() {
		// Braking twice as hard as accelerating: 2 of the 3 blocks accelerate, 1 brakes.
		Kinematics.MovementInfo mi = Kinematics.computeMovements(3.0, 4.0, 0.3, 2.0);
		assertFalse(mi.wouldReachMaxSpeed);
		assertEquals(Math.sqrt(2 * 2.0 / 0.3), mi.forwardTime, 1e-9);
		assertEquals(Math.sqrt(2 * 1.0 / 0.6), mi.brakeTime, 1e-9);
		assertEquals(73, mi.forwardTicks);
		assertEquals(37, mi.brakeTicks);
		// Braking starts from the speed the acceleration reached.
		double peak = 0.3 * mi.forwardTime;
		assertEquals(0.0, peak - 0.6 * mi.brakeTime, 1e-9);
		assertEquals(3.0, Kinematics.travelDistanceFwd(mi.forwardTime, 4.0, 0.3)
				+ Kinematics.travelDistanceBrake(peak, mi.brakeTime, -0.6), 1e-9);
	}

	@Test
	void longDistanceCruisesAtTheCapThenBrakesFromIt() {
		// 2 s to reach speed 1 (1 block), 8.5 s cruising, 1 s braking at 1 per s² (0.5 block).
		Kinematics.MovementInfo mi = Kinematics.computeMovements(10.0, 1.0, 0.5, 2.0);
		assertTrue(mi.wouldReachMaxSpeed);
		assertEquals(10.5, mi.forwardTime, 1e-9);
		assertEquals(1.0, mi.brakeTime, 1e-9);
		assertEquals(210, mi.forwardTicks);
		assertEquals(20, mi.brakeTicks);
		assertEquals(10.0, Kinematics.travelDistanceFwd(mi.forwardTime, 1.0, 0.5)
				+ Kinematics.travelDistanceBrake(1.0, mi.brakeTime, -1.0), 1e-9);
	}
}
