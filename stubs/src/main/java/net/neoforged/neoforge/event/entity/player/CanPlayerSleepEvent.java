// Stand-in for NeoForge's CanPlayerSleepEvent: only the members this mod calls.
package net.neoforged.neoforge.event.entity.player;

public class CanPlayerSleepEvent extends net.neoforged.bus.api.Event {
}
