// Stand-in for NeoForge's IModFileInfo: only the members this mod calls.
package net.neoforged.neoforgespi.language;

public interface IModFileInfo {
    String versionString();
}
