/*
 * Declares the mod's client-side settings through a NeoForge ModConfigSpec builder. The
 * constructor defines every option in order and keeps each returned handle in a final field, so
 * other code can read the current value at run time. Options sit in two sections, "rendering" and
 * "ship", both nested under "client", so keys resolve to paths such as
 * client.rendering.doBatchRendering. Each push must be matched by a pop, or later entries land in
 * the wrong section.
 */
package com.landabex.xenotech;

import net.neoforged.neoforge.common.ModConfigSpec;

public class XenoTechClientConfig {

	public final ModConfigSpec.BooleanValue doBatchRendering;
	public final ModConfigSpec.BooleanValue disableBatchRenderingDuringOutline;
	public final ModConfigSpec.BooleanValue showOutlineWarningMessage;
	public final ModConfigSpec.BooleanValue terminalVisibleWhilePiloted;
	public final ModConfigSpec.BooleanValue helicopterHoverSound;
	public final ModConfigSpec.BooleanValue useOldHelicopterHoverSound;
	/**
	 * Double settings are declared with defineInRange, which gives the spec both a default and the
	 * inclusive bounds it checks loaded values against.
	 */
	public final ModConfigSpec.ConfigValue<Double> helicopterHoverSoundVolume;
	public final ModConfigSpec.ConfigValue<Double> engineSoundVolume;
	public final ModConfigSpec.ConfigValue<Double> drillSoundVolume;
	public final ModConfigSpec.ConfigValue<Double> buzzsawSoundVolume;
	public final ModConfigSpec.BooleanValue terminalInteractiveWhilePiloted;
	public final ModConfigSpec.BooleanValue useImperialUnits;
	public final ModConfigSpec.BooleanValue useGradualTurning;
	public final ModConfigSpec.ConfigValue<Double> flagshipHelicopterRotorWidthScale;
	public final ModConfigSpec.ConfigValue<Double> flagshipHelicopterRotorHeightScale;
	public final ModConfigSpec.ConfigValue<Double> flagshipPropellerWidthScale;
	public final ModConfigSpec.ConfigValue<Double> flagshipPropellerHeightScale;
	public final ModConfigSpec.BooleanValue enableShipStepUp;
	public final ModConfigSpec.BooleanValue useBlockLightingForShip;
	
	/**
	 * Every final field is assigned from the handle the builder returns for its key; comment and
	 * translation only attach a description and a translation key to the define that follows them.
	 */
	public XenoTechClientConfig(ModConfigSpec.Builder builder) {
		builder.push("client");
		
		// This section is closed by the pop below before the ship section opens, so both sections
		// are siblings under client.
		builder.push("rendering");
		
		this.doBatchRendering = builder.comment("Render ships with batch rendering mode?")
				.translation("config.xenotech.doBatchRendering")
				.define("doBatchRendering", true);
		
		this.disableBatchRenderingDuringOutline = builder.comment("Auto-disable batch rendering during outline")
				.translation("config.xenotech.disableBatchRenderingDuringOutline")
				.define("disableBatchRenderingDuringOutline", true);
		
		// Defaults to false, unlike the other rendering flags here, so this option stays off
		// unless a player enables it.
		this.showOutlineWarningMessage = builder.comment("Batch rendering disabled warning message during outlines")
				.translation("config.xenotech.showOutlineWarningMessage")
				.define("showOutlineWarningMessage", false);
		
		this.useBlockLightingForShip = 
				builder.comment("Use block lighting for ship?")
				.translation("config.xenotech.useBlockLightingForShip")
				.define("useBlockLightingForShip", true);
		
		builder.pop();
		
		// Ship options are defined in a different order from the field declarations above, which
		// has no effect because each key is named explicitly.
		builder.push("ship");
		this.terminalVisibleWhilePiloted = builder.comment("Should terminal be visible while piloted?")
				.translation("config.xenotech.terminalVisibleWhilePiloted")
				.define("terminalVisibleWhilePiloted", false);
		
		this.helicopterHoverSound = builder.comment("Should the helicopter make a hover sound?")
				.translation("config.xenotech.helicopterHoverSound")
				.define("helicopterHoverSound", true);
		
		this.useOldHelicopterHoverSound = builder.comment("Use older & shorter hover sound loop?")
				.translation("config.xenotech.useOldHelicopterHoverSound")
				.define("useOldHelicopterHoverSound", false);

		// All four sound volumes share a range of 0 to 150 with a default of 100, so each can be
		// raised to one and a half times its default.
		this.helicopterHoverSoundVolume = builder.comment("Volume to use for helicopter hover sound")
				.translation("config.xenotech.helicopterHoverSoundVolume")
				.defineInRange("helicopterHoverSoundVolume", 100.0D, 0.0D, 150.0D);
		
		this.engineSoundVolume = builder.comment("Volume to use for engine sound")
				.translation("config.xenotech.engineSoundVolume")
				.defineInRange("engineSoundVolume", 100.0D, 0.0D, 150.0D);
		
		this.terminalInteractiveWhilePiloted = builder.comment("Should terminal be interactive while piloted?")
				.translation("config.xenotech.terminalInteractiveWhilePiloted")
				.define("terminalInteractiveWhilePiloted", false);
		
		
		this.drillSoundVolume = builder.comment("Volume to use for drill sound")
				.translation("config.xenotech.drillSoundVolume")
				.defineInRange("drillSoundVolume", 100.0D, 0.0D, 150.0D);
		
		this.buzzsawSoundVolume = builder.comment("Volume to use for buzzsaw sound")
				.translation("config.xenotech.buzzsawSoundVolume")
				.defineInRange("buzzsawSoundVolume", 100.0D, 0.0D, 150.0D);
		
		
		this.useImperialUnits = builder.comment("Use imperial units for weight?")
				.translation("config.xenotech.useImperialUnits")
				.define("useImperialUnits", true);
		
		this.useGradualTurning = builder.comment("Use gradual turning for airships?")
				.translation("config.xenotech.useGradualTurning")
				.define("useGradualTurning", true);
		
		// The four flagship scale factors each accept 0.1 to 100, but their defaults differ per
		// part; for example, rotor width is 4.5 and rotor height is 2.5.
		this.flagshipHelicopterRotorWidthScale = builder.comment("Visual width multiplier for flagship helicopter rotor")
				.translation("config.xenotech.flagshipHelicopterRotorWidthScale")
				.defineInRange("flagshipHelicopterRotorWidthScale", 4.5d, 0.1d, 100.0d);
		
		this.flagshipHelicopterRotorHeightScale = builder.comment("Visual height multiplier for flagship helicopter rotor")
				.translation("config.xenotech.flagshipHelicopterRotorHeightScale")
				.defineInRange("flagshipHelicopterRotorHeightScale", 2.5d, 0.1d, 100.0d);
		
		this.flagshipPropellerWidthScale = builder.comment("Visual width multiplier for flagship propeller")
				.translation("config.xenotech.flagshipPropellerWidthScale")
				.defineInRange("flagshipPropellerWidthScale", 4.3d, 0.1d, 100.0d);
		
		this.flagshipPropellerHeightScale = builder.comment("Visual height multiplier for flagship propeller")
				.translation("config.xenotech.flagshipPropellerHeightScale")
				.defineInRange("flagshipPropellerHeightScale", 1.7d, 0.1d, 100.0d);
		
		
		this.enableShipStepUp = 
				builder.comment("Enable block step-up for constructed ships?")
				.translation("config.xenotech.enableShipStepUp")
				.define("enableShipStepUp", true);
		builder.pop();
		
		
		
		// Closes the client section opened at the start, so the three pushes and three pops
		// balance.
		builder.pop();
	}
	
}
