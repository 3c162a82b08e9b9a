/*
 * Draws the fluid held in a tank block entity as translucent quads that carry the fluid's still
 * sprite and tint. render works out the fill fraction, then steps an angle round the block in two
 * loops. The first loop calls renderVerticalFace for flat cap strips: one fixed at the tank bottom
 * and one that rides the fluid surface. The second loop calls renderHorizontalFace for upright
 * side strips whose height follows the fill. Each helper pushes and pops its own pose, so angles
 * do not pile up, and each hands a unit square to renderQuadFace, which emits it through add.
 */
package com.landabex.xenotech.entity;

import com.landabex.xenotech.world.level.block.entity.FluidShippingTankBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidStack;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FluidShippingTankRenderer implements BlockEntityRenderer<FluidShippingTankBlockEntity> {
	
    private static final Logger LOGGER = LogManager.getLogger();
    
    public FluidShippingTankRenderer(BlockEntityRendererProvider.Context ctx) {
    }

    /**
     * Emits one vertex transformed by the current top pose matrix, with colour, sprite UV and
     * packed light. The normal is always (1, 0, 0), whatever way the face points.
     */
    private void add(
    		VertexConsumer builder,
    		PoseStack matrix,
    		float x, float y, float z,
    		float u, float v,
    		int light,
    		float r, float g, float b, float a) {
		
        builder.addVertex(matrix.last().pose(), x, y, z).
        setColor(r, g, b, a).
        setUv(u, v).
        setLight(light).
        setNormal(1.0F, 0.0F, 0.0F);
    }
    
    public static final float HORZ_FACE_WIDTH_SCALE = 0.33f;
    public static final float VERT_FACE_WIDTH_SCALE = 0.33f;
    public static final float VERT_FACE_DEPTH_SCALE = 0.86f;
    //move this in the direction of rotation, to prevent z-fighting on the verticals
    public static final float VERT_FACE_ANTI_Z_FIGHTING_OFFSET = 0.004f;
    
    /**
     * Pulls each side strip this far in from the half-block radius. A strip's plane ends up 0.5 -
     * 0.065 = 0.435 from the centre.
     */
    public static final float HORZ_FACE_INSET_DEPTH = 0.065f;
    /**
     * The fluid starts this high above the block bottom. With HORZ_FACE_HEIGHT it means a full
     * tank spans y 0.15 to 0.85.
     */
    public static final float TANK_BOTTOM_SIZE = 0.15f;
    public static final float TANK_TOP_SIZE = 0.15f;
    public static final float HORZ_FACE_HEIGHT = 0.7f;
    
    public static final int HORZ_FACE_COUNT = 8;
    /**
     * 360 / 8 gives 45 degrees, so eight steps close a full circle.
     */
    public static final float HORZ_FACE_ROTATION_DEGREES = (360f / HORZ_FACE_COUNT);
    
    public static final int VERT_FACE_COUNT = 8;
    public static final float VERT_FACE_ROTATION_DEGREES = (360f / VERT_FACE_COUNT);

    @Override
    public void render(
    		FluidShippingTankBlockEntity tank,
    		float paramFloat,
    		PoseStack poseStack,
    		MultiBufferSource paramMultiBufferSource,
    		int lightmap,
    		int packedOverlay) {
    	
    	poseStack.pushPose();
    	
    	// Drawing happens only for a present, unremoved tank whose fluid stack is not empty.
    	if (tank != null &&
    			!tank.isRemoved() &&
    			!tank.getFluidInventory().getFluid().isEmpty()) {
	        FluidStack fluid = tank.getFluidInventory().getFluid();
	        if (fluid == null) {
	        	return;
	        }
	        Fluid renderFluid = fluid.getFluid();
	        if (renderFluid == null) {
	        	return;
	        }
	
	        IClientFluidTypeExtensions ext = IClientFluidTypeExtensions.of(tank.getFluidInventory().getFluid().getFluid());
	        if (ext != null) {
		        ResourceLocation fluidStill = ext.getStillTexture(fluid);
		        
		        // The still texture is looked up in the block atlas, and its UV bounds are mapped
		        // onto every quad.
		        TextureAtlasSprite sprite = Minecraft.getInstance().getTextureAtlas(InventoryMenu.BLOCK_ATLAS).apply(fluidStill);
		
		        VertexConsumer builder = paramMultiBufferSource.getBuffer(RenderType.translucent());
		        float u0 = sprite.getU0();
		        float v0 = sprite.getV0();
		        float u1 = sprite.getU1();
		        float v1 = sprite.getV1();
		        // The tint is read as ARGB but alpha stays fixed at 1. For example, 0x80FF4000
		        // gives r 1.0, g 0.25 and b 0, and the 0x80 byte is ignored.
		        int color = ext.getTintColor();
		        float a = 1.0f; //alpha
		        float r = (float)((color >> 16) & 0xff) / 255.0f;
		        float g = (float)((color >> 8) & 0xff) / 255.0f;
		        float b = (float)((color >> 0) & 0xff) / 255.0f;
		
		    	// The texture path is built from the still-texture location, so "block/x_still"
		    	// becomes "textures/block/x_still.png" in the same namespace.
		    	Minecraft.getInstance().getTextureManager().
		    	bindForSetup(ResourceLocation.fromNamespaceAndPath(fluidStill.getNamespace(), "textures/" + fluidStill.getPath() + ".png"));
		    	
		    	// The fill fraction runs from 0 to 1. For example, 500 of 1000 gives 0.5, which
		    	// scales the side height and places the surface cap.
		    	float fluidPct = (float)tank.getFluidInventory().getFluidAmount() / (float)tank.getFluidInventory().getCapacity();
		    	float rotation = 0f;
		    	
		    	//VERTICALS
		    	for (int i = 0; i < VERT_FACE_COUNT; i++) {
		    		renderVerticalFace(poseStack, lightmap, builder, u0, v0, u1, v1, a, r, g, b, fluidPct, rotation, true);
		    		renderVerticalFace(poseStack, lightmap, builder, u0, v0, u1, v1, a, r, g, b, fluidPct, rotation, false);
		    		
		    		rotation += VERT_FACE_ROTATION_DEGREES;
		    	}
		
		    	
		    	// The angle is reset so the side strips start from the same angle as the caps.
		    	rotation = 0f;
		    	
		    	//HORIZONTALS
		    	for (int i = 0; i < HORZ_FACE_COUNT; i++) {
		    		renderHorizontalFace(poseStack, lightmap, builder, u0, v0, u1, v1, a, r, g, b, fluidPct, rotation);
		    		
		    		rotation += HORZ_FACE_ROTATION_DEGREES;
		    	}
	        }
    	}
        
    	poseStack.popPose();
	}

	/**
	 * Lays a 0.33 by 0.86 strip flat by tipping the quad about X, which faces it down or up. The
	 * strip then spins about the block's vertical axis by rotationDegrees. For the bottom cap the
	 * depth is fixed at TANK_BOTTOM_SIZE, giving y = 0.15. For the top cap the depth is
	 * TANK_TOP_SIZE plus the empty share times 0.7: half full gives depth 0.5 and a surface at y
	 * 0.5, and full gives y 0.85.
	 */
	private void renderVerticalFace(PoseStack poseStack, int lightmap, VertexConsumer builder, float u0,
			float v0, float u1, float v1, float a, float r, float g, float b, float fluidPct,
			float rotationDegrees, boolean top) {
		poseStack.pushPose();
		
		poseStack.translate(0.5, 0.5, 0.5);
		
		float verticalRot = 90f;
		
		
		if (top) {
			verticalRot = 270f;
		}
		
		poseStack.mulPose(Axis.XP.rotationDegrees(verticalRot));
		if (rotationDegrees != 0) {
			poseStack.mulPose(Axis.ZP.rotationDegrees(rotationDegrees));
		}
		
		if (top) {
			fluidPct = 1f - fluidPct;
			float scaledDepth = TANK_TOP_SIZE + (fluidPct * HORZ_FACE_HEIGHT);
			poseStack.translate(0, 0, -scaledDepth);
		}
		else {
			poseStack.translate(0, 0, -TANK_BOTTOM_SIZE);
		}
		
		// Strip i moves 0.004 * i along its normal, so strip 7 sits 0.028 inward. Overlapping
		// strips therefore never share a plane. The angle is divided by the side step, which also
		// equals 45 degrees.
		poseStack.translate(0, 0, -(VERT_FACE_ANTI_Z_FIGHTING_OFFSET * (rotationDegrees / HORZ_FACE_ROTATION_DEGREES)));
		poseStack.scale(VERT_FACE_WIDTH_SCALE, VERT_FACE_DEPTH_SCALE, 1);
		
		poseStack.translate(-0.5, -0.5, -0.5);
		
		renderQuadFace(poseStack, lightmap, builder, u0, v0, u1, v1, a, r, g, b);
		
		poseStack.popPose();
	}

	/**
	 * Builds an upright 0.33-wide side strip about the block's vertical axis. Its bottom is at y
	 * 0.15 and its height is fluidPct * 0.7. For example, half full gives a strip from y 0.15 to
	 * 0.5, set 0.435 from the centre.
	 */
	private void renderHorizontalFace(PoseStack poseStack, int lightmap, VertexConsumer builder, float u0,
			float v0, float u1, float v1, float a, float r, float g, float b, float fluidPct,
			float rotationDegrees) {
		poseStack.pushPose();
		poseStack.translate(0.5, 0, 0.5);
		if (rotationDegrees != 0) {
			poseStack.mulPose(Axis.YP.rotationDegrees(rotationDegrees));
		}
		
		
		//raise above the tank bottom
		poseStack.translate(0, TANK_BOTTOM_SIZE, 0);
		//inset
		poseStack.translate(0, 0, -HORZ_FACE_INSET_DEPTH);
		float scaledHeight = fluidPct * HORZ_FACE_HEIGHT;
		poseStack.scale(HORZ_FACE_WIDTH_SCALE, scaledHeight, 1);
		
		
		poseStack.translate(-0.5, 0, -0.5);
		
		renderQuadFace(poseStack, lightmap, builder, u0, v0, u1, v1, a, r, g, b);
		poseStack.popPose();
	}

	/**
	 * Emits one unit square in the z = 1 plane, going round (1,1), (0,1), (0,0), (1,0). u0 sits at
	 * x = 1 and v0 at y = 1, so the whole sprite stretches over the scaled face.
	 */
	private void renderQuadFace(PoseStack poseStack, int lightmap, VertexConsumer builder, float u0,
			float v0, float u1, float v1, float a, float r, float g, float b) {
		add(builder, poseStack, 1.0f, 1.0f, 1.0f, u0, v0, lightmap, r, g, b, a);
		add(builder, poseStack, 0.0f, 1.0f, 1.0f, u1, v0, lightmap, r, g, b, a);
		add(builder, poseStack, 0f, 0f, 1.0f, u1, v1, lightmap, r, g, b, a);
		add(builder, poseStack, 1.0f, 0f, 1.0f, u0, v1, lightmap, r, g, b, a);
	}
}
