// Stand-in for Minecraft's FastColor: only the members this mod calls.
package net.minecraft.util;

public class FastColor {
	public static class ARGB32 {
		public static int colorFromFloat(float alpha, float red, float green, float blue) {
			return (channel(alpha) << 24) | (channel(red) << 16) | (channel(green) << 8) | channel(blue);
		}

		private static int channel(float value) {
			return (int) (value * 255.0F) & 0xFF;
		}
	}
}
