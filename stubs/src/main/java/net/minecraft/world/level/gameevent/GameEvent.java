// Stand-in for Minecraft's GameEvent: only the members this mod calls (nothing listens to game events here).
package net.minecraft.world.level.gameevent;

public class GameEvent {
	public static final GameEvent ENTITY_PLACE = new GameEvent();
}
