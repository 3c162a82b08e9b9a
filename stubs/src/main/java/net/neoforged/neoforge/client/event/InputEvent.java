// Stand-in for NeoForge's InputEvent: only the members this mod and the stand-in's Minecraft call. Posted on the
// game bus when the player presses an input.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.InteractionHand;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class InputEvent extends Event {
    /**
     * The attack (button 0), use (1) or pick-block (2) key, once for each hand in turn before the game acts on
     * it; canceled, the game's own action for that press does not happen.
     */
    public static class InteractionKeyMappingTriggered extends InputEvent implements ICancellableEvent {
        private final int button;

        public InteractionKeyMappingTriggered(int button, KeyMapping keyMapping, InteractionHand hand) {
            this.button = button;
        }

        public boolean isUseItem() {
            return this.button == 1;
        }
    }
}
