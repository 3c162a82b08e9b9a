// Stand-in for NeoForge's ConfigurationScreen: only the members this mod calls.
package net.neoforged.neoforge.client.gui;

public class ConfigurationScreen {
}
