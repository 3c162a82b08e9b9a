/*
 * Constant-acceleration motion formulas, plus a planner that turns a target distance into an
 * accelerate phase and a brake phase. The planner gives each phase in seconds and rounded to
 * 20-per-second ticks. computeMovements splits the distance so both phases meet at one peak speed.
 * When that peak would pass the speed cap, it plans accelerate-to-cap, cruise and brake-from-cap
 * instead. travelDistanceFwd and travelDistanceBrake work the other way, turning phase times back
 * into distances, and main uses them to measure the distance error caused by rounding the times to
 * whole ticks.
 */
package com.landabex.xenotech.entity;

import net.minecraft.world.phys.Vec3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Kinematics
{
	private static final Logger LOGGER = LogManager.getLogger();
    
	/**
	 * Area under a straight velocity line: the average of the start and end speeds times the
	 * duration.
	 */
	static double distFromVelocity(double vInitial, double vFinal, double t) {
		return (0.5d*(vInitial + vFinal))*t;
	}
	
	static double dist(double vInitial, double t, double a) {
		return (vInitial*t) + ((0.5d)*a*t*t);
	}
	
	/**
	 * Time from rest to cover d at constant acceleration a, from d = a t²/2; with a of zero the
	 * division yields infinity, or NaN when d is also zero.
	 */
	static double time(double d, double a) {
		return Math.sqrt(2d*d / a);
	}
	
	static double vFinal(double vInitial, double a, double t) {
		return (vInitial + a*t);
	}
	
	/**
	 * Time for velocity to change from vInitial to vFinal; when braking, pass a negative a so the
	 * result is positive, e.g. from 2 to 0 with a = -0.5 gives 4.
	 */
	static double time(double vInitial, double vFinal, double a) {
		return (vFinal - vInitial) / a;
	}
	
	static double vAvg(double vInitial, double vFinal) {
		return (vInitial + vFinal) / 2d;
	}

	static double vFinalFromAvg(double vAvg, double vInitial) {
		return vAvg*2d - vInitial;
	}
	
	static double timeToReachLocation(Vec3 start, Vec3 end, double velocityBpt) {
		double dist = start.distanceTo(end);
    	// Speed per tick is scaled by 20 ticks per second, so the result is in seconds, not ticks.
    	double currentSpeedBps = (velocityBpt * 20.0d);
    	return (dist / currentSpeedBps);
	}
	
	static int timeToReachLocationInTicks(Vec3 start, Vec3 end, double velocityBpt) {
		double t = timeToReachLocation(start, end, velocityBpt);
		// Rounds to the nearest tick: 0.26 s gives 5.2, so 5 ticks.
		return (int)(Math.round(t*20.0d));
	}
	
	static double timeRequiredToStop(double velocityBpt, double accelPerTick, double decelPowerMult) {
		// Braking is the forward acceleration scaled by decelPowerMult and negated, so time() from
		// velocityBpt down to 0 comes out positive and in ticks.
		double brakeAccelPerTick = -accelPerTick*decelPowerMult;
		return time(velocityBpt, 0, brakeAccelPerTick);
	}
	
	static double timeRequiredToStopInSeconds(double velocityBpt, double accelPerTick, double decelPowerMult) {
		double velocityBps = (velocityBpt * 20.0d);
		double brakeAccelPerTick = -accelPerTick*decelPowerMult;
		// Acceleration per tick squared becomes per second squared by two factors of 20, matching
		// the per-second velocity.
		double brakeAccelPerSec = brakeAccelPerTick*20.0d*20.0d;
		return time(velocityBps, 0, brakeAccelPerSec);
	}
	
	static int timeRequiredToStopInTicks(double velocityBpt, double accelPerTick, double decelPowerMult) {
		double t = timeRequiredToStopInSeconds(velocityBpt, accelPerTick, decelPowerMult);
		return (int)(Math.round(t*20.0d));
	}
	
	/**
	 * Phase durations in seconds plus their tick counts; the tick fields only match the times
	 * after computeTicks runs.
	 */
	public static class MovementInfo {
		public double forwardTime;
		public int forwardTicks;
		public double brakeTime;
		public int brakeTicks;
		public boolean wouldReachMaxSpeed;
		
		public void computeTicks() {
			this.forwardTicks = (int)Math.round(20.0d*this.forwardTime);
			this.brakeTicks = (int)Math.round(20.0d*this.brakeTime);
		}
	}
	
	// Splits the distance between accelerating and braking; if max speed would be exceeded, a cruise phase is added
    public static MovementInfo computeMovements(double targetDist, double maxSpeed, double accel, double decelPowerMult) {
    	double accelBps = accel;
    	double decelPower = decelPowerMult;
    	double decelBps = accelBps * decelPower;
    	
    	// A peak speed v covers v²/2a while accelerating and v²/2d while braking, so the
    	// accelerating share of the distance is d/(a+d). With accel 0.3 and multiplier 2, d is 0.6
    	// and the accelerating share is two thirds.
    	double acelTimePct = (decelBps / (accelBps + decelBps));
    	double decelTimePct = (accelBps / (accelBps + decelBps));
    	double accelTargetDist = targetDist * acelTimePct;
    	double decelTargetDist = targetDist * decelTimePct;

    	// For target 3 with those numbers: 2 blocks accelerating gives t1 ≈ 3.651 and vf ≈ 1.095,
    	// and 1 block braking gives t2 ≈ 1.826, that is 73 and 37 ticks.
    	double t1 = time(accelTargetDist, accelBps);
    	double t2 = time(decelTargetDist, decelBps);
    	double vf = vFinal(0, accelBps, t1);
    	
    	if (vf <= maxSpeed)
    	{
        	MovementInfo mi = new MovementInfo();
        	mi.wouldReachMaxSpeed = false;
        	mi.forwardTime = t1;
        	mi.brakeTime = t2;
        	mi.computeTicks();
        	
        	return mi;
    	}
    	else
    	{
    		LOGGER.debug("Reached max speed while accelerating");
    		
    		// Example with maxSpeed 1, accel 0.3, multiplier 2 and target 10: reaching the cap
    		// takes 3.333 s over 1.667, braking takes 1.667 s over 0.833, and the remaining 7.5 is
    		// cruised in 7.5 s.
    		double timeToReachMaxSpeed = time(0, maxSpeed, accelBps);
    		double distanceCoveredReachingMaxSpeed = dist(0, timeToReachMaxSpeed, accelBps);
    		
    		double timeToBrakeFromMaxSpeed = time(maxSpeed, 0, -decelBps);
    		double distanceCoveredBrakingFromMaxSpeed = dist(maxSpeed, timeToBrakeFromMaxSpeed, -decelBps);
    		
    		double cruiseDist = targetDist - distanceCoveredReachingMaxSpeed - distanceCoveredBrakingFromMaxSpeed;
    		double cruiseTime = cruiseDist / maxSpeed; 
    		
    		LOGGER.debug("timeToReachMaxSpeed=" + timeToReachMaxSpeed + ", timeToBrakeFromMaxSpeed=" + timeToBrakeFromMaxSpeed);
    		LOGGER.debug("distanceCoveredReachingMaxSpeed=" + distanceCoveredReachingMaxSpeed + ", distanceCoveredBrakingFromMaxSpeed=" + distanceCoveredBrakingFromMaxSpeed);
    		LOGGER.debug("cruiseDist=" + cruiseDist);
    	
        	MovementInfo mi = new MovementInfo();
        	mi.wouldReachMaxSpeed = true;
        	// Cruise is folded into the forward phase, so the example gives forwardTime 10.833 and
        	// brakeTime 1.667.
        	mi.forwardTime = timeToReachMaxSpeed + cruiseTime;
        	mi.brakeTime = timeToBrakeFromMaxSpeed;
        	mi.computeTicks();
        	
        	return mi;
    	}
    }
    
    /**
     * Motion accelerates from rest until the cap is reached and stays at maxSpeed for the rest of
     * forwardTime.
     */
    public static double travelDistanceFwd(double forwardTime, double maxSpeed, double accel) {
    	double timeToReachMaxSpeed = time(0, maxSpeed, accel);
    	if (forwardTime > timeToReachMaxSpeed) {
    		double distanceCoveredReachingMaxSpeed = dist(0, timeToReachMaxSpeed, accel);
    		double remainingTime = forwardTime - timeToReachMaxSpeed;
    		return distanceCoveredReachingMaxSpeed + (maxSpeed*remainingTime);
    	}
    	else {
    		return dist(0, forwardTime, accel);
    	}
    }
    
    /**
     * accel must be negative for braking, as main passes decel here.
     */
    public static double travelDistanceBrake(double vInitial, double brakeTime, double accel) {
    	return dist(vInitial, brakeTime, accel);
    }
    
    /**
     * Checks distances 1 to 4: plans each one, rounds the phase times to ticks, integrates
     * distance again from those ticks and keeps the largest absolute error against the target.
     */
    public static void main(String[] args) {
    	double absDiffMax = 0;
    	double maxSpeed = 4.0d;
    	double accel = 0.3f;
    	double decelMult = 2.0d;
    	double decel = -accel*decelMult;
    	int bMin = 1;
    	int bMax = 4;
    	
    	for (int i=bMin; i<=bMax; i++) {
    		double dist = (float)i*1.0f;
	    	MovementInfo mi = computeMovements(dist, maxSpeed, accel, decelMult);
	    	LOGGER.debug("Dist=" + dist + ", forward=" + mi.forwardTime + "/" + mi.forwardTicks + ", brake=" + mi.brakeTime + "/" + mi.brakeTicks);
	    	
	    	double forwardTime = ((float)mi.forwardTicks) / 20.0f;
	    	double brakeTime = ((float)mi.brakeTicks) / 20.0f;
	    	double travelDist = travelDistanceFwd(forwardTime, maxSpeed, accel);
	    	// The speed at the start of braking is capped at maxSpeed, the same cap
	    	// travelDistanceFwd applies.
	    	double vf = Math.min(maxSpeed, Kinematics.vFinal(0, accel, forwardTime));
	    	double travelDistBrake = travelDistanceBrake(vf, brakeTime, decel);
	    	double travelDistTotal = travelDist + travelDistBrake;
	    	LOGGER.debug("travelDist=" + travelDist + ", travelDistBrake=" + travelDistBrake + ", travelDistTotal=" + travelDistTotal);
	    	LOGGER.debug('\n');
	    	double absDiff = Math.abs(travelDistTotal - dist);
	    	if (absDiff > absDiffMax) {
	    		absDiffMax = absDiff;
	    	}
    	}
    	
    	LOGGER.debug("absDiffMax=" + absDiffMax);
    }
}
