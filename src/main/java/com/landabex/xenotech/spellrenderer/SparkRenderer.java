/*
 * Draws an animated spark as a chain of short glowing segments that appear one after another as
 * progress rises. init picks three random numbers per segment once, so every frame reuses the same
 * shape. renderSpell moves to the end of the previous segment, tilts, and draws each segment
 * through renderGlowingCuboid. init must run before renderSpell.
 */
package com.landabex.xenotech.spellrenderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

public class SparkRenderer extends SpellRenderer {
	
	private float[] rands;
	private int segments;
	
	private static final float RAND_DEGREES_MAX = 45F;
	
	public static final int SPELL_ID_SPARK = 1;
	
	@Override
	public void init() {
		this.segments = 15;
		this.rands = new float[segments * 3];
		for (int i = 0; i < this.segments*3; ++i) {
			this.rands[i] = (float)Math.random();
		}
	}
	
	@Override
	public int getSpellId() {
		return SPELL_ID_SPARK;
	}
	
	@Override
	public int getSpellRenderTimeMs() {
		return 600;
	}
	
	float randDegreesXpLast;
	float randDegreesYpLast;
	/**
	 * Even segments tilt by fresh angles in [-22.5, 22.5) degrees, X then Y (rand 0.8 gives 13.5);
	 * odd segments undo that tilt in reverse order, so the bolt zigzags but keeps its heading.
	 */
	private void applyRandomRotations(PoseStack matrixStack, float randA, float randB, boolean invertLast) {
		if (invertLast) {
			matrixStack.mulPose(Axis.YP.rotationDegrees(-this.randDegreesYpLast));
			matrixStack.mulPose(Axis.XP.rotationDegrees(-this.randDegreesXpLast));
		}
		else {
			float randDegreesXp = (randA * RAND_DEGREES_MAX) - (RAND_DEGREES_MAX / 2f);
			matrixStack.mulPose(Axis.XP.rotationDegrees(randDegreesXp));
			float randDegreesYp = (randB * RAND_DEGREES_MAX) - (RAND_DEGREES_MAX / 2f);
			matrixStack.mulPose(Axis.YP.rotationDegrees(randDegreesYp));
			this.randDegreesXpLast = randDegreesXp;
			this.randDegreesYpLast = randDegreesYp;
		}
	}

	@Override
	public void renderSpell(PoseStack matrixStack, float progress) {
		matrixStack.pushPose();
		
		float boltWidth = 0.015f;
		float boltLength = 0.25F;
		float boltRandomLengthFactor = 0.12F;
		// Dividing by 0.25 makes the bolt complete at progress 0.25; progress 0.06 becomes 0.24,
		// showing segments 0 to 3, with segment 3 at (0.24 - 0.2) / (1/15) = 0.6 of its length.
		progress /= (boltLength);
		
		matrixStack.mulPose(Axis.XN.rotationDegrees(5));
		float calculatedLength = 0f;
		for (int i = 0; i < this.segments; ++i) {
			float oneSegment = 1f / (float) (this.segments);
			float requiredProgress = ((float)i * oneSegment);
			if (progress >= requiredProgress) {
				
				// Uses the previous segment's length before it is overwritten, chaining segments
				// end to end; full lengths fall in [0.19, 0.31).
				matrixStack.translate(0, 0, calculatedLength);
				calculatedLength = boltLength + (this.rands[i*3 + 0] * boltRandomLengthFactor) - (boltRandomLengthFactor / 2f);
				
				boolean invert = i % 2 == 1;
				applyRandomRotations(matrixStack, this.rands[i*3 + 1], this.rands[i*3 + 2], invert);
				calculatedLength *= Math.min((progress - requiredProgress) / oneSegment, 1.0f);
				
				this.renderGlowingCuboid(matrixStack, boltWidth, calculatedLength, 0xAAD2D2, 0.45F);
			}
		}
		
		matrixStack.popPose();
	}
	
}
