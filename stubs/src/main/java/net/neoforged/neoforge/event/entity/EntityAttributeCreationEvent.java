// Stand-in for NeoForge's EntityAttributeCreationEvent: only the members this mod calls.
package net.neoforged.neoforge.event.entity;

public class EntityAttributeCreationEvent extends net.neoforged.bus.api.Event {
}
