/*
 * Declares the mod's common settings as typed handles and registers each one on a NeoForge
 * ModConfigSpec builder that is passed into the constructor, with a comment, a translation key, a
 * default and, for numbers, an allowed range. The constructor nests sections with push and pop, so
 * every key sits under a dotted path such as common.ship.maxShipBlockCount or
 * common.ship_building.mover_vertical_power.verticalJetThrusterTopSpeedBps. Every field is final
 * and is assigned exactly once, so an instance only exists after the builder has run through this
 * constructor. The handles return loaded values only after the built spec has been registered and
 * its file has been read; other code then reads each setting through get().
 */
package com.landabex.xenotech;

import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.ModConfigSpec.ConfigValue;

/**
 * Holds no logic beyond the constructor, and each field is a handle into the spec the builder
 * produces rather than a plain value. Reading a handle through get() returns the value currently
 * held by the spec, so code that reads it at the moment of use sees a reloaded file without
 * needing a new instance of this class.
 */
public class XenoTechCommonConfig {
	
	/**
	 * The toggles from here through enableFlagshipPropeller all live in the common.crafting
	 * section. Each one defaults to true, so a freshly generated file has every one enabled. Each
	 * is a plain boolean with no range, and the value written in the file is the only way to
	 * change it.
	 */
	public final ModConfigSpec.BooleanValue enablePropeller;
	
	public final ModConfigSpec.BooleanValue enableHeavyDutyPropeller;
	
	public final ModConfigSpec.BooleanValue enableTractorWheel;
	
	public final ModConfigSpec.BooleanValue enableSportTire;
	
	public final ModConfigSpec.BooleanValue enableJetThruster;
	
	/**
	 * The three rudder toggles are separate keys with separate handles, so turning one off leaves
	 * the other two untouched.
	 */
	public final ModConfigSpec.BooleanValue enableAirRudder;
	public final ModConfigSpec.BooleanValue enableBoatRudder;
	public final ModConfigSpec.BooleanValue enableSubmarineRudder;
	
	public final ModConfigSpec.BooleanValue enableSteamEngine;
	
	public final ModConfigSpec.BooleanValue enableCombustionEngine;
	
	public final ModConfigSpec.BooleanValue enableSiftingNet;
	
	public final ModConfigSpec.BooleanValue enableStasisGun;
	
	public final ModConfigSpec.BooleanValue enableHelicopterRotor;
	
	public final ModConfigSpec.BooleanValue enableBalloonBlock;
	
	public final ModConfigSpec.BooleanValue enableBoatSail;
	
	public final ModConfigSpec.BooleanValue enableTeleportationTransponder;
	
	public final ModConfigSpec.BooleanValue enablePlatinumBow;
	
	public final ModConfigSpec.BooleanValue enableFluidShippingTank;
	
	public final ModConfigSpec.BooleanValue enableManipulator;
	
	/**
	 * The two table toggles are independent keys; nothing in this class makes one depend on the
	 * other.
	 */
	public final ModConfigSpec.BooleanValue enableAutoCraftingTable;
	public final ModConfigSpec.BooleanValue enableBlueprintingTable;
	
	/**
	 * The gate fields are declared here in the order Xor, Or, And, Not, but the constructor
	 * defines them in the order And, Not, Or, Xor. Field order has no effect on the spec; only the
	 * define calls decide which keys exist.
	 */
	public final ModConfigSpec.BooleanValue enableVerticalRedstoneConduit;
	public final ModConfigSpec.BooleanValue enableXorGate;
	public final ModConfigSpec.BooleanValue enableOrGate;
	public final ModConfigSpec.BooleanValue enableAndGate;
	public final ModConfigSpec.BooleanValue enableNotGate;
	
	public final ModConfigSpec.BooleanValue enableFlagshipHelicopterRotor;	
	
	public final ModConfigSpec.BooleanValue enableFlagshipPropeller;
	
	/**
	 * A double in common.ship that accepts -0.5 to 1.5 and defaults to 0.4. It is the only setting
	 * in the class whose range allows a negative value.
	 */
	public final ConfigValue<Double> pilotingWindshieldDistance;
	
	/**
	 * An integer from 5 to 1,000,000 that defaults to 2000. Its type is ConfigValue<Integer>
	 * because the constructor passes int literals to defineInRange.
	 */
	public final ConfigValue<Integer> maxShipBlockCount;
	/**
	 * weightConversionRatio has the widest double range in the ship section, 0.01 to 1,000,000,
	 * with a default of 35. The four fields after it are capped at 10 instead.
	 */
	public final ConfigValue<Double> weightConversionRatio;
	public final ConfigValue<Double> moverDiminishingReturns;
	public final ConfigValue<Double> blockWeightExponent;
	/**
	 * The wood and chain multipliers share the range 0.01 to 10. Their defaults are 0.6 for wood
	 * and 0.05 for chain, so the chain default sits just five times above the lower bound.
	 */
	public final ConfigValue<Double> woodWeightMultiplier;
	public final ConfigValue<Double> chainWeightMultiplier;
	/**
	 * The only boolean in the ship section. It is defined with define rather than defineInRange,
	 * so the file accepts only true or false, and it defaults to true.
	 */
	public final ModConfigSpec.BooleanValue useComplexCollision;
	/**
	 * A tick period limited to 1 through 10 with a default of 2. Zero and negative periods fall
	 * outside the range.
	 */
	public final ConfigValue<Integer> checkForNewEntitiesTickPeriod;
	
	/**
	 * The two plane ascent scales share the range 0.01 to 10, with defaults of 1.8 for
	 * acceleration and 0.4 for speed.
	 */
	public final ConfigValue<Double> planeAscentAccelScaleFactor;
	public final ConfigValue<Double> planeAscentSpeedScaleFactor;
	
	/**
	 * This uses the same 5 to 1,000,000 range as maxShipBlockCount but defaults to 1000, half that
	 * setting's default of 2000. The spec does not tie the two values together, so a file may set
	 * this threshold above the block count limit.
	 */
	public final ConfigValue<Integer> largeShipMoverThreshold;
	
	/**
	 * These handles come in pairs, a TopSpeedBps and a TimeToTopSpeed for each mover, all stored
	 * in common.ship_building.mover_horizontal_top_speed. Every one is bounded 0.01 to 1000. There
	 * are ten movers here: tractor wheel, sport tire, boat sail, balloon, propeller, heavy-duty
	 * propeller, jet thruster, helicopter rotor, flagship helicopter rotor and flagship propeller.
	 */
	public final ConfigValue<Double> tractorWheelTopSpeedBps;
	public final ConfigValue<Double> tractorWheelTimeToTopSpeed;
	public final ConfigValue<Double> sportTireTopSpeedBps;
	public final ConfigValue<Double> sportTireTimeToTopSpeed;
	public final ConfigValue<Double> boatSailTopSpeedBps;
	public final ConfigValue<Double> boatSailTimeToTopSpeed;
	public final ConfigValue<Double> balloonTopSpeedBps;
	public final ConfigValue<Double> balloonTimeToTopSpeed;
	public final ConfigValue<Double> propellerTopSpeedBps;
	public final ConfigValue<Double> propellerTimeToTopSpeed;
	public final ConfigValue<Double> heavyDutyPropellerTopSpeedBps;
	public final ConfigValue<Double> heavyDutyPropellerTimeToTopSpeed;
	public final ConfigValue<Double> jetThrusterTopSpeedBps;
	public final ConfigValue<Double> jetThrusterTimeToTopSpeed;
	public final ConfigValue<Double> helicopterRotorTopSpeedBps;
	public final ConfigValue<Double> helicopterRotorTimeToTopSpeed;
	public final ConfigValue<Double> flagshipHelicopterRotorTopSpeedBps;
	public final ConfigValue<Double> flagshipHelicopterRotorTimeToTopSpeed;
	public final ConfigValue<Double> flagshipPropellerTopSpeedBps;
	public final ConfigValue<Double> flagshipPropellerTimeToTopSpeed;
	
	/**
	 * The vertical counterparts cover seven movers, the horizontal list without the tractor wheel,
	 * sport tire and boat sail. They use the same 0.01 to 1000 bounds and live in
	 * mover_vertical_top_speed.
	 */
	public final ConfigValue<Double> verticalBalloonTopSpeedBps;
	public final ConfigValue<Double> verticalBalloonTimeToTopSpeed;
	public final ConfigValue<Double> verticalPropellerTopSpeedBps;
	public final ConfigValue<Double> verticalPropellerTimeToTopSpeed;
	public final ConfigValue<Double> verticalHeavyDutyPropellerTopSpeedBps;
	public final ConfigValue<Double> verticalHeavyDutyPropellerTimeToTopSpeed;
	public final ConfigValue<Double> verticalJetThrusterTopSpeedBps;
	public final ConfigValue<Double> verticalJetThrusterTimeToTopSpeed;
	public final ConfigValue<Double> verticalHelicopterRotorTopSpeedBps;
	public final ConfigValue<Double> verticalHelicopterRotorTimeToTopSpeed;
	public final ConfigValue<Double> verticalFlagshipHelicopterRotorTopSpeedBps;
	public final ConfigValue<Double> verticalFlagshipHelicopterRotorTimeToTopSpeed;
	public final ConfigValue<Double> verticalFlagshipPropellerTopSpeedBps;
	public final ConfigValue<Double> verticalFlagshipPropellerTimeToTopSpeed;
	
	/**
	 * The Per1000lb pairs mirror the ten horizontal movers and sit in mover_horizontal_power.
	 * Their upper bound is 95000, not the 1000 used by the speed sections.
	 */
	public final ConfigValue<Double> tractorWheelTopSpeedBpsPer1000lb;
	public final ConfigValue<Double> tractorWheelTimeToTopSpeedPer1000lb;
	public final ConfigValue<Double> sportTireTopSpeedBpsPer1000lb;
	public final ConfigValue<Double> sportTireTimeToTopSpeedPer1000lb;
	public final ConfigValue<Double> boatSailTopSpeedBpsPer1000lb;
	public final ConfigValue<Double> boatSailTimeToTopSpeedPer1000lb;
	public final ConfigValue<Double> balloonTopSpeedBpsPer1000lb;
	public final ConfigValue<Double> balloonTimeToTopSpeedPer1000lb;
	public final ConfigValue<Double> propellerTopSpeedBpsPer1000lb;
	public final ConfigValue<Double> propellerTimeToTopSpeedPer1000lb;
	public final ConfigValue<Double> heavyDutyPropellerTopSpeedBpsPer1000lb;
	public final ConfigValue<Double> heavyDutyPropellerTimeToTopSpeedPer1000lb;
	public final ConfigValue<Double> jetThrusterTopSpeedBpsPer1000lb;
	public final ConfigValue<Double> jetThrusterTimeToTopSpeedPer1000lb;
	public final ConfigValue<Double> helicopterRotorTopSpeedBpsPer1000lb;
	public final ConfigValue<Double> helicopterRotorTimeToTopSpeedPer1000lb;
	public final ConfigValue<Double> flagshipHelicopterRotorTopSpeedBpsPer1000lb;
	public final ConfigValue<Double> flagshipHelicopterRotorTimeToTopSpeedPer1000lb;
	public final ConfigValue<Double> flagshipPropellerTopSpeedBpsPer1000lb;
	public final ConfigValue<Double> flagshipPropellerTimeToTopSpeedPer1000lb;
	
	/**
	 * The vertical Per1000lb pairs mirror the seven vertical movers and sit in
	 * mover_vertical_power, with the same 0.01 to 95000 bounds.
	 */
	public final ConfigValue<Double> verticalBalloonTopSpeedBpsPer1000lb;
	public final ConfigValue<Double> verticalBalloonTimeToTopSpeedPer1000lb;
	public final ConfigValue<Double> verticalPropellerTopSpeedBpsPer1000lb;
	public final ConfigValue<Double> verticalPropellerTimeToTopSpeedPer1000lb;
	public final ConfigValue<Double> verticalHeavyDutyPropellerTopSpeedBpsPer1000lb;
	public final ConfigValue<Double> verticalHeavyDutyPropellerTimeToTopSpeedPer1000lb;
	public final ConfigValue<Double> verticalJetThrusterTopSpeedBpsPer1000lb;
	public final ConfigValue<Double> verticalJetThrusterTimeToTopSpeedPer1000lb;
	public final ConfigValue<Double> verticalHelicopterRotorTopSpeedBpsPer1000lb;
	public final ConfigValue<Double> verticalHelicopterRotorTimeToTopSpeedPer1000lb;
	public final ConfigValue<Double> verticalFlagshipHelicopterRotorTopSpeedBpsPer1000lb;
	public final ConfigValue<Double> verticalFlagshipHelicopterRotorTimeToTopSpeedPer1000lb;
	public final ConfigValue<Double> verticalFlagshipPropellerTopSpeedBpsPer1000lb;
	public final ConfigValue<Double> verticalFlagshipPropellerTimeToTopSpeedPer1000lb;
	
	/**
	 * The two submarine modifiers both default to 0.7 and accept 0.01 to 1000. They are stored
	 * under common.ship_building.submarine_modifiers.
	 */
	public final ConfigValue<Double> submarineTopSpeedModifier;
	public final ConfigValue<Double> submarineAccelerationModifier;
	
    /**
     * Every push in this constructor is matched by a pop. It opens common, then opens and closes
     * crafting, ship and ship_building in turn, with the mover and submarine sections nested
     * inside ship_building. The final two pops close ship_building and then common, which returns
     * the builder to the level it was at on entry. Each final field must be assigned here exactly
     * once, so adding a field without a define call is a compile error.
     */
    public XenoTechCommonConfig(ModConfigSpec.Builder builder) {
    	// Opens the outer common section that wraps everything else, so every key path below
    	// begins with common.
    	builder.push("common");
    	
    	// The boolean toggles below land in common.crafting.
    	builder.push("crafting");
        // Each chain sets the comment written above the key in the file, then the translation key
        // a config screen uses for its label, which follows the pattern config.xenotech.<key>. It
        // then registers the boolean with its default and returns the handle. Renaming the key
        // passed to define means a value saved under the old name is no longer read, and the new
        // key starts at its default.
        this.enablePropeller = builder.comment("enablePropeller").translation("config.xenotech.enablePropeller").define("enablePropeller", true);
        this.enableHeavyDutyPropeller = builder.comment("enableHeavyDutyPropeller").translation("config.xenotech.enableHeavyDutyPropeller").define("enableHeavyDutyPropeller", true);
        this.enableTractorWheel = builder.comment("enableTractorWheel").translation("config.xenotech.enableTractorWheel").define("enableTractorWheel", true);
        this.enableSportTire = builder.comment("enableSportTire").translation("config.xenotech.enableSportTire").define("enableSportTire", true);
        this.enableJetThruster = builder.comment("enableJetThruster").translation("config.xenotech.enableJetThruster").define("enableJetThruster", true);
        this.enableAirRudder = builder.comment("enableAirRudder").translation("config.xenotech.enableAirRudder").define("enableAirRudder", true);
        this.enableBoatRudder = builder.comment("enableBoatRudder").translation("config.xenotech.enableBoatRudder").define("enableBoatRudder", true);
        this.enableSubmarineRudder = builder.comment("enableSubmarineRudder").translation("config.xenotech.enableSubmarineRudder").define("enableSubmarineRudder", true);
        this.enableSteamEngine = builder.comment("enableSteamEngine").translation("config.xenotech.enableSteamEngine").define("enableSteamEngine", true);
        this.enableCombustionEngine = builder.comment("enableCombustionEngine").translation("config.xenotech.enableCombustionEngine").define("enableCombustionEngine", true);
        this.enableSiftingNet = builder.comment("enableSiftingNet").translation("config.xenotech.enableSiftingNet").define("enableSiftingNet", true);
        this.enableStasisGun = builder.comment("enableStasisGun").translation("config.xenotech.enableStasisGun").define("enableStasisGun", true);
        this.enableHelicopterRotor = builder.comment("enableHelicopterRotor").translation("config.xenotech.enableHelicopterRotor").define("enableHelicopterRotor", true);
        this.enableBalloonBlock = builder.comment("enableBalloonBlock").translation("config.xenotech.enableBalloonBlock").define("enableBalloonBlock", true);
        this.enableBoatSail = builder.comment("enableBoatSail").translation("config.xenotech.enableBoatSail").define("enableBoatSail", true);
        this.enableTeleportationTransponder = builder.comment("enableTeleportationTransponder").translation("config.xenotech.enableTeleportationTransponder").define("enableTeleportationTransponder", true);
        this.enablePlatinumBow = builder.comment("enablePlatinumBow").translation("config.xenotech.enablePlatinumBow").define("enablePlatinumBow", true);
        this.enableFluidShippingTank = builder.comment("enableFluidShippingTank").translation("config.xenotech.enableFluidShippingTank").define("enableFluidShippingTank", true);
        this.enableManipulator = builder.comment("enableManipulator").translation("config.xenotech.enableManipulator").define("enableManipulator", true);
        this.enableAutoCraftingTable = builder.comment("enableAutoCraftingTable").translation("config.xenotech.enableAutoCraftingTable").define("enableAutoCraftingTable", true);
        this.enableBlueprintingTable = builder.comment("enableBlueprintingTable").translation("config.xenotech.enableBlueprintingTable").define("enableBlueprintingTable", true);
        this.enableVerticalRedstoneConduit = builder.comment("enableVerticalRedstoneConduit").translation("config.xenotech.enableVerticalRedstoneConduit").define("enableVerticalRedstoneConduit", true);
        // The gates are defined here in the order And, Not, Or, Xor, which differs from the order
        // the fields are declared in.
        this.enableAndGate = builder.comment("enableAndGate").translation("config.xenotech.enableAndGate").define("enableAndGate", true);
        this.enableNotGate = builder.comment("enableNotGate").translation("config.xenotech.enableNotGate").define("enableNotGate", true);
        this.enableOrGate = builder.comment("enableOrGate").translation("config.xenotech.enableOrGate").define("enableOrGate", true);
        this.enableXorGate = builder.comment("enableXorGate").translation("config.xenotech.enableXorGate").define("enableXorGate", true);
        this.enableFlagshipHelicopterRotor = builder.comment("enableFlagshipHelicopterRotor").translation("config.xenotech.enableFlagshipHelicopterRotor").define("enableFlagshipHelicopterRotor", true);
        this.enableFlagshipPropeller = builder.comment("enableFlagshipPropeller").translation("config.xenotech.enableFlagshipPropeller").define("enableFlagshipPropeller", true);
        // Closes crafting so that the next push opens common.ship and not common.crafting.ship.
        builder.pop();
    	
    	// The ship settings below carry readable comments rather than repeating the key name, and
    	// each number is given a range.
    	builder.push("ship");

    	// A call to defineInRange with double defaults and bounds returns a DoubleValue, which
    	// fits the ConfigValue<Double> field. The spec treats a value in the file outside -0.5 to
    	// 1.5 as invalid and corrects it.
    	this.pilotingWindshieldDistance = builder.comment("Distance from windshield when piloting")
        		.translation("config.xenotech.pilotingWindshieldDistance")
        		.defineInRange("pilotingWindshieldDistance", 0.4, -0.5, 1.5);
    	// Because the default and both bounds are int literals, this returns an IntValue that
    	// matches ConfigValue<Integer>. Passing double literals here would not compile against
    	// that field type.
    	this.maxShipBlockCount = builder.comment("Max ship block count")
    			.translation("config.xenotech.maxShipBlockCount")
    			.defineInRange("maxShipBlockCount", 2000, 5, 1000000);
    	// The d suffix makes all three arguments doubles. A file value of 0 is rejected because
    	// the lower bound is 0.01.
    	this.weightConversionRatio = builder.comment("Weight multiplier for ship block-weight")
    			.translation("config.xenotech.weightConversionRatio")
    			.defineInRange("weightConversionRatio", 35.0d, 0.01d, 1000000.0d);
    	// The default is 0.98, and the range runs up to 10, so a file may set this factor above 1.
    	this.moverDiminishingReturns = builder.comment("Mover diminishing-returns factor")
    			.translation("config.xenotech.moverDiminishingReturns")
    			.defineInRange("moverDiminishingReturns", 0.98d, 0.01d, 10.0d);
    	// Defaults to 1.15, inside the range of 0.01 to 10.
    	this.blockWeightExponent = builder.comment("Block-weight exponential factor")
    			.translation("config.xenotech.blockWeightExponent")
    			.defineInRange("blockWeightExponent", 1.15d, 0.01d, 10.0d);
    	this.woodWeightMultiplier = builder.comment("Wooden-block weight multiplier")
    			.translation("config.xenotech.woodWeightMultiplier")
    			.defineInRange("woodWeightMultiplier", 0.6d, 0.01d, 10.0d);
    	this.chainWeightMultiplier = builder.comment("Chain block weight multiplier")
    			.translation("config.xenotech.chainWeightMultiplier")
    			.defineInRange("chainWeightMultiplier", 0.05d, 0.01d, 10.0d);
    	this.useComplexCollision = builder.comment("useComplexCollision?")
    			.translation("config.xenotech.useComplexCollision")
    			.define("useComplexCollision", true);
    	// Uses int literals, so this is an IntValue. The default of 2 sits inside the range of 1
    	// to 10.
    	this.checkForNewEntitiesTickPeriod = builder.comment("Period (in ticks) to check for carried entities on ships")
    			.translation("config.xenotech.checkForNewEntitiesTickPeriod")
    			.defineInRange("checkForNewEntitiesTickPeriod", 2, 1, 10);
    	
    	this.planeAscentAccelScaleFactor = builder.comment("Plane ascent acceleration scale")
    			.translation("config.xenotech.planeAscentAccelScaleFactor")
    			.defineInRange("planeAscentAccelScaleFactor", 1.8d, 0.01d, 10.0d);
    	this.planeAscentSpeedScaleFactor = builder.comment("Plane ascent speed scale")
    			.translation("config.xenotech.planeAscentSpeedScaleFactor")
    			.defineInRange("planeAscentSpeedScaleFactor", 0.4d, 0.01d, 10.0d);
    	// Int literals again. The default of 1000 lies inside the range of 5 to 1,000,000.
    	this.largeShipMoverThreshold = builder.comment("Large ship mover threshold")
    			.translation("config.xenotech.largeShipMoverThreshold")
    			.defineInRange("largeShipMoverThreshold", 1000, 5, 1000000);
    	
    	// Closes ship. From this point back at the common level, the builder opens ship_building
    	// as a sibling of crafting and ship.
    	builder.pop();
    	
    	
    	// ship_building stays open until the second-to-last pop, so the mover and submarine
    	// sections below all nest inside it.
    	builder.push("ship_building");
    	
    	builder.push("turning");
    	
    	builder.pop();
    	
    	// Opens mover_horizontal_top_speed. For each mover, the top speed and time-to-top-speed
    	// keys are defined back to back.
    	builder.push("mover_horizontal_top_speed");
    	// Each speed line uses the same chain as the crafting toggles, but calls defineInRange
    	// with 0.01 to 1000 as the bounds. For example, the tractor wheel defaults to a top speed
    	// of 5.0 and a time of 2.0, and both defaults lie inside those bounds.
    	this.tractorWheelTopSpeedBps = builder.comment("tractorWheelTopSpeedBps").translation("config.xenotech.tractorWheelTopSpeedBps").defineInRange("tractorWheelTopSpeedBps", 5.0d, 0.01d, 1000.0d);
    	this.tractorWheelTimeToTopSpeed = builder.comment("tractorWheelTimeToTopSpeed").translation("config.xenotech.tractorWheelTimeToTopSpeed").defineInRange("tractorWheelTimeToTopSpeed", 2.0d, 0.01d, 1000.0d);
    	this.sportTireTopSpeedBps = builder.comment("sportTireTopSpeedBps").translation("config.xenotech.sportTireTopSpeedBps").defineInRange("sportTireTopSpeedBps", 15.0d, 0.01d, 1000.0d);
    	this.sportTireTimeToTopSpeed = builder.comment("sportTireTimeToTopSpeed").translation("config.xenotech.sportTireTimeToTopSpeed").defineInRange("sportTireTimeToTopSpeed", 3.5d, 0.01d, 1000.0d);
    	this.boatSailTopSpeedBps = builder.comment("boatSailTopSpeedBps").translation("config.xenotech.boatSailTopSpeedBps").defineInRange("boatSailTopSpeedBps", 10.0d, 0.01d, 1000.0d);
    	this.boatSailTimeToTopSpeed = builder.comment("boatSailTimeToTopSpeed").translation("config.xenotech.boatSailTimeToTopSpeed").defineInRange("boatSailTimeToTopSpeed", 9.0d, 0.01d, 1000.0d);
    	this.balloonTopSpeedBps = builder.comment("balloonTopSpeedBps").translation("config.xenotech.balloonTopSpeedBps").defineInRange("balloonTopSpeedBps", 4.0d, 0.01d, 1000.0d);
    	this.balloonTimeToTopSpeed = builder.comment("balloonTimeToTopSpeed").translation("config.xenotech.balloonTimeToTopSpeed").defineInRange("balloonTimeToTopSpeed", 8.0d, 0.01d, 1000.0d);
    	this.propellerTopSpeedBps = builder.comment("propellerTopSpeedBps").translation("config.xenotech.propellerTopSpeedBps").defineInRange("propellerTopSpeedBps", 18.0d, 0.01d, 1000.0d);
    	this.propellerTimeToTopSpeed = builder.comment("propellerTimeToTopSpeed").translation("config.xenotech.propellerTimeToTopSpeed").defineInRange("propellerTimeToTopSpeed", 11.5d, 0.01d, 1000.0d);
    	this.heavyDutyPropellerTopSpeedBps = builder.comment("heavyDutyPropellerTopSpeedBps").translation("config.xenotech.heavyDutyPropellerTopSpeedBps").defineInRange("heavyDutyPropellerTopSpeedBps", 19.0d, 0.01d, 1000.0d);
    	this.heavyDutyPropellerTimeToTopSpeed = builder.comment("heavyDutyPropellerTimeToTopSpeed").translation("config.xenotech.heavyDutyPropellerTimeToTopSpeed").defineInRange("heavyDutyPropellerTimeToTopSpeed", 11.5d, 0.01d, 1000.0d);
    	this.jetThrusterTopSpeedBps = builder.comment("jetThrusterTopSpeedBps").translation("config.xenotech.jetThrusterTopSpeedBps").defineInRange("jetThrusterTopSpeedBps", 40.0d, 0.01d, 1000.0d);
    	this.jetThrusterTimeToTopSpeed = builder.comment("jetThrusterTimeToTopSpeed").translation("config.xenotech.jetThrusterTimeToTopSpeed").defineInRange("jetThrusterTimeToTopSpeed", 9.5d, 0.01d, 1000.0d);
    	this.helicopterRotorTopSpeedBps = builder.comment("helicopterRotorTopSpeedBps").translation("config.xenotech.helicopterRotorTopSpeedBps").defineInRange("helicopterRotorTopSpeedBps", 17.0d, 0.01d, 1000.0d);
    	this.helicopterRotorTimeToTopSpeed = builder.comment("helicopterRotorTimeToTopSpeed").translation("config.xenotech.helicopterRotorTimeToTopSpeed").defineInRange("helicopterRotorTimeToTopSpeed", 8.0d, 0.01d, 1000.0d);
    	// The flagship rotor and propeller defaults, 24 and 25 for top speed and 14 for time, are
    	// the largest top speeds here after the jet thruster's 40 and the longest times in this
    	// section.
    	this.flagshipHelicopterRotorTopSpeedBps = builder.comment("flagshipHelicopterRotorTopSpeedBps").translation("config.xenotech.flagshipHelicopterRotorTopSpeedBps").defineInRange("flagshipHelicopterRotorTopSpeedBps", 24.0d, 0.01d, 1000.0d);
    	this.flagshipHelicopterRotorTimeToTopSpeed = builder.comment("flagshipHelicopterRotorTimeToTopSpeed").translation("config.xenotech.flagshipHelicopterRotorTimeToTopSpeed").defineInRange("flagshipHelicopterRotorTimeToTopSpeed", 14.0d, 0.01d, 1000.0d);
    	this.flagshipPropellerTopSpeedBps = builder.comment("flagshipPropellerTopSpeedBps").translation("config.xenotech.flagshipPropellerTopSpeedBps").defineInRange("flagshipPropellerTopSpeedBps", 25.0d, 0.01d, 1000.0d);
    	this.flagshipPropellerTimeToTopSpeed = builder.comment("flagshipPropellerTimeToTopSpeed").translation("config.xenotech.flagshipPropellerTimeToTopSpeed").defineInRange("flagshipPropellerTimeToTopSpeed", 14.0d, 0.01d, 1000.0d);
    	// Closes the horizontal speed section so that the vertical section opens as its sibling
    	// under ship_building.
    	builder.pop();
    	
    	// The vertical speed keys use the same 0.01 to 1000 bounds. Their defaults are lower than
    	// the matching horizontal ones; for example, the jet thruster's vertical top speed is 14
    	// against 40 horizontally.
    	builder.push("mover_vertical_top_speed");
    	this.verticalBalloonTopSpeedBps = builder.comment("verticalBalloonTopSpeedBps").translation("config.xenotech.verticalBalloonTopSpeedBps").defineInRange("verticalBalloonTopSpeedBps", 2.0d, 0.01d, 1000.0d);
    	this.verticalBalloonTimeToTopSpeed = builder.comment("verticalBalloonTimeToTopSpeed").translation("config.xenotech.verticalBalloonTimeToTopSpeed").defineInRange("verticalBalloonTimeToTopSpeed", 3.2d, 0.01d, 1000.0d);
    	this.verticalPropellerTopSpeedBps = builder.comment("verticalPropellerTopSpeedBps").translation("config.xenotech.verticalPropellerTopSpeedBps").defineInRange("verticalPropellerTopSpeedBps", 7.0d, 0.01d, 1000.0d);
    	this.verticalPropellerTimeToTopSpeed = builder.comment("verticalPropellerTimeToTopSpeed").translation("config.xenotech.verticalPropellerTimeToTopSpeed").defineInRange("verticalPropellerTimeToTopSpeed", 3.0d, 0.01d, 1000.0d);
    	this.verticalHeavyDutyPropellerTopSpeedBps = builder.comment("verticalHeavyDutyPropellerTopSpeedBps").translation("config.xenotech.verticalHeavyDutyPropellerTopSpeedBps").defineInRange("verticalHeavyDutyPropellerTopSpeedBps", 7.0d, 0.01d, 1000.0d);
    	this.verticalHeavyDutyPropellerTimeToTopSpeed = builder.comment("verticalHeavyDutyPropellerTimeToTopSpeed").translation("config.xenotech.verticalHeavyDutyPropellerTimeToTopSpeed").defineInRange("verticalHeavyDutyPropellerTimeToTopSpeed", 3.0d, 0.01d, 1000.0d);
    	this.verticalJetThrusterTopSpeedBps = builder.comment("verticalJetThrusterTopSpeedBps").translation("config.xenotech.verticalJetThrusterTopSpeedBps").defineInRange("verticalJetThrusterTopSpeedBps", 14.0d, 0.01d, 1000.0d);
    	// At 1.9, the jet thruster's vertical time to top speed is the shortest time default
    	// anywhere in the two speed sections.
    	this.verticalJetThrusterTimeToTopSpeed = builder.comment("verticalJetThrusterTimeToTopSpeed").translation("config.xenotech.verticalJetThrusterTimeToTopSpeed").defineInRange("verticalJetThrusterTimeToTopSpeed", 1.9d, 0.01d, 1000.0d);
    	this.verticalHelicopterRotorTopSpeedBps = builder.comment("verticalHelicopterRotorTopSpeedBps").translation("config.xenotech.verticalHelicopterRotorTopSpeedBps").defineInRange("verticalHelicopterRotorTopSpeedBps", 7.0d, 0.01d, 1000.0d);
    	this.verticalHelicopterRotorTimeToTopSpeed = builder.comment("verticalHelicopterRotorTimeToTopSpeed").translation("config.xenotech.verticalHelicopterRotorTimeToTopSpeed").defineInRange("verticalHelicopterRotorTimeToTopSpeed", 3.0d, 0.01d, 1000.0d);
    	this.verticalFlagshipHelicopterRotorTopSpeedBps = builder.comment("verticalFlagshipHelicopterRotorTopSpeedBps").translation("config.xenotech.verticalFlagshipHelicopterRotorTopSpeedBps").defineInRange("verticalFlagshipHelicopterRotorTopSpeedBps", 8.5d, 0.01d, 1000.0d);
    	this.verticalFlagshipHelicopterRotorTimeToTopSpeed = builder.comment("verticalFlagshipHelicopterRotorTimeToTopSpeed").translation("config.xenotech.verticalFlagshipHelicopterRotorTimeToTopSpeed").defineInRange("verticalFlagshipHelicopterRotorTimeToTopSpeed", 5.0d, 0.01d, 1000.0d);
    	this.verticalFlagshipPropellerTopSpeedBps = builder.comment("verticalFlagshipPropellerTopSpeedBps").translation("config.xenotech.verticalFlagshipPropellerTopSpeedBps").defineInRange("verticalFlagshipPropellerTopSpeedBps", 8.5d, 0.01d, 1000.0d);
    	this.verticalFlagshipPropellerTimeToTopSpeed = builder.comment("verticalFlagshipPropellerTimeToTopSpeed").translation("config.xenotech.verticalFlagshipPropellerTimeToTopSpeed").defineInRange("verticalFlagshipPropellerTimeToTopSpeed", 5.0d, 0.01d, 1000.0d);
    	builder.pop();
    	
    	// Opens mover_horizontal_power. Its 95000 cap leaves room for the flagship defaults of
    	// 4320 and 3600, which a 1000 cap like the speed sections use would exclude.
    	builder.push("mover_horizontal_power");
    	
    	// The tractor wheel default of 38.19 sits within the range of 0.01 to 95000, as every
    	// default in this section does.
    	this.tractorWheelTopSpeedBpsPer1000lb = builder.comment("tractorWheelTopSpeedBpsPer1000lb").translation("config.xenotech.tractorWheelTopSpeedBpsPer1000lb").defineInRange("tractorWheelTopSpeedBpsPer1000lb", 38.19d, 0.01d, 95000.0d);
    	this.tractorWheelTimeToTopSpeedPer1000lb = builder.comment("tractorWheelTimeToTopSpeedPer1000lb").translation("config.xenotech.tractorWheelTimeToTopSpeedPer1000lb").defineInRange("tractorWheelTimeToTopSpeedPer1000lb", 13.0d, 0.01d, 95000.0d);
    	this.sportTireTopSpeedBpsPer1000lb = builder.comment("sportTireTopSpeedBpsPer1000lb").translation("config.xenotech.sportTireTopSpeedBpsPer1000lb").defineInRange("sportTireTopSpeedBpsPer1000lb", 20.0d, 0.01d, 95000.0d);
    	this.sportTireTimeToTopSpeedPer1000lb = builder.comment("sportTireTimeToTopSpeedPer1000lb").translation("config.xenotech.sportTireTimeToTopSpeedPer1000lb").defineInRange("sportTireTimeToTopSpeedPer1000lb", 6.0d, 0.01d, 95000.0d);
    	this.boatSailTopSpeedBpsPer1000lb = builder.comment("boatSailTopSpeedBpsPer1000lb").translation("config.xenotech.boatSailTopSpeedBpsPer1000lb").defineInRange("boatSailTopSpeedBpsPer1000lb", 3.1d, 0.01d, 95000.0d);
    	this.boatSailTimeToTopSpeedPer1000lb = builder.comment("boatSailTimeToTopSpeedPer1000lb").translation("config.xenotech.boatSailTimeToTopSpeedPer1000lb").defineInRange("boatSailTimeToTopSpeedPer1000lb", 8.0d, 0.01d, 95000.0d);
    	this.balloonTopSpeedBpsPer1000lb = builder.comment("balloonTopSpeedBpsPer1000lb").translation("config.xenotech.balloonTopSpeedBpsPer1000lb").defineInRange("balloonTopSpeedBpsPer1000lb", 3.1d, 0.01d, 95000.0d);
    	this.balloonTimeToTopSpeedPer1000lb = builder.comment("balloonTimeToTopSpeedPer1000lb").translation("config.xenotech.balloonTimeToTopSpeedPer1000lb").defineInRange("balloonTimeToTopSpeedPer1000lb", 8.0d, 0.01d, 95000.0d);
    	this.propellerTopSpeedBpsPer1000lb = builder.comment("propellerTopSpeedBpsPer1000lb").translation("config.xenotech.propellerTopSpeedBpsPer1000lb").defineInRange("propellerTopSpeedBpsPer1000lb", 28.0d, 0.01d, 95000.0d);
    	this.propellerTimeToTopSpeedPer1000lb = builder.comment("propellerTimeToTopSpeedPer1000lb").translation("config.xenotech.propellerTimeToTopSpeedPer1000lb").defineInRange("propellerTimeToTopSpeedPer1000lb", 9.0d, 0.01d, 95000.0d);
    	this.heavyDutyPropellerTopSpeedBpsPer1000lb = builder.comment("heavyDutyPropellerTopSpeedBpsPer1000lb").translation("config.xenotech.heavyDutyPropellerTopSpeedBpsPer1000lb").defineInRange("heavyDutyPropellerTopSpeedBpsPer1000lb", 90.0d, 0.01d, 95000.0d);
    	this.heavyDutyPropellerTimeToTopSpeedPer1000lb = builder.comment("heavyDutyPropellerTimeToTopSpeedPer1000lb").translation("config.xenotech.heavyDutyPropellerTimeToTopSpeedPer1000lb").defineInRange("heavyDutyPropellerTimeToTopSpeedPer1000lb", 9.0d, 0.01d, 95000.0d);
    	this.jetThrusterTopSpeedBpsPer1000lb = builder.comment("jetThrusterTopSpeedBpsPer1000lb").translation("config.xenotech.jetThrusterTopSpeedBpsPer1000lb").defineInRange("jetThrusterTopSpeedBpsPer1000lb", 190.0d, 0.01d, 95000.0d);
    	this.jetThrusterTimeToTopSpeedPer1000lb = builder.comment("jetThrusterTimeToTopSpeedPer1000lb").translation("config.xenotech.jetThrusterTimeToTopSpeedPer1000lb").defineInRange("jetThrusterTimeToTopSpeedPer1000lb", 9.0d, 0.01d, 95000.0d);
    	this.helicopterRotorTopSpeedBpsPer1000lb = builder.comment("helicopterRotorTopSpeedBpsPer1000lb").translation("config.xenotech.helicopterRotorTopSpeedBpsPer1000lb").defineInRange("helicopterRotorTopSpeedBpsPer1000lb", 80.0d, 0.01d, 95000.0d);
    	this.helicopterRotorTimeToTopSpeedPer1000lb = builder.comment("helicopterRotorTimeToTopSpeedPer1000lb").translation("config.xenotech.helicopterRotorTimeToTopSpeedPer1000lb").defineInRange("helicopterRotorTimeToTopSpeedPer1000lb", 9.0d, 0.01d, 95000.0d);
    	// The flagship helicopter rotor default of 4320 is the largest default in the class, yet
    	// still far below the 95000 cap.
    	this.flagshipHelicopterRotorTopSpeedBpsPer1000lb = builder.comment("flagshipHelicopterRotorTopSpeedBpsPer1000lb").translation("config.xenotech.flagshipHelicopterRotorTopSpeedBpsPer1000lb").defineInRange("flagshipHelicopterRotorTopSpeedBpsPer1000lb", 4320.0d, 0.01d, 95000.0d);
    	this.flagshipHelicopterRotorTimeToTopSpeedPer1000lb = builder.comment("flagshipHelicopterRotorTimeToTopSpeedPer1000lb").translation("config.xenotech.flagshipHelicopterRotorTimeToTopSpeedPer1000lb").defineInRange("flagshipHelicopterRotorTimeToTopSpeedPer1000lb", 14.0d, 0.01d, 95000.0d);
    	this.flagshipPropellerTopSpeedBpsPer1000lb = builder.comment("flagshipPropellerTopSpeedBpsPer1000lb").translation("config.xenotech.flagshipPropellerTopSpeedBpsPer1000lb").defineInRange("flagshipPropellerTopSpeedBpsPer1000lb", 3600.0d, 0.01d, 95000.0d);
    	this.flagshipPropellerTimeToTopSpeedPer1000lb = builder.comment("flagshipPropellerTimeToTopSpeedPer1000lb").translation("config.xenotech.flagshipPropellerTimeToTopSpeedPer1000lb").defineInRange("flagshipPropellerTimeToTopSpeedPer1000lb", 14.0d, 0.01d, 95000.0d);
    	
    	// Closes the horizontal power section before its vertical sibling opens.
    	builder.pop();
    	
    	// Opens mover_vertical_power, which holds the seven vertical movers with the same 0.01 to
    	// 95000 bounds.
    	builder.push("mover_vertical_power");
    	
    	this.verticalBalloonTopSpeedBpsPer1000lb = builder.comment("verticalBalloonTopSpeedBpsPer1000lb").translation("config.xenotech.verticalBalloonTopSpeedBpsPer1000lb").defineInRange("verticalBalloonTopSpeedBpsPer1000lb", 2.39d, 0.01d, 95000.0d);
    	this.verticalBalloonTimeToTopSpeedPer1000lb = builder.comment("verticalBalloonTimeToTopSpeedPer1000lb").translation("config.xenotech.verticalBalloonTimeToTopSpeedPer1000lb").defineInRange("verticalBalloonTimeToTopSpeedPer1000lb", 3.0d, 0.01d, 95000.0d);
    	this.verticalPropellerTopSpeedBpsPer1000lb = builder.comment("verticalPropellerTopSpeedBpsPer1000lb").translation("config.xenotech.verticalPropellerTopSpeedBpsPer1000lb").defineInRange("verticalPropellerTopSpeedBpsPer1000lb", 7.16d, 0.01d, 95000.0d);
    	this.verticalPropellerTimeToTopSpeedPer1000lb = builder.comment("verticalPropellerTimeToTopSpeedPer1000lb").translation("config.xenotech.verticalPropellerTimeToTopSpeedPer1000lb").defineInRange("verticalPropellerTimeToTopSpeedPer1000lb", 2.0d, 0.01d, 95000.0d);
    	this.verticalHeavyDutyPropellerTopSpeedBpsPer1000lb = builder.comment("verticalHeavyDutyPropellerTopSpeedBpsPer1000lb").translation("config.xenotech.verticalHeavyDutyPropellerTopSpeedBpsPer1000lb").defineInRange("verticalHeavyDutyPropellerTopSpeedBpsPer1000lb", 23.0d, 0.01d, 95000.0d);
    	this.verticalHeavyDutyPropellerTimeToTopSpeedPer1000lb = builder.comment("verticalHeavyDutyPropellerTimeToTopSpeedPer1000lb").translation("config.xenotech.verticalHeavyDutyPropellerTimeToTopSpeedPer1000lb").defineInRange("verticalHeavyDutyPropellerTimeToTopSpeedPer1000lb", 2.0d, 0.01d, 95000.0d);
    	this.verticalJetThrusterTopSpeedBpsPer1000lb = builder.comment("verticalJetThrusterTopSpeedBpsPer1000lb").translation("config.xenotech.verticalJetThrusterTopSpeedBpsPer1000lb").defineInRange("verticalJetThrusterTopSpeedBpsPer1000lb", 56.0d, 0.01d, 95000.0d);
    	this.verticalJetThrusterTimeToTopSpeedPer1000lb = builder.comment("verticalJetThrusterTimeToTopSpeedPer1000lb").translation("config.xenotech.verticalJetThrusterTimeToTopSpeedPer1000lb").defineInRange("verticalJetThrusterTimeToTopSpeedPer1000lb", 2.4d, 0.01d, 95000.0d);
    	this.verticalHelicopterRotorTopSpeedBpsPer1000lb = builder.comment("verticalHelicopterRotorTopSpeedBpsPer1000lb").translation("config.xenotech.verticalHelicopterRotorTopSpeedBpsPer1000lb").defineInRange("verticalHelicopterRotorTopSpeedBpsPer1000lb", 42.97d, 0.01d, 95000.0d);
    	this.verticalHelicopterRotorTimeToTopSpeedPer1000lb = builder.comment("verticalHelicopterRotorTimeToTopSpeedPer1000lb").translation("config.xenotech.verticalHelicopterRotorTimeToTopSpeedPer1000lb").defineInRange("verticalHelicopterRotorTimeToTopSpeedPer1000lb", 3.0d, 0.01d, 95000.0d);
    	// The flagship vertical defaults, 1200 here and 1020 for the propeller, are the two
    	// largest in this section.
    	this.verticalFlagshipHelicopterRotorTopSpeedBpsPer1000lb = builder.comment("verticalFlagshipHelicopterRotorTopSpeedBpsPer1000lb").translation("config.xenotech.verticalFlagshipHelicopterRotorTopSpeedBpsPer1000lb").defineInRange("verticalFlagshipHelicopterRotorTopSpeedBpsPer1000lb", 1200.0d, 0.01d, 95000.0d);
    	this.verticalFlagshipHelicopterRotorTimeToTopSpeedPer1000lb = builder.comment("verticalFlagshipHelicopterRotorTimeToTopSpeedPer1000lb").translation("config.xenotech.verticalFlagshipHelicopterRotorTimeToTopSpeedPer1000lb").defineInRange("verticalFlagshipHelicopterRotorTimeToTopSpeedPer1000lb", 5.0d, 0.01d, 95000.0d);
    	this.verticalFlagshipPropellerTopSpeedBpsPer1000lb = builder.comment("verticalFlagshipPropellerTopSpeedBpsPer1000lb").translation("config.xenotech.verticalFlagshipPropellerTopSpeedBpsPer1000lb").defineInRange("verticalFlagshipPropellerTopSpeedBpsPer1000lb", 1020.0d, 0.01d, 95000.0d);
    	this.verticalFlagshipPropellerTimeToTopSpeedPer1000lb = builder.comment("verticalFlagshipPropellerTimeToTopSpeedPer1000lb").translation("config.xenotech.verticalFlagshipPropellerTimeToTopSpeedPer1000lb").defineInRange("verticalFlagshipPropellerTimeToTopSpeedPer1000lb", 5.0d, 0.01d, 95000.0d);
    	
    	// Closes the vertical power section, leaving the builder at ship_building for the
    	// submarine section.
    	builder.pop();
    	
    	
    	
    	// Because ship_building is still open, this opens
    	// common.ship_building.submarine_modifiers.
    	builder.push("submarine_modifiers");
    	this.submarineTopSpeedModifier = builder.comment("submarineTopSpeedModifier").translation("config.xenotech.submarineTopSpeedModifier").defineInRange("submarineTopSpeedModifier", 0.7d, 0.01d, 1000.0d);
    	this.submarineAccelerationModifier = builder.comment("submarineAccelerationModifier").translation("config.xenotech.submarineAccelerationModifier").defineInRange("submarineAccelerationModifier", 0.7d, 0.01d, 1000.0d);
    	// Closes submarine_modifiers. The two pops after it then close ship_building and common,
    	// in that order.
    	builder.pop();
    	
    	// Closes ship_building. Without this pop, the final pop would leave common open.
    	builder.pop();
    	
    	// Closes common, which balances the first push, so any section pushed on the same builder
    	// afterwards starts at the level where this constructor began.
    	builder.pop();
    
    }
    
}
