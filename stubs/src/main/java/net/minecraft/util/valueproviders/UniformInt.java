// Stand-in for Minecraft's UniformInt: only the members this mod calls.
package net.minecraft.util.valueproviders;

public class UniformInt {
	private UniformInt() {
	}

	public static UniformInt of(int minInclusive, int maxInclusive) {
		return new UniformInt();
	}
}
