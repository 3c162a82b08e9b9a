// Stand-in for Minecraft's DropExperienceBlock: only the members this mod calls.
package net.minecraft.world.level.block;

public class DropExperienceBlock {
}
