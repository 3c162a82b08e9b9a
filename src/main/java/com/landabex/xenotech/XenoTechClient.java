package com.landabex.xenotech;

import com.landabex.xenotech.client.gui.screens.BlueprintingTableScreen;
import com.landabex.xenotech.client.gui.screens.FluidShippingTankScreen;
import com.landabex.xenotech.client.gui.screens.TerminalScreen;
import com.landabex.xenotech.client.model.CrossModel;
import com.landabex.xenotech.client.model.SquareModel;
import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.DummyRenderer;
import com.landabex.xenotech.entity.FlagshipHelicopterRotorRenderer;
import com.landabex.xenotech.entity.FlagshipPropellerRenderer;
import com.landabex.xenotech.entity.FluidShippingTankRenderer;
import com.landabex.xenotech.entity.HelicopterRotorRenderer;
import com.landabex.xenotech.entity.IntegratedMinigunRenderer;
import com.landabex.xenotech.entity.ManipulatorBlockEntityRenderer;
import com.landabex.xenotech.entity.MinigunRenderer;
import com.landabex.xenotech.entity.RenderableBlock;
import com.landabex.xenotech.entity.WaterColliderEntity;
import com.landabex.xenotech.entity.WaterColliderRenderer;
import com.landabex.xenotech.network.ClientboundBulletHoleArrayPacket;
import com.landabex.xenotech.network.ServerboundHitscanArrayPacket;
import com.landabex.xenotech.network.ServerboundRenderableInteractPacket;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket;
import com.landabex.xenotech.network.XenoTechNetwork;
import com.landabex.xenotech.spellrenderer.SparkRenderer;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

/**
 * The physical client's part of the mod, built by XenoTech. On the mod bus it registers the
 * renderers, model layers, menu screens, the oil fluids' look and the keys; on the game bus it runs
 * the client tick (keys and queued gun hits), the use key on a ship's blocks, and draws bullet holes and
 * the stasis gun's spark.
 */
public class XenoTechClient {
	/**
	 * Gun hits found on the client. MountedGunBlockEntity adds to it on the game thread; the next
	 * client tick sends them all in one payload.
	 */
	public static final List<ServerboundHitscanArrayPacket.SingleHitscanResult> pendingHitscanResults = Collections.synchronizedList(new ArrayList<>());
	public static long clientTick = 0;
	
	// The stasis gun's spark, started by StasisGunItem: start time, offset, whether it comes from
	// the off hand, and how many frames have drawn it.
	public static long spellRenderStart = 0;
	public static double xInitial = 0.0;
	public static double yInitial = 0.0;
	public static double zInitial = 0.0;
	public static boolean mirrorSpellRenderX = false;
	public static int spellRenderStep = 0;
	
	/**
	 * Set when the terminal's visibility while piloting changes, so DummyRenderer rebuilds the
	 * terminal's layers once.
	 */
	public static boolean recentlyToggledInvis = false;
	
	private static final String KEY_CATEGORY = "key.categories.xenotech";
	public static final KeyMapping KEY_SHIP_ASCEND = new KeyMapping("key.xenotech.ship_ascend", GLFW.GLFW_KEY_R, KEY_CATEGORY);
	public static final KeyMapping KEY_SHIP_DESCEND = new KeyMapping("key.xenotech.ship_descend", GLFW.GLFW_KEY_F, KEY_CATEGORY);
	public static final KeyMapping KEY_SHIP_LEFT = new KeyMapping("key.xenotech.ship_left", GLFW.GLFW_KEY_Z, KEY_CATEGORY);
	public static final KeyMapping KEY_SHIP_RIGHT = new KeyMapping("key.xenotech.ship_right", GLFW.GLFW_KEY_C, KEY_CATEGORY);
	public static final KeyMapping KEY_SHIP_BRAKE = new KeyMapping("key.xenotech.ship_brake", GLFW.GLFW_KEY_X, KEY_CATEGORY);
	public static final KeyMapping KEY_FIRE = new KeyMapping("key.xenotech.fire", GLFW.GLFW_KEY_V, KEY_CATEGORY);
	public static final KeyMapping KEY_AIM = new KeyMapping("key.xenotech.aim", GLFW.GLFW_KEY_B, KEY_CATEGORY);
	
	private static final SparkRenderer sparkRenderer = new SparkRenderer();
	
	public XenoTechClient(IEventBus modEventBus) {
		modEventBus.addListener(this::registerRenderers);
		modEventBus.addListener(this::registerLayerDefinitions);
		modEventBus.addListener(this::registerMenuScreens);
		modEventBus.addListener(this::registerClientExtensions);
		modEventBus.addListener(this::registerKeyMappings);
		
		NeoForge.EVENT_BUS.addListener(this::onClientTick);
		NeoForge.EVENT_BUS.addListener(this::onRenderLevelStage);
		NeoForge.EVENT_BUS.addListener(this::onUseKey);
	}
	
	private void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(DummyEntity.DUMMY_ENTITY, DummyRenderer::new);
		event.registerEntityRenderer(WaterColliderEntity.WATER_COLLIDER_ENTITY, WaterColliderRenderer::new);
		
		// The passenger seat is a gun mount that cannot fire, so it shares the minigun's renderer.
		event.registerBlockEntityRenderer(XenoBlocks.BLOCK_ENTITY_MINIGUN.get(), MinigunRenderer::new);
		event.registerBlockEntityRenderer(XenoBlocks.BLOCK_ENTITY_PASSENGER_SEAT.get(), MinigunRenderer::new);
		event.registerBlockEntityRenderer(XenoBlocks.BLOCK_ENTITY_INTEGRATED_MINIGUN.get(), IntegratedMinigunRenderer::new);
		event.registerBlockEntityRenderer(XenoBlocks.BLOCK_ENTITY_FLUID_SHIPPING_TANK.get(), FluidShippingTankRenderer::new);
		event.registerBlockEntityRenderer(XenoBlocks.BLOCK_ENTITY_HELICOPTER_ROTOR.get(), HelicopterRotorRenderer::new);
		event.registerBlockEntityRenderer(XenoBlocks.BLOCK_ENTITY_FLAGSHIP_HELICOPTER_ROTOR.get(), FlagshipHelicopterRotorRenderer::new);
		event.registerBlockEntityRenderer(XenoBlocks.BLOCK_ENTITY_FLAGSHIP_PROPELLER.get(), FlagshipPropellerRenderer::new);
		event.registerBlockEntityRenderer(XenoBlocks.BLOCK_ENTITY_MANIPULATOR.get(), ManipulatorBlockEntityRenderer::new);
	}
	
	private void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(CrossModel.LAYER_LOCATION, CrossModel::createBodyLayer);
		event.registerLayerDefinition(SquareModel.LAYER_LOCATION, SquareModel::createBodyLayer);
	}
	
	private void registerMenuScreens(RegisterMenuScreensEvent event) {
		event.register(XenoBlocks.MENU_TYPE_BLUEPRINTING_TABLE.get(), BlueprintingTableScreen::new);
		event.register(XenoBlocks.MENU_TYPE_FLUID_SHIPPING_TANK.get(), FluidShippingTankScreen::new);
	}
	
	private void registerClientExtensions(RegisterClientExtensionsEvent event) {
		event.registerFluidType(oilLook("crude_oil", 0xFF1E1B18), XenoBlocks.FLUID_TYPE_CRUDE_OIL.get());
		event.registerFluidType(oilLook("refined_oil", 0xFFD9A441), XenoBlocks.FLUID_TYPE_REFINED_OIL.get());
	}
	
	/**
	 * The textures are xenotech:block/NAME_still and xenotech:block/NAME_flow, tinted with the
	 * given ARGB colour.
	 */
	private static IClientFluidTypeExtensions oilLook(String name, int tint) {
		ResourceLocation still = ResourceLocation.fromNamespaceAndPath("xenotech", "block/" + name + "_still");
		ResourceLocation flowing = ResourceLocation.fromNamespaceAndPath("xenotech", "block/" + name + "_flow");
		return new IClientFluidTypeExtensions() {
			@Override
			public ResourceLocation getStillTexture() {
				return still;
			}
			
			@Override
			public ResourceLocation getFlowingTexture() {
				return flowing;
			}
			
			@Override
			public int getTintColor() {
				return tint;
			}
		};
	}
	
	private void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(KEY_SHIP_ASCEND);
		event.register(KEY_SHIP_DESCEND);
		event.register(KEY_SHIP_LEFT);
		event.register(KEY_SHIP_RIGHT);
		event.register(KEY_SHIP_BRAKE);
		event.register(KEY_FIRE);
		event.register(KEY_AIM);
	}
	
	private void onClientTick(ClientTickEvent.Post event) {
		clientTick++;
		sendPendingHitscanResults();
		
		XenoTechCommon.KEYBOARD_EVENT_SHIP_ASCEND = KEY_SHIP_ASCEND.isDown();
		XenoTechCommon.KEYBOARD_EVENT_SHIP_DESCEND = KEY_SHIP_DESCEND.isDown();
		XenoTechCommon.KEYBOARD_EVENT_SHIP_LEFT = KEY_SHIP_LEFT.isDown();
		XenoTechCommon.KEYBOARD_EVENT_SHIP_RIGHT = KEY_SHIP_RIGHT.isDown();
		XenoTechCommon.KEYBOARD_EVENT_SHIP_BRAKE = KEY_SHIP_BRAKE.isDown();
		
		// The local player steers the dummy it rides: a ship, or a gun mount (thisMountedGun set).
		// Presses are used up every tick, so one made while not piloting does not act later.
		LocalPlayer player = Minecraft.getInstance().player;
		DummyEntity ridden = null;
		if (player != null && player.getVehicle() instanceof DummyEntity dummy && dummy.getControllingPassenger() == player) {
			ridden = dummy;
		}
		DummyEntity piloted = ridden != null && ridden.thisMountedGun == null ? ridden : null;
		// A climb or sink the keys started lasts while its key is held; on release the ship holds
		// its height, here and on the server.
		if (piloted != null && (piloted.autopilotWantToAscend && !XenoTechCommon.KEYBOARD_EVENT_SHIP_ASCEND || piloted.autopilotWantToDescend && !XenoTechCommon.KEYBOARD_EVENT_SHIP_DESCEND)) {
			ServerboundTerminalSelectionPacket.shipHoverLogic(piloted);
			XenoTechNetwork.INSTANCE.sendToServer(new ServerboundTerminalSelectionPacket(ServerboundTerminalSelectionPacket.TerminalCommand.SHIP_HOLD_HEIGHT, piloted, piloted.blockPosition()));
		}
		while (KEY_SHIP_ASCEND.consumeClick()) {
			if (piloted != null) {
				XenoTechCommon.shipAscend(piloted, piloted.blockPosition(), false);
			}
		}
		while (KEY_SHIP_DESCEND.consumeClick()) {
			if (piloted != null) {
				XenoTechCommon.shipDescend(piloted, piloted.blockPosition(), false);
			}
		}
		while (KEY_SHIP_LEFT.consumeClick()) {
			if (piloted != null) {
				piloted.turn(-5.0F);
				XenoTechCommon.ship5Left(piloted, piloted.blockPosition());
			}
		}
		while (KEY_SHIP_RIGHT.consumeClick()) {
			if (piloted != null) {
				piloted.turn(5.0F);
				XenoTechCommon.ship5Right(piloted, piloted.blockPosition());
			}
		}
		while (KEY_SHIP_BRAKE.consumeClick()) {
			if (piloted != null) {
				piloted.zeroYRotRequest();
				XenoTechCommon.shipStopTurning(piloted, piloted.blockPosition());
			}
		}
		
		// The gun fires on every tick the fire key is held; the aim key aims down the sights. A pilot
		// fires the ship's assigned integrated guns.
		if (ridden != null && ridden.thisMountedGun != null && KEY_FIRE.isDown()) {
			ridden.thisMountedGun.fireGun(player, KEY_AIM.isDown());
		}
		for (int slot = 0; piloted != null && KEY_FIRE.isDown() && slot < piloted.weaponAssignments.size(); slot++) {
			piloted.fireIntegratedWeapon(slot, player, KEY_AIM.isDown());
		}
	}
	
	/**
	 * The use key on a ship's block within reach, the first that the look ray meets among the ship's
	 * blocks as the ship has turned them: the ship's terminal opens the ship's page (while the ship is
	 * piloted, only if terminalInteractiveWhilePiloted is set), any other block is used on the server as
	 * if it stood in the world. Either way the game's own use does not happen.
	 */
	private void onUseKey(InputEvent.InteractionKeyMappingTriggered event) {
		LocalPlayer player = Minecraft.getInstance().player;
		if (!event.isUseItem() || player == null) {
			return;
		}
		Vec3 eye = player.getEyePosition();
		Vec3 reach = eye.add(player.getViewVector(1f).scale(player.blockInteractionRange()));
		DummyEntity ship = null;
		RenderableBlock used = null;
		double nearest = Double.MAX_VALUE;
		for (DummyEntity dummy : DummyEntity.getAllDummies(player.level())) {
			for (RenderableBlock renderable : dummy.renderables) {
				if (renderable.state == null) {
					continue;
				}
				// The block's shape stays unturned at its turned place; the ray is turned back about the
				// block's centre instead.
				Vec3 rotPos = XenoTechUtils.getRotPosForRenderable(dummy, renderable);
				Vec3 centre = rotPos.add(0.5, 0, 0.5);
				Vec3 from = CollisionUtils.pointRotate(-dummy.getYRotDiff(), eye, centre);
				BlockHitResult hit = renderable.state.getShape(player.level(), renderable.pos).move(rotPos.x, rotPos.y, rotPos.z)
						.clip(from, CollisionUtils.pointRotate(-dummy.getYRotDiff(), reach, centre), BlockPos.ZERO);
				if (hit != null && hit.getLocation().distanceToSqr(from) < nearest) {
					nearest = hit.getLocation().distanceToSqr(from);
					ship = dummy;
					used = renderable;
				}
			}
		}
		if (used == null) {
			return;
		}
		event.setCanceled(true);
		if (!used.state.is(XenoBlocks.BLOCK_SHIP_TERMINAL.get())) {
			XenoTechNetwork.INSTANCE.sendToServer(new ServerboundRenderableInteractPacket(ship, used.pos));
		}
		else if (ship.getControllingPassenger() == null || XenoTechConfig.CLIENT.terminalInteractiveWhilePiloted.get()) {
			TerminalScreen terminal = new TerminalScreen(used.pos);
			terminal.setTerminalData(TerminalScreen.shipPage(terminal, ship));
			Minecraft.getInstance().setScreen(terminal);
		}
	}
	
	private static void sendPendingHitscanResults() {
		List<ServerboundHitscanArrayPacket.SingleHitscanResult> results;
		synchronized (pendingHitscanResults) {
			if (pendingHitscanResults.isEmpty()) {
				return;
			}
			results = new ArrayList<>(pendingHitscanResults);
			pendingHitscanResults.clear();
		}
		XenoTechNetwork.INSTANCE.sendToServer(new ServerboundHitscanArrayPacket(results));
	}
	
	private void onRenderLevelStage(RenderLevelStageEvent event) {
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
			return;
		}
		renderBulletHoles(event.getPoseStack(), event.getCamera().getPosition());
		renderSpell(event.getPoseStack());
	}
	
	/**
	 * Each hole is a small dark square on the face it hit, lifted 0.01 off the face so it is not
	 * hidden by it.
	 */
	private static void renderBulletHoles(PoseStack poseStack, Vec3 cameraPos) {
		final float size = 0.1f;
		for (ClientboundBulletHoleArrayPacket.SingleBulletHole hole : ClientboundBulletHoleArrayPacket.clientBulletHoles) {
			poseStack.pushPose();
			poseStack.translate(hole.x - cameraPos.x, hole.y - cameraPos.y, hole.z - cameraPos.z);
			if (hole.facing != null) {
				poseStack.translate(hole.facing.getStepX() * 0.01, hole.facing.getStepY() * 0.01, hole.facing.getStepZ() * 0.01);
				// The square starts in the XY plane, which faces north and south.
				if (hole.facing.getAxis() == Direction.Axis.X) {
					poseStack.mulPose(Axis.YP.rotationDegrees(90));
				}
				else if (hole.facing.getAxis() == Direction.Axis.Y) {
					poseStack.mulPose(Axis.XP.rotationDegrees(90));
				}
			}
			RenderSystem.setShader(GameRenderer::getPositionColorShader);
			BufferBuilder builder = Tesselator.getInstance().begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_COLOR);
			Matrix4f pose = poseStack.last().pose();
			builder.addVertex(pose, -size / 2, -size / 2, 0).setColor(0.1f, 0.1f, 0.1f, 0.9f);
			builder.addVertex(pose, size / 2, -size / 2, 0).setColor(0.1f, 0.1f, 0.1f, 0.9f);
			builder.addVertex(pose, size / 2, size / 2, 0).setColor(0.1f, 0.1f, 0.1f, 0.9f);
			builder.addVertex(pose, -size / 2, size / 2, 0).setColor(0.1f, 0.1f, 0.1f, 0.9f);
			BufferUploader.drawWithShader(builder.buildOrThrow());
			poseStack.popPose();
		}
	}
	
	/**
	 * Draws the spark for its render time after spellRenderStart. The first frame of a new spark
	 * draws its bolt's shape; the off hand mirrors it on X.
	 */
	private static void renderSpell(PoseStack poseStack) {
		if (spellRenderStart == 0) {
			return;
		}
		long elapsed = System.currentTimeMillis() - spellRenderStart;
		if (elapsed > sparkRenderer.getSpellRenderTimeMs()) {
			spellRenderStart = 0;
			return;
		}
		if (spellRenderStep == 0) {
			sparkRenderer.init();
		}
		poseStack.pushPose();
		poseStack.translate(xInitial, yInitial, zInitial);
		if (mirrorSpellRenderX) {
			poseStack.scale(-1.0f, 1.0f, 1.0f);
		}
		sparkRenderer.renderSpell(poseStack, elapsed / (float) sparkRenderer.getSpellRenderTimeMs());
		poseStack.popPose();
		spellRenderStep++;
	}
}
