// Stand-in for Minecraft's Attributes: only the members this mod calls (and those a living entity reads).
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	public static final Attribute GRAVITY = new Attribute("gravity", 0.08D, -1.0D, 1.0D);
	public static final Attribute KNOCKBACK_RESISTANCE = new Attribute("knockback_resistance", 0.0D, 0.0D, 1.0D);
	public static final Attribute MAX_HEALTH = new Attribute("max_health", 20.0D, 1.0D, 1024.0D);
	public static final Attribute MOVEMENT_SPEED = new Attribute("movement_speed", 0.7D, 0.0D, 1024.0D);
	public static final Attribute STEP_HEIGHT = new Attribute("step_height", 0.6D, 0.0D, 10.0D);
}
