/*
 * Base for spell effects: each subclass supplies an id, a duration in milliseconds, and a
 * renderSpell that draws one frame for a progress value. The protected helpers build translucent
 * boxes from flat coloured quads. renderFace writes one quad into an open buffer, renderCuboid
 * opens a buffer, writes six faces and draws them, and renderGlowingCuboid layers three larger,
 * fainter copies.
 */
package com.landabex.xenotech.spellrenderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.GameRenderer;

import org.joml.Matrix4f;

public abstract class SpellRenderer {

	/**
	 * Hook for subclasses to set up per-spell state; does nothing by default.
	 */
	public void init() {}

	public abstract int getSpellRenderTimeMs();

	public abstract int getSpellId();

	/**
	 * Unpacks 0xRRGGBB into 0–1 floats (0x336699 gives 0.2, 0.4, 0.6) and writes a width by height
	 * quad at z 0 in the current pose; alpha is passed separately.
	 */
	protected void renderFace(BufferBuilder bufferbuilder, PoseStack matrixStack, float width, float height, int rgb, float alpha) {
		Matrix4f matrix = matrixStack.last().pose();
		int rI = (rgb & 0x00FF0000) >> 16;
		int gI = (rgb & 0x0000FF00) >> 8;
		int bI = (rgb & 0x000000FF) >> 0;
		float r = rI / 255f;
		float g = gI / 255f;
		float b = bI / 255f;
		bufferbuilder.addVertex(matrix, 0, height, 0f).setColor(r, g, b,
				alpha);
		bufferbuilder.addVertex(matrix, width, height, 0f).setColor(r, g, b,
				alpha);
		bufferbuilder.addVertex(matrix, width, 0, 0f).setColor(r, g, b, alpha);
		bufferbuilder.addVertex(matrix, 0, 0, 0f).setColor(r, g, b, alpha);
	}

	protected void renderCuboid(PoseStack matrixStack, float smallFace, float longFace, int rgb, float alpha) {
		matrixStack.pushPose();

		// Blending lets alpha below 1 show through, and it is switched off again after the draw.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		RenderSystem.setShader(GameRenderer::getPositionColorShader);
		BufferBuilder bufferbuilder = Tesselator.getInstance().begin(
				VertexFormat.Mode.QUADS,
				DefaultVertexFormat.POSITION_COLOR);

		// front face
		renderFace(bufferbuilder, matrixStack, smallFace, smallFace, rgb, alpha);
		// Each 90 degree Y turn plus a translate walks around the box, giving two smallFace
		// squares and four longFace by smallFace sides; pushPose and popPose keep these turns from
		// reaching the caller.
		matrixStack.mulPose(Axis.YP.rotationDegrees(90));// right
		matrixStack.translate(-longFace, 0, 0);
		renderFace(bufferbuilder, matrixStack, longFace, smallFace, rgb, alpha);
		matrixStack.mulPose(Axis.YP.rotationDegrees(90));// back
		matrixStack.translate(-smallFace, 0, 0);
		renderFace(bufferbuilder, matrixStack, smallFace, smallFace, rgb, alpha);
		matrixStack.mulPose(Axis.YP.rotationDegrees(90));// left
		matrixStack.translate(-longFace, 0, 0);
		renderFace(bufferbuilder, matrixStack, longFace, smallFace, rgb, alpha);

		// top
		matrixStack.translate(0, 0, smallFace);
		matrixStack.mulPose(Axis.XP.rotationDegrees(-90));
		renderFace(bufferbuilder, matrixStack, longFace, smallFace, rgb, alpha);
		matrixStack.mulPose(Axis.XP.rotationDegrees(180));
		matrixStack.translate(0, -smallFace, -smallFace);
		renderFace(bufferbuilder, matrixStack, longFace, smallFace, rgb, alpha);

		BufferUploader.drawWithShader(bufferbuilder.buildOrThrow());
		RenderSystem.disableBlend();

		matrixStack.popPose();
	}

	protected void renderGlowingCuboid(PoseStack matrixStack, float smallFace, float longFace, int rgb, float alpha) {
		matrixStack.pushPose();

		float scaleFactor = 1.03f;
		float translateValue = -(0.020f * scaleFactor);

		// Each pass divides alpha by 1.3 (0.45, about 0.35, then 0.27), shifts back about 2% of
		// each dimension and scales by 3%, so the shells grow outward around the core.
		for (int j = 0; j < 3; ++j) {
			renderCuboid(matrixStack, smallFace, longFace, rgb, alpha);
			alpha /= 1.3f;
			matrixStack.translate(translateValue * smallFace,
					translateValue * smallFace, translateValue * longFace);
			matrixStack.scale(scaleFactor, scaleFactor, scaleFactor);
		}

		matrixStack.popPose();
	}

	public abstract void renderSpell(PoseStack matrixStack, float progress);

}
