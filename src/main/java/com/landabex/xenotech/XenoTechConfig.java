/*
 * Builds the client, common and server configuration specs once, when the class initializes.
 * Whenever the loader reports a config file loaded or reloaded, it copies every value into static
 * fields on the mod's block, entity, renderer, packet and utility classes, and those classes then
 * read the statics rather than the config objects. A helper sends boolean enable entries to
 * XenoTechCraftingFlags, keyed by each entry's last path segment. reinit is the single copy pass:
 * common values, then client values on the physical client only, then server values, all inside
 * one try block. The two event handlers decide when that pass runs.
 */
package com.landabex.xenotech;

import com.landabex.xenotech.block.FlagshipHelicopterRotor;
import com.landabex.xenotech.block.FlagshipPropellerBlock;
import com.landabex.xenotech.block.SnowBlockerBlock;
import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.DummyRenderer;
import com.landabex.xenotech.network.ServerboundHitscanArrayPacket;
import com.landabex.xenotech.world.level.block.entity.ManipulatorBlockEntity;

import java.util.List;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@EventBusSubscriber(modid="xenotech", bus = EventBusSubscriber.Bus.MOD)
public class XenoTechConfig {
	
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * Each spec is what the config loader reads and writes its file through, and the matching
	 * holder exposes the typed value objects defined against that spec. Both members of a pair
	 * come from one configure call, so a holder's values resolve only through its own spec.
	 */
	public static final ModConfigSpec clientSpec;
    public static final XenoTechClientConfig CLIENT;
    public static final ModConfigSpec commonSpec;
    public static final XenoTechCommonConfig COMMON;
    public static final ModConfigSpec serverSpec;
    public static final XenoTechServerConfig SERVER;
    static {
        // Builder.configure passes a fresh builder to the holder's constructor, which defines the
        // entries, then builds the spec and returns both as a pair. Because this runs in the
        // static initializer, CLIENT, COMMON and SERVER are non-null before any event handler can
        // call reinit.
        Pair<XenoTechClientConfig, ModConfigSpec> clientPair =
                new ModConfigSpec.Builder().configure(XenoTechClientConfig::new);
        clientSpec = clientPair.getRight();
        CLIENT = clientPair.getLeft();
        
        Pair<XenoTechCommonConfig, ModConfigSpec> commonPair =
                new ModConfigSpec.Builder().configure(XenoTechCommonConfig::new);
        commonSpec = commonPair.getRight();
        COMMON = commonPair.getLeft();
        
        Pair<XenoTechServerConfig, ModConfigSpec> serverPair =
                new ModConfigSpec.Builder().configure(XenoTechServerConfig::new);
        serverSpec = serverPair.getRight();
        SERVER = serverPair.getLeft();
    }
    
    public XenoTechConfig() {
        if (FMLEnvironment.dist == Dist.CLIENT) {
        	
        }
    }
    
    /**
     * Sends one boolean enable entry into the crafting flag table, using only the entry's final
     * path segment as the key. For example, an entry at path [section, enablePropeller] is stored
     * under "enablePropeller", so the section name plays no part in the key.
     */
    private static void addConfigElement(ModConfigSpec.BooleanValue configElement) {
		List<String> path = configElement.getPath();
		// An empty path would make this index -1 and throw IndexOutOfBoundsException, which the
		// try block in reinit catches and logs.
		String key = path.get(path.size()-1);
		// get() reads the value currently loaded in the common spec, so the flag reflects the file
		// as of this pass and not the builder default.
		XenoTechCraftingFlags.putFlag(key, configElement.get());
	}
    
    /**
     * Copies every config value into the static fields the rest of the mod reads, overwriting
     * whatever the previous pass wrote. It is idempotent for unchanged values, so running it once
     * per load event and again on each reload is harmless apart from repeated work.
     */
    public static void reinit() {
        LOGGER.debug("[XenoTech]: Update config");
        // One try covers the whole pass, so an exception from any single get() stops it there.
        // Fields assigned before that point keep their new values, later fields keep their
        // previous ones, and the error is only logged.
        try {
	        addConfigElement(COMMON.enablePropeller);
	        addConfigElement(COMMON.enableHeavyDutyPropeller);
	        addConfigElement(COMMON.enableTractorWheel);
	        addConfigElement(COMMON.enableSportTire);
	        addConfigElement(COMMON.enableJetThruster);
	        addConfigElement(COMMON.enableAirRudder);
	        addConfigElement(COMMON.enableBoatRudder);
	        addConfigElement(COMMON.enableSubmarineRudder);
	        addConfigElement(COMMON.enableSteamEngine);
	        addConfigElement(COMMON.enableCombustionEngine);
	        addConfigElement(COMMON.enableSiftingNet);
	        addConfigElement(COMMON.enableStasisGun);
	        addConfigElement(COMMON.enableHelicopterRotor);
	        addConfigElement(COMMON.enableBalloonBlock);
	        addConfigElement(COMMON.enableBoatSail);
	        addConfigElement(COMMON.enableTeleportationTransponder);
	        addConfigElement(COMMON.enablePlatinumBow);
	        addConfigElement(COMMON.enableFluidShippingTank);
	        addConfigElement(COMMON.enableManipulator);
	        addConfigElement(COMMON.enableAutoCraftingTable);
	        addConfigElement(COMMON.enableBlueprintingTable);
	        addConfigElement(COMMON.enableVerticalRedstoneConduit);
	        addConfigElement(COMMON.enableXorGate);
	        addConfigElement(COMMON.enableOrGate);
	        addConfigElement(COMMON.enableAndGate);
	        addConfigElement(COMMON.enableNotGate);
	        addConfigElement(COMMON.enableFlagshipHelicopterRotor);
	        addConfigElement(COMMON.enableFlagshipPropeller);
	    	
	        // Each numeric entry is converted with intValue, floatValue or doubleValue to the type
	        // of the receiving static. A double entry of 0.1, for instance, becomes the nearest
	        // float when floatValue narrows it.
	        XenoTechUtils.maxShipBlockCount = COMMON.maxShipBlockCount.get().intValue();
	        XenoTechUtils.weightConversionRatio = COMMON.weightConversionRatio.get().floatValue();
	        XenoTechUtils.moverDiminishingReturns = COMMON.moverDiminishingReturns.get().floatValue();
	        DummyEntity.pilotingWindshieldDistance = COMMON.pilotingWindshieldDistance.get().floatValue();
	        DummyEntity.useComplexCollisionProperty = COMMON.useComplexCollision.get().booleanValue();
	        XenoTechUtils.woodWeightMultiplier = COMMON.woodWeightMultiplier.get().doubleValue();
	        XenoTechUtils.chainWeightMultiplier = COMMON.chainWeightMultiplier.get().doubleValue();
	        XenoTechUtils.blockWeightExponent = COMMON.blockWeightExponent.get().doubleValue();
	        DummyEntity.checkForNewEntitiesTickPeriod = COMMON.checkForNewEntitiesTickPeriod.get().intValue();
	        DummyEntity.planeAscentAccelScaleFactor = COMMON.planeAscentAccelScaleFactor.get().floatValue();
	        DummyEntity.planeAscentSpeedScaleFactor = COMMON.planeAscentSpeedScaleFactor.get().floatValue();
	        XenoTechUtils.largeShipMoverThreshold = COMMON.largeShipMoverThreshold.get().intValue();
	        
	        // Per-1000lb speed and acceleration values are read here for each mover kind,
	        // horizontal and vertical, each as a float pair of top speed and time to reach it.
	        XenoTechUtils.tractorWheelTopSpeedBpsPer1000lb = COMMON.tractorWheelTopSpeedBpsPer1000lb.get().floatValue();
	        XenoTechUtils.tractorWheelTimeToTopSpeedPer1000lb = COMMON.tractorWheelTimeToTopSpeedPer1000lb.get().floatValue();
	        XenoTechUtils.sportTireTopSpeedBpsPer1000lb = COMMON.sportTireTopSpeedBpsPer1000lb.get().floatValue();
	        XenoTechUtils.sportTireTimeToTopSpeedPer1000lb = COMMON.sportTireTimeToTopSpeedPer1000lb.get().floatValue();
	        XenoTechUtils.boatSailTopSpeedBpsPer1000lb = COMMON.boatSailTopSpeedBpsPer1000lb.get().floatValue();
	        XenoTechUtils.boatSailTimeToTopSpeedPer1000lb = COMMON.boatSailTimeToTopSpeedPer1000lb.get().floatValue();
	        XenoTechUtils.balloonTopSpeedBpsPer1000lb = COMMON.balloonTopSpeedBpsPer1000lb.get().floatValue();
	        XenoTechUtils.balloonTimeToTopSpeedPer1000lb = COMMON.balloonTimeToTopSpeedPer1000lb.get().floatValue();
	        XenoTechUtils.propellerTopSpeedBpsPer1000lb = COMMON.propellerTopSpeedBpsPer1000lb.get().floatValue();
	        XenoTechUtils.propellerTimeToTopSpeedPer1000lb = COMMON.propellerTimeToTopSpeedPer1000lb.get().floatValue();
        	XenoTechUtils.flagshipHelicopterRotorTopSpeedBpsPer1000lb = COMMON.flagshipHelicopterRotorTopSpeedBpsPer1000lb.get().floatValue();
	        XenoTechUtils.flagshipHelicopterRotorTimeToTopSpeedPer1000lb = COMMON.flagshipHelicopterRotorTimeToTopSpeedPer1000lb.get().floatValue();
        	XenoTechUtils.flagshipPropellerTopSpeedBpsPer1000lb = COMMON.flagshipPropellerTopSpeedBpsPer1000lb.get().floatValue();
	        XenoTechUtils.flagshipPropellerTimeToTopSpeedPer1000lb = COMMON.flagshipPropellerTimeToTopSpeedPer1000lb.get().floatValue();
        	XenoTechUtils.heavyDutyPropellerTopSpeedBpsPer1000lb = COMMON.heavyDutyPropellerTopSpeedBpsPer1000lb.get().floatValue();
	        XenoTechUtils.heavyDutyPropellerTimeToTopSpeedPer1000lb = COMMON.heavyDutyPropellerTimeToTopSpeedPer1000lb.get().floatValue();
	        XenoTechUtils.jetThrusterTopSpeedBpsPer1000lb = COMMON.jetThrusterTopSpeedBpsPer1000lb.get().floatValue();
	        XenoTechUtils.jetThrusterTimeToTopSpeedPer1000lb = COMMON.jetThrusterTimeToTopSpeedPer1000lb.get().floatValue();
	        XenoTechUtils.helicopterRotorTopSpeedBpsPer1000lb = COMMON.helicopterRotorTopSpeedBpsPer1000lb.get().floatValue();
	        XenoTechUtils.helicopterRotorTimeToTopSpeedPer1000lb = COMMON.helicopterRotorTimeToTopSpeedPer1000lb.get().floatValue();
	        XenoTechUtils.verticalBalloonTopSpeedBpsPer1000lb = COMMON.verticalBalloonTopSpeedBpsPer1000lb.get().floatValue();
	        XenoTechUtils.verticalBalloonTimeToTopSpeedPer1000lb = COMMON.verticalBalloonTimeToTopSpeedPer1000lb.get().floatValue();
	        XenoTechUtils.verticalPropellerTopSpeedBpsPer1000lb = COMMON.verticalPropellerTopSpeedBpsPer1000lb.get().floatValue();
	        XenoTechUtils.verticalPropellerTimeToTopSpeedPer1000lb = COMMON.verticalPropellerTimeToTopSpeedPer1000lb.get().floatValue();
	        XenoTechUtils.verticalHeavyDutyPropellerTopSpeedBpsPer1000lb = COMMON.verticalHeavyDutyPropellerTopSpeedBpsPer1000lb.get().floatValue();
	        XenoTechUtils.verticalHeavyDutyPropellerTimeToTopSpeedPer1000lb = COMMON.verticalHeavyDutyPropellerTimeToTopSpeedPer1000lb.get().floatValue();
	        XenoTechUtils.verticalJetThrusterTopSpeedBpsPer1000lb = COMMON.verticalJetThrusterTopSpeedBpsPer1000lb.get().floatValue();
	        XenoTechUtils.verticalJetThrusterTimeToTopSpeedPer1000lb = COMMON.verticalJetThrusterTimeToTopSpeedPer1000lb.get().floatValue();
	        XenoTechUtils.verticalHelicopterRotorTopSpeedBpsPer1000lb = COMMON.verticalHelicopterRotorTopSpeedBpsPer1000lb.get().floatValue();
	        XenoTechUtils.verticalHelicopterRotorTimeToTopSpeedPer1000lb = COMMON.verticalHelicopterRotorTimeToTopSpeedPer1000lb.get().floatValue();
	        
	        XenoTechUtils.verticalFlagshipHelicopterRotorTopSpeedBpsPer1000lb = COMMON.verticalFlagshipHelicopterRotorTopSpeedBpsPer1000lb.get().floatValue();
	        XenoTechUtils.verticalFlagshipHelicopterRotorTimeToTopSpeedPer1000lb = COMMON.verticalFlagshipHelicopterRotorTimeToTopSpeedPer1000lb.get().floatValue();
	        XenoTechUtils.verticalFlagshipPropellerTopSpeedBpsPer1000lb = COMMON.verticalFlagshipPropellerTopSpeedBpsPer1000lb.get().floatValue();
	        XenoTechUtils.verticalFlagshipPropellerTimeToTopSpeedPer1000lb = COMMON.verticalFlagshipPropellerTimeToTopSpeedPer1000lb.get().floatValue();
	        
	        // A second set of fixed speed and time values for the mover kinds follows, read the
	        // same way as the per-1000lb set above.
	        XenoTechUtils.tractorWheelTopSpeedBps = COMMON.tractorWheelTopSpeedBps.get().floatValue();
	        XenoTechUtils.tractorWheelTimeToTopSpeed = COMMON.tractorWheelTimeToTopSpeed.get().floatValue();
	        XenoTechUtils.sportTireTopSpeedBps = COMMON.sportTireTopSpeedBps.get().floatValue();
	        XenoTechUtils.sportTireTimeToTopSpeed = COMMON.sportTireTimeToTopSpeed.get().floatValue();
	        XenoTechUtils.boatSailTopSpeedBps = COMMON.boatSailTopSpeedBps.get().floatValue();
	        XenoTechUtils.boatSailTimeToTopSpeed = COMMON.boatSailTimeToTopSpeed.get().floatValue();
	        XenoTechUtils.balloonTopSpeedBps = COMMON.balloonTopSpeedBps.get().floatValue();
	        XenoTechUtils.balloonTimeToTopSpeed = COMMON.balloonTimeToTopSpeed.get().floatValue();
	        XenoTechUtils.propellerTopSpeedBps = COMMON.propellerTopSpeedBps.get().floatValue();
	        XenoTechUtils.propellerTimeToTopSpeed = COMMON.propellerTimeToTopSpeed.get().floatValue();
	        XenoTechUtils.heavyDutyPropellerTopSpeedBps = COMMON.heavyDutyPropellerTopSpeedBps.get().floatValue();
	        XenoTechUtils.heavyDutyPropellerTimeToTopSpeed = COMMON.heavyDutyPropellerTimeToTopSpeed.get().floatValue();
	        XenoTechUtils.jetThrusterTopSpeedBps = COMMON.jetThrusterTopSpeedBps.get().floatValue();
	        XenoTechUtils.jetThrusterTimeToTopSpeed = COMMON.jetThrusterTimeToTopSpeed.get().floatValue();
	        XenoTechUtils.helicopterRotorTopSpeedBps = COMMON.helicopterRotorTopSpeedBps.get().floatValue();
	        XenoTechUtils.helicopterRotorTimeToTopSpeed = COMMON.helicopterRotorTimeToTopSpeed.get().floatValue();
	        XenoTechUtils.verticalBalloonTopSpeedBps = COMMON.verticalBalloonTopSpeedBps.get().floatValue();
	        XenoTechUtils.verticalBalloonTimeToTopSpeed = COMMON.verticalBalloonTimeToTopSpeed.get().floatValue();
	        XenoTechUtils.verticalPropellerTopSpeedBps = COMMON.verticalPropellerTopSpeedBps.get().floatValue();
	        XenoTechUtils.verticalPropellerTimeToTopSpeed = COMMON.verticalPropellerTimeToTopSpeed.get().floatValue();
	        XenoTechUtils.verticalHeavyDutyPropellerTopSpeedBps = COMMON.verticalHeavyDutyPropellerTopSpeedBps.get().floatValue();
	        XenoTechUtils.verticalHeavyDutyPropellerTimeToTopSpeed = COMMON.verticalHeavyDutyPropellerTimeToTopSpeed.get().floatValue();
	        XenoTechUtils.verticalJetThrusterTopSpeedBps = COMMON.verticalJetThrusterTopSpeedBps.get().floatValue();
	        XenoTechUtils.verticalJetThrusterTimeToTopSpeed = COMMON.verticalJetThrusterTimeToTopSpeed.get().floatValue();
	        XenoTechUtils.verticalHelicopterRotorTopSpeedBps = COMMON.verticalHelicopterRotorTopSpeedBps.get().floatValue();
	        XenoTechUtils.verticalHelicopterRotorTimeToTopSpeed = COMMON.verticalHelicopterRotorTimeToTopSpeed.get().floatValue();
	        
	        XenoTechUtils.submarineTopSpeedModifier = COMMON.submarineTopSpeedModifier.get().floatValue();
	        XenoTechUtils.submarineAccelerationModifier = COMMON.submarineAccelerationModifier.get().floatValue();
        	// Runs only after every speed, time and submarine modifier field above has been
        	// written in this pass. Moving it earlier would expose it to the previous pass's
        	// values for any of those fields it reads.
        	XenoTechUtils.populateBuiltInMovers();
	        
	        // The client config is loaded only on the physical client, so this block is skipped on
	        // a dedicated server, where these statics keep their initial values.
	        if (FMLEnvironment.dist == Dist.CLIENT) {
		        DummyEntity.drillSoundVolume = CLIENT.drillSoundVolume.get().floatValue();
		        DummyEntity.buzzsawSoundVolume = CLIENT.buzzsawSoundVolume.get().floatValue();
		        DummyEntity.useOldHelicopterHoverSound = CLIENT.useOldHelicopterHoverSound.get().booleanValue();
		        DummyEntity.enableHelicopterHoverSound = CLIENT.helicopterHoverSound.get().booleanValue();
		        DummyEntity.helicopterHoverSoundVolume = CLIENT.helicopterHoverSoundVolume.get().floatValue();
		        DummyEntity.engineSoundVolume = CLIENT.engineSoundVolume.get().floatValue();
		        // This line must run before the assignment below, because it compares the newly
		        // loaded setting with the value still held from the last pass. If the static is
		        // true and the file now says false, equals is false and the flag is set. If they
		        // match, OR-ing with false leaves any earlier unconsumed toggle in place rather
		        // than clearing it.
		        XenoTechClient.recentlyToggledInvis |= !CLIENT.terminalVisibleWhilePiloted.get().equals(DummyEntity.terminalVisibleWhilePiloted);
		        DummyEntity.terminalVisibleWhilePiloted = CLIENT.terminalVisibleWhilePiloted.get().booleanValue();
		        DummyEntity.doBatchRendering = CLIENT.doBatchRendering.get().booleanValue();
		        DummyEntity.disableBatchRenderingDuringOutline = CLIENT.disableBatchRenderingDuringOutline.get().booleanValue();
		        DummyEntity.showOutlineWarningMessage = CLIENT.showOutlineWarningMessage.get().booleanValue();
		        XenoTechUtils.useImperialUnits = CLIENT.useImperialUnits.get().booleanValue();
		        DummyEntity.usePlayerGradualTurning = CLIENT.useGradualTurning.get().booleanValue();
		        
		        // Flagship rotor and propeller scale factors are read on the client only, so on a
		        // dedicated server these statics are never assigned from config.
		        FlagshipHelicopterRotor.flagshipHelicopterRotorWidthScale = CLIENT.flagshipHelicopterRotorWidthScale.get().floatValue();
		        FlagshipHelicopterRotor.flagshipHelicopterRotorHeightScale = CLIENT.flagshipHelicopterRotorHeightScale.get().floatValue();
		        FlagshipPropellerBlock.flagshipPropellerWidthScale = CLIENT.flagshipPropellerWidthScale.get().floatValue();
		        FlagshipPropellerBlock.flagshipPropellerHeightScale = CLIENT.flagshipPropellerHeightScale.get().floatValue();
		        
		        DummyEntity.enableStepUp = CLIENT.enableShipStepUp.get().booleanValue();
		        DummyRenderer.useBlockLightingForShip = CLIENT.useBlockLightingForShip.get().booleanValue();
	        }
	        
	        // Server values are read on both physical sides with no dist check, so this part of
	        // the pass works only when the server spec is already loaded. If it is not, the first
	        // get() throws and the catch ends the pass here.
	        DummyEntity.MAX_LEAF_DESTROY_SIZE = SERVER.maxBuzzsawLeafDestroySize.get().intValue();
	        DummyEntity.drillCanMineAxeBlocks = SERVER.drillCanMineAxeBlocks.get().booleanValue();
	        DummyEntity.drillCanMineShovelBlocks = SERVER.drillCanMineShovelBlocks.get().booleanValue();
	        DummyEntity.ignorePersistentLeaves = SERVER.buzzsawIgnorePersistentLeaves.get().booleanValue();
	        DummyEntity.buzzsawIgnorePersistentLeaves = SERVER.buzzsawIgnorePersistentLeaves.get().booleanValue();
	        DummyEntity.drillCanMineAxeBlocks = SERVER.drillCanMineAxeBlocks.get();
	        DummyEntity.drillCanMineShovelBlocks = SERVER.drillCanMineShovelBlocks.get();
	        // Entries here without an explicit conversion are auto-unboxed straight into the
	        // receiving static's type.
	        DummyEntity.unloadIntoChestDistanceMultiplier = SERVER.unloadIntoChestDistanceMultiplier.get();
	        DummyEntity.autoKillAllNpcProjectiles = SERVER.autoKillAllEnemyProjectiles.get();
	        DummyEntity.drillKillsFallingBlock = SERVER.drillKillsFallingBlock.get();
	        DummyEntity.killProjectilesUsingMixin = SERVER.killProjectilesByCollision.get();
	        
	        // The tick period is stored as a static, so each manipulator block entity uses the new
	        // value from this pass onward.
	        ManipulatorBlockEntity.manipulatorTickPeriod = SERVER.manipulatorTickPeriod.get();
	        
	        SnowBlockerBlock.snowBlockerRadius = SERVER.snowBlockerBlockRadius.get();
	        
	        // Bullet and hitscan settings are kept as statics on the packet class, so they apply
	        // to packets handled after this pass, not to any already processed.
	        ServerboundHitscanArrayPacket.bulletsCanHeadshot = SERVER.bulletsCanHeadshot.get();
	        ServerboundHitscanArrayPacket.bulletDamage = SERVER.bulletDamage.get();
	        ServerboundHitscanArrayPacket.bulletHeadshotDamageMultiplier = SERVER.bulletHeadshotDamageMultiplier.get();
			ServerboundHitscanArrayPacket.integratedGunDamageMultiplier = SERVER.integratedGunDamageMultiplier.get();
	        ServerboundHitscanArrayPacket.bulletsCanDestroyBlocks = SERVER.bulletsCanDestroyBlocks.get();
	        ServerboundHitscanArrayPacket.bulletBlockDestroySpeed = SERVER.bulletDestroyBlockSpeed.get().floatValue();
	        ServerboundHitscanArrayPacket.bulletsCreateBulletHoles = SERVER.bulletsCreateBulletHoles.get();
	        // The bullet hole update period is read from the server spec but stored on
	        // XenoTechCommon.
	        XenoTechCommon.bulletHoleUpdatePeriod = SERVER.bulletHoleUpdatePeriod.get();
			
	        // Furnace burn time multiplier and caps, plus refined oil burn minutes, come from the
	        // server spec, so a reload changes fuel handling for any ship that reads them
	        // afterward.
	        DummyEntity.FURNANCE_BURN_TIME_MULT = SERVER.furnaceBurnTimeMult.get().floatValue();
	        DummyEntity.FURNANCE_BURN_TIME_MAX_SECONDS = SERVER.furnaceBurnTimeMaxSeconds.get();
	        DummyEntity.REFINED_OIL_BURN_MINUTES = SERVER.refinedOilBurnTimeMinutes.get();
	        ManipulatorBlockEntity.disallowTakingEmptyBucketFromManipulator = SERVER.disallowTakingEmptyBucketFromManipulator.get();
	        
        } catch (Exception ex) {
        	// The exception is logged together with its stack trace, and nothing is rethrown to
        	// the event bus, so a bad value never aborts config loading itself.
        	LOGGER.error("Error initializing config", ex);
        }
	}
    
    /**
     * Reloading fires for any of the mod's config files, including client and server ones, but the
     * pass is gated only on the common spec. Every pass reads COMMON first, so without this check
     * a reload arriving before the common file loaded would fail on its first get() and only log
     * an error.
     */
    @SubscribeEvent
    public static void onConfigReloaded(ModConfigEvent.Reloading event)
    {
        if (XenoTechConfig.commonSpec.isLoaded())
        {
           reinit();
        }
    }
    
	/**
	 * Runs when each of the three files has loaded. The bus refuses a listener of the abstract
	 * ModConfigEvent, so this takes ModConfigEvent.Loading.
	 */
	@SubscribeEvent
	static void onLoad(final ModConfigEvent.Loading event){
		// Each of the three Loading events triggers a full pass. A pass that runs before the other
		// files have loaded can stop at its first unloaded value and log, while the pass for the
		// last file to load reads all three specs.
		reinit();
	}
	
}
