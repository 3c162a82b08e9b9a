// Stand-in for Minecraft's WaterAnimal: only the members this mod calls.
package net.minecraft.world.entity.animal;

public abstract class WaterAnimal {
}
