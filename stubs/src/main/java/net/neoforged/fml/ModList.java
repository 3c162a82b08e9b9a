// Stand-in for FML's ModList: the mods the launcher loaded, by id.
package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;

import net.neoforged.neoforgespi.language.IModFileInfo;

public class ModList {
    private static ModList instance = new ModList();
    private final Map<String, IModFileInfo> files = new HashMap<>();

    public static ModList get() { return instance; }

    /** Replaces the list with one holding only modId at version. */
    static void set(String modId, String version) {
        instance = new ModList();
        instance.files.put(modId, () -> version);
    }

    public boolean isLoaded(String modId) { return files.containsKey(modId); }

    public IModFileInfo getModFileById(String modId) { return files.get(modId); }
}
