/*
 * Pins each of the three config specs to exact text: every entry's dotted path, default and, when
 * it has one, range, in the order the spec defines them. The entries helper builds a fresh spec
 * from a config constructor, checks that each public field's name matches the last part of its
 * entry's path, and then renders the entries one per line. Any entry that is added, removed,
 * renamed, moved, or given a new default or bound fails the matching test, so the expected block
 * has to be edited along with the config class. Other tests lean on some of these defaults, such
 * as a positive bullet hole period and propeller crafting being enabled.
 */
package com.landabex.xenotech;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.Test;

class XenoTechConfigSpecsTest {
	// Each entry as "path = default [min, max]", in the order the spec defines them.
	private static <T> String entries(Function<ModConfigSpec.Builder, T> config) throws IllegalAccessException {
		// configure calls the constructor with the builder and returns both the config object and
		// the finished spec; a new builder is used each call so the three specs never share
		// entries.
		Pair<T, ModConfigSpec> pair = new ModConfigSpec.Builder().configure(config);
		// Every field holds the entry named after it: XenoTechConfig keys crafting flags by that name.
		for (Field field : pair.getLeft().getClass().getFields()) {
			List<String> path = ((ModConfigSpec.ConfigValue<?>) field.get(pair.getLeft())).getPath();
			// Sections may nest several levels deep, such as ship_building.mover_vertical_power,
			// but the last path element must still equal the field name.
			assertEquals(field.getName(), path.get(path.size() - 1));
		}
		// The default is printed by its toString, so doubles show a fraction (100.0) while
		// integers do not (3); booleans have no range, so nothing is appended. The suffix adds a
		// final newline to match the text blocks, which end with one.
		return pair.getRight().getValues().stream().map(value -> String.join(".", value.getPath()) + " = " + value.getDefault()
				+ (value.getRange() == null ? "" : " [" + value.getRange().getMin() + ", " + value.getRange().getMax() + "]"))
				.collect(Collectors.joining("\n", "", "\n"));
	}

	/**
	 * The client spec holds the rendering and ship sections.
	 */
	@Test
	void clientSpec() throws IllegalAccessException {
		// The text block's indentation is stripped up to the closing delimiter, so each line must
		// match the rendered entry exactly. terminalVisibleWhilePiloted defaults to false, the
		// text the client test rewrites to true; the sound volumes all allow 0 to 150.
		assertEquals("""
			client.rendering.doBatchRendering = true
			client.rendering.disableBatchRenderingDuringOutline = true
			client.rendering.showOutlineWarningMessage = false
			client.rendering.useBlockLightingForShip = true
			client.ship.terminalVisibleWhilePiloted = false
			client.ship.helicopterHoverSound = true
			client.ship.useOldHelicopterHoverSound = false
			client.ship.helicopterHoverSoundVolume = 100.0 [0.0, 150.0]
			client.ship.engineSoundVolume = 100.0 [0.0, 150.0]
			client.ship.terminalInteractiveWhilePiloted = false
			client.ship.drillSoundVolume = 100.0 [0.0, 150.0]
			client.ship.buzzsawSoundVolume = 100.0 [0.0, 150.0]
			client.ship.useImperialUnits = true
			client.ship.useGradualTurning = true
			client.ship.flagshipHelicopterRotorWidthScale = 4.5 [0.1, 100.0]
			client.ship.flagshipHelicopterRotorHeightScale = 2.5 [0.1, 100.0]
			client.ship.flagshipPropellerWidthScale = 4.3 [0.1, 100.0]
			client.ship.flagshipPropellerHeightScale = 1.7 [0.1, 100.0]
			client.ship.enableShipStepUp = true
			""", entries(XenoTechClientConfig::new));
	}

	/**
	 * The server spec holds the ship, misc, weapons and engines sections.
	 */
	@Test
	void serverSpec() throws IllegalAccessException {
		// Integer ranges print without a fraction, as in [1, 10]. bulletHoleUpdatePeriod defaults
		// to 3 in [1, 40], which keeps the load test's positive check and its raised value of 6
		// both valid.
		assertEquals("""
			server.ship.unloadIntoChestDistanceMultiplier = 3 [1, 10]
			server.ship.drillCanMineAxeBlocks = true
			server.ship.drillCanMineShovelBlocks = true
			server.ship.maxBuzzsawLeafDestroySize = 200 [0, 1000000]
			server.ship.autoKillAllEnemyProjectiles = false
			server.ship.drillKillsFallingBlock = true
			server.ship.killProjectilesByCollision = true
			server.ship.buzzsawIgnorePersistentLeaves = true
			server.misc.manipulatorTickPeriod = 10 [5, 1200]
			server.misc.manipulatorArmHasNoCollision = true
			server.misc.snowBlockerBlockRadius = 500 [1, 1000000]
			server.misc.disallowTakingEmptyBucketFromManipulator = true
			server.weapons.bulletsCanHeadshot = true
			server.weapons.bulletDamage = 1.5 [0.0, 100.0]
			server.weapons.bulletHeadshotDamageMultiplier = 1.2 [1.0, 10.0]
			server.weapons.integratedGunDamageMultiplier = 0.6 [0.0, 10.0]
			server.weapons.bulletsCanDestroyBlocks = true
			server.weapons.bulletDestroyBlockSpeed = 0.3 [0.0, 10.0]
			server.weapons.bulletsCreateBulletHoles = true
			server.weapons.bulletHoleUpdatePeriod = 3 [1, 40]
			server.engines.furnaceBurnTimeMult = 1.0 [0.0, 10.0]
			server.engines.furnaceBurnTimeMaxSeconds = 800 [0, 999999]
			server.engines.refinedOilBurnTimeMinutes = 10 [0, 999999]
			""", entries(XenoTechServerConfig::new));
	}

	/**
	 * The common spec holds the crafting flags, ship settings, mover speeds and powers, and
	 * submarine modifiers.
	 */
	@Test
	void commonSpec() throws IllegalAccessException {
		// Every crafting flag defaults to true, which the crafting condition checks for
		// enablePropeller and enableJetThruster rely on. The mover entries pair a top speed with a
		// time to reach it for each mover, first as plain values and then per 1000 lb, with
		// vertical movers in their own sections.
		assertEquals("""
			common.crafting.enablePropeller = true
			common.crafting.enableHeavyDutyPropeller = true
			common.crafting.enableTractorWheel = true
			common.crafting.enableSportTire = true
			common.crafting.enableJetThruster = true
			common.crafting.enableAirRudder = true
			common.crafting.enableBoatRudder = true
			common.crafting.enableSubmarineRudder = true
			common.crafting.enableSteamEngine = true
			common.crafting.enableCombustionEngine = true
			common.crafting.enableSiftingNet = true
			common.crafting.enableStasisGun = true
			common.crafting.enableHelicopterRotor = true
			common.crafting.enableBalloonBlock = true
			common.crafting.enableBoatSail = true
			common.crafting.enableTeleportationTransponder = true
			common.crafting.enablePlatinumBow = true
			common.crafting.enableFluidShippingTank = true
			common.crafting.enableManipulator = true
			common.crafting.enableAutoCraftingTable = true
			common.crafting.enableBlueprintingTable = true
			common.crafting.enableVerticalRedstoneConduit = true
			common.crafting.enableAndGate = true
			common.crafting.enableNotGate = true
			common.crafting.enableOrGate = true
			common.crafting.enableXorGate = true
			common.crafting.enableFlagshipHelicopterRotor = true
			common.crafting.enableFlagshipPropeller = true
			common.ship.pilotingWindshieldDistance = 0.4 [-0.5, 1.5]
			common.ship.maxShipBlockCount = 2000 [5, 1000000]
			common.ship.weightConversionRatio = 35.0 [0.01, 1000000.0]
			common.ship.moverDiminishingReturns = 0.98 [0.01, 10.0]
			common.ship.blockWeightExponent = 1.15 [0.01, 10.0]
			common.ship.woodWeightMultiplier = 0.6 [0.01, 10.0]
			common.ship.chainWeightMultiplier = 0.05 [0.01, 10.0]
			common.ship.useComplexCollision = true
			common.ship.checkForNewEntitiesTickPeriod = 2 [1, 10]
			common.ship.planeAscentAccelScaleFactor = 1.8 [0.01, 10.0]
			common.ship.planeAscentSpeedScaleFactor = 0.4 [0.01, 10.0]
			common.ship.largeShipMoverThreshold = 1000 [5, 1000000]
			common.ship_building.mover_horizontal_top_speed.tractorWheelTopSpeedBps = 5.0 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.tractorWheelTimeToTopSpeed = 2.0 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.sportTireTopSpeedBps = 15.0 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.sportTireTimeToTopSpeed = 3.5 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.boatSailTopSpeedBps = 10.0 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.boatSailTimeToTopSpeed = 9.0 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.balloonTopSpeedBps = 4.0 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.balloonTimeToTopSpeed = 8.0 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.propellerTopSpeedBps = 18.0 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.propellerTimeToTopSpeed = 11.5 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.heavyDutyPropellerTopSpeedBps = 19.0 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.heavyDutyPropellerTimeToTopSpeed = 11.5 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.jetThrusterTopSpeedBps = 40.0 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.jetThrusterTimeToTopSpeed = 9.5 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.helicopterRotorTopSpeedBps = 17.0 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.helicopterRotorTimeToTopSpeed = 8.0 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.flagshipHelicopterRotorTopSpeedBps = 24.0 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.flagshipHelicopterRotorTimeToTopSpeed = 14.0 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.flagshipPropellerTopSpeedBps = 25.0 [0.01, 1000.0]
			common.ship_building.mover_horizontal_top_speed.flagshipPropellerTimeToTopSpeed = 14.0 [0.01, 1000.0]
			common.ship_building.mover_vertical_top_speed.verticalBalloonTopSpeedBps = 2.0 [0.01, 1000.0]
			common.ship_building.mover_vertical_top_speed.verticalBalloonTimeToTopSpeed = 3.2 [0.01, 1000.0]
			common.ship_building.mover_vertical_top_speed.verticalPropellerTopSpeedBps = 7.0 [0.01, 1000.0]
			common.ship_building.mover_vertical_top_speed.verticalPropellerTimeToTopSpeed = 3.0 [0.01, 1000.0]
			common.ship_building.mover_vertical_top_speed.verticalHeavyDutyPropellerTopSpeedBps = 7.0 [0.01, 1000.0]
			common.ship_building.mover_vertical_top_speed.verticalHeavyDutyPropellerTimeToTopSpeed = 3.0 [0.01, 1000.0]
			common.ship_building.mover_vertical_top_speed.verticalJetThrusterTopSpeedBps = 14.0 [0.01, 1000.0]
			common.ship_building.mover_vertical_top_speed.verticalJetThrusterTimeToTopSpeed = 1.9 [0.01, 1000.0]
			common.ship_building.mover_vertical_top_speed.verticalHelicopterRotorTopSpeedBps = 7.0 [0.01, 1000.0]
			common.ship_building.mover_vertical_top_speed.verticalHelicopterRotorTimeToTopSpeed = 3.0 [0.01, 1000.0]
			common.ship_building.mover_vertical_top_speed.verticalFlagshipHelicopterRotorTopSpeedBps = 8.5 [0.01, 1000.0]
			common.ship_building.mover_vertical_top_speed.verticalFlagshipHelicopterRotorTimeToTopSpeed = 5.0 [0.01, 1000.0]
			common.ship_building.mover_vertical_top_speed.verticalFlagshipPropellerTopSpeedBps = 8.5 [0.01, 1000.0]
			common.ship_building.mover_vertical_top_speed.verticalFlagshipPropellerTimeToTopSpeed = 5.0 [0.01, 1000.0]
			common.ship_building.mover_horizontal_power.tractorWheelTopSpeedBpsPer1000lb = 38.19 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.tractorWheelTimeToTopSpeedPer1000lb = 13.0 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.sportTireTopSpeedBpsPer1000lb = 20.0 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.sportTireTimeToTopSpeedPer1000lb = 6.0 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.boatSailTopSpeedBpsPer1000lb = 3.1 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.boatSailTimeToTopSpeedPer1000lb = 8.0 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.balloonTopSpeedBpsPer1000lb = 3.1 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.balloonTimeToTopSpeedPer1000lb = 8.0 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.propellerTopSpeedBpsPer1000lb = 28.0 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.propellerTimeToTopSpeedPer1000lb = 9.0 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.heavyDutyPropellerTopSpeedBpsPer1000lb = 90.0 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.heavyDutyPropellerTimeToTopSpeedPer1000lb = 9.0 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.jetThrusterTopSpeedBpsPer1000lb = 190.0 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.jetThrusterTimeToTopSpeedPer1000lb = 9.0 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.helicopterRotorTopSpeedBpsPer1000lb = 80.0 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.helicopterRotorTimeToTopSpeedPer1000lb = 9.0 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.flagshipHelicopterRotorTopSpeedBpsPer1000lb = 4320.0 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.flagshipHelicopterRotorTimeToTopSpeedPer1000lb = 14.0 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.flagshipPropellerTopSpeedBpsPer1000lb = 3600.0 [0.01, 95000.0]
			common.ship_building.mover_horizontal_power.flagshipPropellerTimeToTopSpeedPer1000lb = 14.0 [0.01, 95000.0]
			common.ship_building.mover_vertical_power.verticalBalloonTopSpeedBpsPer1000lb = 2.39 [0.01, 95000.0]
			common.ship_building.mover_vertical_power.verticalBalloonTimeToTopSpeedPer1000lb = 3.0 [0.01, 95000.0]
			common.ship_building.mover_vertical_power.verticalPropellerTopSpeedBpsPer1000lb = 7.16 [0.01, 95000.0]
			common.ship_building.mover_vertical_power.verticalPropellerTimeToTopSpeedPer1000lb = 2.0 [0.01, 95000.0]
			common.ship_building.mover_vertical_power.verticalHeavyDutyPropellerTopSpeedBpsPer1000lb = 23.0 [0.01, 95000.0]
			common.ship_building.mover_vertical_power.verticalHeavyDutyPropellerTimeToTopSpeedPer1000lb = 2.0 [0.01, 95000.0]
			common.ship_building.mover_vertical_power.verticalJetThrusterTopSpeedBpsPer1000lb = 56.0 [0.01, 95000.0]
			common.ship_building.mover_vertical_power.verticalJetThrusterTimeToTopSpeedPer1000lb = 2.4 [0.01, 95000.0]
			common.ship_building.mover_vertical_power.verticalHelicopterRotorTopSpeedBpsPer1000lb = 42.97 [0.01, 95000.0]
			common.ship_building.mover_vertical_power.verticalHelicopterRotorTimeToTopSpeedPer1000lb = 3.0 [0.01, 95000.0]
			common.ship_building.mover_vertical_power.verticalFlagshipHelicopterRotorTopSpeedBpsPer1000lb = 1200.0 [0.01, 95000.0]
			common.ship_building.mover_vertical_power.verticalFlagshipHelicopterRotorTimeToTopSpeedPer1000lb = 5.0 [0.01, 95000.0]
			common.ship_building.mover_vertical_power.verticalFlagshipPropellerTopSpeedBpsPer1000lb = 1020.0 [0.01, 95000.0]
			common.ship_building.mover_vertical_power.verticalFlagshipPropellerTimeToTopSpeedPer1000lb = 5.0 [0.01, 95000.0]
			common.ship_building.submarine_modifiers.submarineTopSpeedModifier = 0.7 [0.01, 1000.0]
			common.ship_building.submarine_modifiers.submarineAccelerationModifier = 0.7 [0.01, 1000.0]
			""", entries(XenoTechCommonConfig::new));
	}
}
