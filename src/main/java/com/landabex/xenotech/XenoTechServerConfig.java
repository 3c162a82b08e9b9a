/*
 * Declares the mod's server-side settings as a tree of sections and typed values, built once from
 * the ModConfigSpec.Builder passed to the constructor. Each public final field keeps the handle
 * the builder returns, and other code reads the current setting through that handle. The
 * constructor opens a "server" section, fills four subsections named ship, misc, weapons and
 * engines, and closes them in reverse order. The order of push and pop calls therefore decides
 * which section each key lands in.
 */
package com.landabex.xenotech;

import net.neoforged.neoforge.common.ModConfigSpec;

public class XenoTechServerConfig {

	/**
	 * Integer and double settings are created with defineInRange, so the spec checks a loaded
	 * value against the bounds given in the constructor; booleans come from define and carry only
	 * a default.
	 */
	public final ModConfigSpec.ConfigValue<Integer> unloadIntoChestDistanceMultiplier;
	public final ModConfigSpec.ConfigValue<Integer> manipulatorTickPeriod;
    public final ModConfigSpec.ConfigValue<Integer> snowBlockerBlockRadius;
    public final ModConfigSpec.ConfigValue<Integer> maxBuzzsawLeafDestroySize;
    public final ModConfigSpec.BooleanValue manipulatorArmHasNoCollision;
    public final ModConfigSpec.BooleanValue drillCanMineAxeBlocks;
    public final ModConfigSpec.BooleanValue drillCanMineShovelBlocks;
    public final ModConfigSpec.BooleanValue autoKillAllEnemyProjectiles;
    public final ModConfigSpec.BooleanValue drillKillsFallingBlock;
    public final ModConfigSpec.BooleanValue killProjectilesByCollision;
    public final ModConfigSpec.BooleanValue buzzsawIgnorePersistentLeaves;
    
    /**
     * Filled inside the weapons section; like every final field here, each must be assigned
     * exactly once in the constructor or the class does not compile.
     */
    public final ModConfigSpec.BooleanValue bulletsCanHeadshot;
    public final ModConfigSpec.ConfigValue<Double> bulletDamage;
    public final ModConfigSpec.ConfigValue<Double> bulletHeadshotDamageMultiplier;
    public final ModConfigSpec.ConfigValue<Double> integratedGunDamageMultiplier;
    public final ModConfigSpec.BooleanValue bulletsCanDestroyBlocks;
    public final ModConfigSpec.ConfigValue<Double> bulletDestroyBlockSpeed;
    public final ModConfigSpec.BooleanValue bulletsCreateBulletHoles;
    public final ModConfigSpec.ConfigValue<Integer> bulletHoleUpdatePeriod;
    
    /**
     * Filled inside the engines section, the last one opened before the closing pops.
     */
    public final ModConfigSpec.ConfigValue<Double> furnaceBurnTimeMult;
    public final ModConfigSpec.ConfigValue<Integer> furnaceBurnTimeMaxSeconds;
    public final ModConfigSpec.ConfigValue<Integer> refinedOilBurnTimeMinutes;
    public final ModConfigSpec.BooleanValue disallowTakingEmptyBucketFromManipulator;
	
	/**
	 * Every push must be matched by a pop before the builder is turned into a spec; an extra or
	 * missing pop would move the remaining keys into the wrong section.
	 */
	public XenoTechServerConfig(ModConfigSpec.Builder builder) {
        
		// Top-level section; everything defined until the final pop sits under server.
		builder.push("server");
			builder.push("ship");
				// comment() sets the text written above the key in the config file, and
				// translation() sets the key for its label on the config screen; both apply only
				// to the next define call. The default 3 must lie inside the range 1 to 10.
				this.unloadIntoChestDistanceMultiplier = builder
						.comment("Unload-into-chest distance multiplier")
						.translation("config.xenotech.unloadIntoChestDistanceMultiplier")
						.defineInRange("unloadIntoChestDistanceMultiplier", 3, 1, 10);
				
				this.drillCanMineAxeBlocks = builder
						.comment("drillCanMineAxeBlocks")
						.translation("config.xenotech.drillCanMineAxeBlocks")
						.define("drillCanMineAxeBlocks", true);
				this.drillCanMineShovelBlocks = builder
						.comment("drillCanMineShovelBlocks")
						.translation("config.xenotech.drillCanMineShovelBlocks")
						.define("drillCanMineShovelBlocks", true);
				// Range is 0 to 1000000 with default 200, so 0 is an accepted value.
				this.maxBuzzsawLeafDestroySize = builder
						.comment("maxBuzzsawLeafDestroySize")
						.translation("config.xenotech.maxBuzzsawLeafDestroySize")
						.defineInRange("maxBuzzsawLeafDestroySize", 200, 0, 1000000);
				this.autoKillAllEnemyProjectiles = builder
						.comment("autoKillAllEnemyProjectiles")
						.translation("config.xenotech.autoKillAllEnemyProjectiles")
						.define("autoKillAllEnemyProjectiles", false);
				this.drillKillsFallingBlock = builder
						.comment("drillKillsFallingBlock")
						.translation("config.xenotech.drillKillsFallingBlock")
						.define("drillKillsFallingBlock", true);
				this.killProjectilesByCollision = builder
						.comment("killProjectilesByCollision")
						.translation("config.xenotech.killProjectilesByCollision")
						.define("killProjectilesByCollision", true);
				this.buzzsawIgnorePersistentLeaves = builder
						.comment("buzzsawIgnorePersistentLeaves")
						.translation("config.xenotech.buzzsawIgnorePersistentLeaves")
						.define("buzzsawIgnorePersistentLeaves", true);
			// Closes ship so the next push opens misc beside it rather than inside it.
			builder.pop();
			
			builder.push("misc");
				// The upper bound evaluates to 60*20 = 1200, so accepted values run from 5 to
				// 1200, with default 10.
				this.manipulatorTickPeriod = builder
						.comment("Manipulator Tick Period")
						.translation("config.xenotech.manipulatorTickPeriod")
						.defineInRange("manipulatorTickPeriod", 10, 5, 60*20);
				this.manipulatorArmHasNoCollision = builder
						.comment("manipulatorArmHasNoCollision")
						.translation("config.xenotech.manipulatorArmHasNoCollision")
						.define("manipulatorArmHasNoCollision", true);
				// Range starts at 1, so 0 is not accepted; the default is 500.
				this.snowBlockerBlockRadius = builder
						.comment("snowBlockerBlockRadius")
						.translation("config.xenotech.snowBlockerBlockRadius")
						.defineInRange("snowBlockerBlockRadius", 500, 1, 1000000);
				this.disallowTakingEmptyBucketFromManipulator = builder
						.comment("disallowTakingEmptyBucketFromManipulator")
						.translation("config.xenotech.disallowTakingEmptyBucketFromManipulator")
						.define("disallowTakingEmptyBucketFromManipulator", true);
			builder.pop();
	    	
	    	builder.push("weapons");
	    	this.bulletsCanHeadshot = builder
	    		.comment("Bullets can headshot")
	    		.translation("config.xenotech.bulletsCanHeadshot")
	    		.define("bulletsCanHeadshot", true);
	    	// Double setting: default 1.50, accepted range 0 to 100.
	    	this.bulletDamage = builder
	    		.comment("bulletDamage")
	    		.translation("config.xenotech.bulletDamage")
	    		.defineInRange("bulletDamage", 1.50D, 0D, 100D);
	    	// Its lower bound is 1D, while the other double settings here start at 0D.
	    	this.bulletHeadshotDamageMultiplier = builder
		    		.comment("bulletHeadshotDamageMultiplier")
		    		.translation("config.xenotech.bulletHeadshotDamageMultiplier")
		    		.defineInRange("bulletHeadshotDamageMultiplier", 1.2D, 1D, 10D);
	    	this.integratedGunDamageMultiplier = builder
		    		.comment("integratedGunDamageMultiplier")
		    		.translation("config.xenotech.integratedGunDamageMultiplier")
		    		.defineInRange("integratedGunDamageMultiplier", 0.6D, 0D, 10D);
	    	this.bulletsCanDestroyBlocks = builder
		    		.comment("Bullets can destroy blocks")
		    		.translation("config.xenotech.bulletsCanDestroyBlocks")
		    		.define("bulletsCanDestroyBlocks", true);
	    	this.bulletDestroyBlockSpeed = builder
		    		.comment("bulletDestroyBlockSpeed")
		    		.translation("config.xenotech.bulletDestroyBlockSpeed")
		    		.defineInRange("bulletDestroyBlockSpeed", 0.3D, 0D, 10D);
	    	this.bulletsCreateBulletHoles = builder
		    		.comment("Bullets create bullet holes")
		    		.translation("config.xenotech.bulletsCreateBulletHoles")
		    		.define("bulletsCreateBulletHoles", true);
	    	// Accepted values run from 1 to 40, with default 3; 0 is outside the range.
	    	this.bulletHoleUpdatePeriod = builder
					.comment("Bullet Hole Update Period")
					.translation("config.xenotech.bulletHoleUpdatePeriod")
					.defineInRange("bulletHoleUpdatePeriod", 3, 1, 40);
	    	builder.pop();
	    	
	    	builder.push("engines");
	    	this.furnaceBurnTimeMult = builder
		    		.comment("furnaceBurnTimeMult")
		    		.translation("config.xenotech.furnaceBurnTimeMult")
		    		.defineInRange("furnaceBurnTimeMult", 1.0D, 0D, 10D);
	    	// Both engine integer settings accept 0 up to 999999.
	    	this.furnaceBurnTimeMaxSeconds = builder
					.comment("furnaceBurnTimeMaxSeconds")
					.translation("config.xenotech.furnaceBurnTimeMaxSeconds")
					.defineInRange("furnaceBurnTimeMaxSeconds", 800, 0, 999999);
	    	this.refinedOilBurnTimeMinutes = builder
					.comment("refinedOilBurnTimeMinutes")
					.translation("config.xenotech.refinedOilBurnTimeMinutes")
					.defineInRange("refinedOilBurnTimeMinutes", 10, 0, 999999);
	    	// Closes engines; the next pop closes the server section opened at the start.
	    	builder.pop();
    	builder.pop();
	}
	
}
