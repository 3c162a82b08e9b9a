// Stand-in for NeoForge's CommonHooks: only the members this mod calls.
package net.neoforged.neoforge.common;

import net.minecraft.network.chat.Component;

public class CommonHooks {
    /** The line as chat text; links would only change how it is drawn, so they stay plain text. */
    public static Component newChatWithLinks(String text, boolean allowMissingHeader) {
        return Component.literal(text);
    }
}
