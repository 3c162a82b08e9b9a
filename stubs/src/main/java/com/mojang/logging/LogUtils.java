// Stand-in for Minecraft's LogUtils: only the members this mod calls.
package com.mojang.logging;

public class LogUtils {
}
