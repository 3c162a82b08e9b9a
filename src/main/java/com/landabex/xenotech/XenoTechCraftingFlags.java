package com.landabex.xenotech;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The crafting flags of the common config (enablePropeller ...), by entry name. XenoTechConfig puts
 * them whenever the config loads, and CraftingFlagCondition reads them when recipes are checked.
 */
public class XenoTechCraftingFlags {
	private static final Map<String, Boolean> flags = new ConcurrentHashMap<String, Boolean>();
	
	public static void putFlag(String key, boolean value) {
		flags.put(key, value);
	}
	
	/**
	 * A flag that was never put, such as a misspelt name, reads as off.
	 */
	public static boolean getFlag(String key) {
		return flags.getOrDefault(key, false);
	}
}
