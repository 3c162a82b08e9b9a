// Stand-in for Minecraft's GameEvent: only the members this mod calls.
package net.minecraft.world.level.gameevent;

public class GameEvent {
}
