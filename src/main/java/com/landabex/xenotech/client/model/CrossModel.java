package com.landabex.xenotech.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * Two flat quads crossed along the X axis of a unit block, one upright and one level. DummyRenderer
 * stretches it along X to draw a jet flame.
 */
public class CrossModel extends Model {
	public static ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("xenotech", "cross"), "main");
	private final ModelPart root;

	public CrossModel(ModelPart root) {
		super(RenderType::entityTranslucentEmissive);
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Zero-depth boxes through the block's centre, 16 units (one block) long.
		partdefinition.addOrReplaceChild("vertical", CubeListBuilder.create().addBox(0.0F, 0.0F, 8.0F, 16.0F, 16.0F, 0.0F), PartPose.ZERO);
		partdefinition.addOrReplaceChild("horizontal", CubeListBuilder.create().addBox(0.0F, 8.0F, 0.0F, 16.0F, 0.0F, 16.0F), PartPose.ZERO);

		return LayerDefinition.create(meshdefinition, 16, 16);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		this.root.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
