/*
 * Builds a single flat square, one block wide and tall, as a baked layer, and draws it whole from
 * its root with translucent emissive rendering. The model has no animation, so its size, placement
 * and angle come entirely from the PoseStack the caller sets up before renderToBuffer.
 */
package com.landabex.xenotech.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * One flat quad across a unit block, facing the Z axis. MinigunRenderer draws the muzzle flash with
 * it.
 */
public class SquareModel<T extends Entity> extends EntityModel<T> {
	public static ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("xenotech", "square"), "main");
	private final ModelPart root;

	public SquareModel(ModelPart root) {
		super(RenderType::entityTranslucentEmissive);
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// A zero-depth box of 16 by 16 units at z 0 makes one quad, anchored at the origin corner
		// rather than centred.
		partdefinition.addOrReplaceChild("square", CubeListBuilder.create().addBox(0.0F, 0.0F, 0.0F, 16.0F, 16.0F, 0.0F), PartPose.ZERO);

		// The texture is mapped as 16 by 16 pixels.
		return LayerDefinition.create(meshdefinition, 16, 16);
	}

	/**
	 * Left empty because the quad has no moving parts.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// The colour argument carries the tint and alpha applied to the whole quad.
		this.root.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
