// Stand-in for NeoForge's ServerAboutToStartEvent: only the members this mod calls.
package net.neoforged.neoforge.event.server;

public class ServerAboutToStartEvent extends net.neoforged.bus.api.Event {
}
