// Stand-in for NeoForge's ScrollPanel: only the members this mod calls.
package net.neoforged.neoforge.client.gui.widget;

public class ScrollPanel {
}
