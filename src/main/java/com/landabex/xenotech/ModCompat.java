package com.landabex.xenotech;

import net.neoforged.fml.ModList;

/**
 * Guards the code that works with another mod, so it runs only when that mod is loaded.
 */
public class ModCompat {
	private final String modId;
	
	public ModCompat(String modId) {
		this.modId = modId;
	}
	
	/**
	 * Runs code now if the mod is loaded, otherwise does nothing.
	 */
	public void exec(Runnable code) {
		if (ModList.get().isLoaded(modId)) {
			code.run();
		}
	}
}
