/*
 * Renders a mounted gun that follows the entity it is mounted to, taking that entity's position
 * and rotation each frame; nothing is drawn while that entity is null or removed. When the carrier
 * is a DummyEntity, the block-entity pose is replaced by one placed relative to the camera at the
 * mount location. The gun is tilted while a plane or helicopter turns in the air, then turned by
 * yaw and pitch about the block center. It is drawn as a static block plus an animated barrel spun
 * by wall-clock time, with a random muzzle-flash texture on a square model while firing. Barrel
 * angle, last render timestamp and firing state live on the block entity.
 */
package com.landabex.xenotech.entity;

import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.block.MountedGunBlock;
import com.landabex.xenotech.client.model.SquareModel;
import com.landabex.xenotech.world.level.block.entity.MountedGunBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MinigunRenderer implements BlockEntityRenderer<MountedGunBlockEntity>
{
	private static final Logger LOGGER = LogManager.getLogger();

	/**
	 * Four muzzle-flash frames; one is picked at random on each frame while the gun is firing.
	 */
	private static final ResourceLocation[] GUNSHOT_TEXTURES = {ResourceLocation.fromNamespaceAndPath("xenotech", "textures/entity/gunshot_0.png"), 
		ResourceLocation.fromNamespaceAndPath("xenotech", "textures/entity/gunshot_1.png"),
		ResourceLocation.fromNamespaceAndPath("xenotech", "textures/entity/gunshot_2.png"), 
		ResourceLocation.fromNamespaceAndPath("xenotech", "textures/entity/gunshot_3.png")};

	private SquareModel squareModel;

	public MinigunRenderer(BlockEntityRendererProvider.Context ctx) {
		this.squareModel = new SquareModel<>(ctx.bakeLayer(SquareModel.LAYER_LOCATION));
	}
	
	/**
	 * Draws the square model with a fixed packed light value instead of the caller's packedLight,
	 * tinted by a color built from the float channels.
	 */
	private void renderEmissiveLayer(PoseStack poseStack, MultiBufferSource bufferSource, RenderType renderType, float red, float green, float blue, float alpha) {
		VertexConsumer vertexConsumer = bufferSource.getBuffer(renderType);
		this.squareModel.renderToBuffer(poseStack, vertexConsumer, 15728880, 
				OverlayTexture.NO_OVERLAY, FastColor.ARGB32.colorFromFloat(alpha, red, green, blue));
	}
	
	public int getViewDistance() {
		return 128;
	}

	@Override
	public void render(MountedGunBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		if (blockEntity.mountedTo != null && !(blockEntity.mountedTo.isRemoved())) {
			// Position is interpolated by partialTick, while the yaw and pitch are read as they
			// stand.
			Vec3 mountLocation = blockEntity.mountedTo.getPosition(partialTick);
			float gunYRot = blockEntity.mountedTo.getYRot();
			float gunXRot = blockEntity.mountedTo.getXRot();
			this.renderWithLocationAndRotation(blockEntity, partialTick, poseStack, bufferSource, packedLight, packedOverlay, mountLocation, gunYRot, gunXRot);
		}
	}

	protected void renderWithLocationAndRotation(MountedGunBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay, 
			Vec3 mountLocation, float gunYRot, float gunXRot) {
		// Returns before pushPose, so the pose stack stays balanced on this early exit.
		if (blockEntity.carrier != null && blockEntity.renderable == null) {
		    LOGGER.warn("Carrier exists but renderable is null: " + blockEntity.carrier);
			return;
		}
		poseStack.pushPose();
		if (blockEntity.carrier instanceof DummyEntity carrier) {
			double xOffset=0, yOffset=0, zOffset=0;
			float maxOffset = 0.25f;
			float yRotDiff = carrier.getYRotDiff() % 90.0f;
			float distFrom45 = Mth.abs(45.0f - yRotDiff);
			float angularOffset = 45.0f - distFrom45;
			double radians = Math.toRadians(angularOffset);
			xOffset = Math.cos(radians) * -maxOffset;
			yOffset = -0.25;
			zOffset = Math.sin(radians) * -maxOffset;
			xOffset = 0; yOffset = 0; zOffset = 0;
			poseStack.translate(xOffset, yOffset, zOffset);
			// Render relative to the camera at the mount location
			poseStack.setIdentity();
			// The pose is rebuilt as the mount location minus the camera position, with 0.5 taken
			// off x and z so the later half-block centering puts the model's center on the mount
			// location.
			Camera cam = Minecraft.getInstance().gameRenderer.getMainCamera();
			Vec3 camPos = cam.getPosition();
			Vec3 entityPos = mountLocation;
			poseStack.translate(entityPos.x - camPos.x - 0.5, entityPos.y - camPos.y, entityPos.z - camPos.z - 0.5);
		}
		
		if (blockEntity.carrier instanceof DummyEntity carrier) {
			// The renderable's rotation point plus half a block on x and z gives the gun's center;
			// the vector from there to the carrier is the lever arm that doTurnRotation pivots on.
			Vec3 tickRotPos = XenoTechUtils.getRotPosForRenderable(carrier, blockEntity.renderable);
			Vec3 tickMountLocation = tickRotPos.add(0.5, 0, 0.5);
			
			Vec3 carrierLoc = carrier.position();
			Vec3 vecToCarrier = carrierLoc.subtract(tickMountLocation);
			if ((carrier.vehicleType == DummyEntity.VehicleType.PLANE || carrier.vehicleType == DummyEntity.VehicleType.HELICOPTER)
					&& carrier.isHoveringInAir()) {
				doTurnRotation(vecToCarrier, poseStack, carrier);
			}
		}
		poseStack.translate(0.5, 0.5, 0.5);
		// Yaw relative to the model's facing: gunYRot 90 gives 90, and gunYRot -90 gives 270,
		// wrapped to -90.
		float blockYRot = 180.0f;
		float entityYRot = Mth.wrapDegrees(gunYRot);
		float yResult = Mth.wrapDegrees(blockYRot-entityYRot);
		if (blockEntity.carrier instanceof DummyEntity carrier) {
		}
		poseStack.mulPose(Axis.YP.rotationDegrees(yResult));
		
		if (blockEntity.carrier instanceof DummyEntity carrier) {
		}
		// Pitch comes after yaw, so it tilts about the turned gun's own X axis.
		poseStack.mulPose(Axis.XP.rotationDegrees(-gunXRot));
		
		// Undoing the centering lets block models, which span 0 to 1, draw around the rotated
		// center.
		poseStack.translate(-0.5, -0.5, -0.5);
		if (blockEntity.getBlockState().getBlock() instanceof MountedGunBlock mgb) {
			if (mgb.getStaticBlock() != null) {
				Minecraft.getInstance().getBlockRenderer().renderSingleBlock(mgb.getStaticBlock().defaultBlockState(), poseStack, 
						bufferSource, packedLight, packedOverlay, ModelData.EMPTY, null);
			}
			if (mgb.getAnimatedBlock() != null) {
				// Spin the barrel around its center axis
				poseStack.translate(0.5f, -mgb.animatedBlockCenterOffset(), 0.5f);
				// Spin uses wall-clock milliseconds, so barrelRotationSpeed is in degrees per
				// millisecond and ignores game ticks and partialTick; the angle is pulled back by
				// 360 once it reaches 360.
				long timestamp = System.currentTimeMillis();
				long timeDiff = timestamp - blockEntity.lastRenderTimestamp;
				blockEntity.barrelRotation += blockEntity.barrelRotationSpeed * ((float)timeDiff);
				if (blockEntity.barrelRotation >= 360.0f) {
					blockEntity.barrelRotation -= 360.0f;
				}
				poseStack.mulPose(Axis.ZP.rotationDegrees(blockEntity.barrelRotation));
				poseStack.translate(-0.5f, mgb.animatedBlockCenterOffset(), -0.5f);
				blockEntity.lastRenderTimestamp = timestamp;
				Minecraft.getInstance().getBlockRenderer().renderSingleBlock(mgb.getAnimatedBlock().defaultBlockState(), poseStack, 
						bufferSource, packedLight, packedOverlay, ModelData.EMPTY, null);
				// Shifts by 14.5/16 of a block and by the barrel's center offset before the flash;
				// these shifts only happen when an animated block exists.
				poseStack.translate(0, -10.0f/16.0f - (4.5f/16.0f), 0);
				poseStack.translate(0, -mgb.animatedBlockCenterOffset(), 0);
			}
			
			if (blockEntity.isFiring) {
				poseStack.translate(0, 0, 0.3f);
				// A fresh random index from 0 to 3 on each frame makes the flash flicker.
				int idx = (int)(Math.random() * GUNSHOT_TEXTURES.length);
				renderEmissiveLayer(poseStack, bufferSource, RenderType.entityTranslucentEmissive(GUNSHOT_TEXTURES[idx]), 1.0f, 1.0f, 1.0f, 1.0f);
			}
		}

		poseStack.popPose();
	}

	/**
	 * Wraps the difference into -180..180 and is true only when it is strictly positive; e.g. 10
	 * against 350 gives -340, wrapped to 20, so true, while equal angles give false.
	 */
	private boolean angleIsRightOf(float angle1, float angle2) {
		float angleDiff = angle1 - angle2;
	    while (angleDiff < -180)
	    	angleDiff += 360;
	    while (angleDiff > 180)
	    	angleDiff -= 360;
	    if (angleDiff > 0)
	      return true;
	    else if (angleDiff < 0)
	      return false;
	    return false;
	}
	
	// Tilts the gun with the carrier while it turns in the air
	private void doTurnRotation(Vec3 vecToCarrier, PoseStack poseStack, DummyEntity carrier) {
		// Roll scales with the turn request: its magnitude over 45, capped at 1, times 5 degrees.
		// A request of -30 rolls -3.33 degrees, and anything beyond 45 rolls the full 5.
		float yRotRequest = carrier.getYRotRequest();
		float yRotRequestPct = Mth.abs(yRotRequest / 45.0f);
		if (yRotRequestPct > 1.0f) {
			yRotRequestPct = 1.0f;
		}
		poseStack.translate(0.5, 0.5, 0.5);
		// Undoing the carrier yaw about the block center puts the following x shift and Z roll in
		// the carrier's sideways frame; the end of the method reverses both in the opposite order.
		float carrierRot = Mth.wrapDegrees(-carrier.getYRot());
		poseStack.mulPose(Axis.YP.rotationDegrees(carrierRot));
		
		double xDiff = vecToCarrier.x;
		double zDiff = vecToCarrier.z;
		// Heading of the vector to the carrier, shifted by 90 degrees. Both angles get the same
		// modulo and +360, so only their difference is used below.
		float gunYRot = (float) Math.toDegrees(Math.atan2(zDiff, xDiff)) - 90.0f;
		gunYRot %= 360.0f;
		gunYRot += 360.0f;
		float carrierYRot = carrier.getYRot();
		carrierYRot %= 360.0f;
		carrierYRot += 360.0f;
		float relativeYRot = carrierYRot - gunYRot;
		float flipFactor = 1.0f;
		if (this.angleIsRightOf(gunYRot, carrierYRot)) {
			flipFactor = -1.0f;
		}
		// Sideways distance to the carrier, with its sign set by the side the gun lies on.
		// Translating by it, rolling and translating back makes the roll pivot on the carrier's
		// axis instead of the gun's.
		double xTranslate = flipFactor * (vecToCarrier.length() * Math.cos(Math.toRadians(relativeYRot)));
		poseStack.translate(xTranslate, 0, 0);

		if (yRotRequest > 0.0) {
			poseStack.mulPose(Axis.ZP.rotationDegrees(yRotRequestPct * 5.0f));
		}
		else if (yRotRequest < 0.0) {
			poseStack.mulPose(Axis.ZP.rotationDegrees(yRotRequestPct * -5.0f));
		}
		
		poseStack.translate(-xTranslate, 0, 0);
		poseStack.mulPose(Axis.YP.rotationDegrees(-carrierRot));
		poseStack.translate(-0.5, -0.5, -0.5);
	}
}
