// Stand-in for Minecraft's BlockSetType: the sounds a door or trapdoor of one material makes.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.sounds.SoundEvent;

public record BlockSetType(SoundEvent doorOpen, SoundEvent doorClose, SoundEvent trapdoorOpen, SoundEvent trapdoorClose) {
}
