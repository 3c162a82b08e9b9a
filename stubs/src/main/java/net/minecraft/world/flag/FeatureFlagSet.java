// Stand-in for Minecraft's FeatureFlagSet: the menu types take one; it carries nothing here.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
