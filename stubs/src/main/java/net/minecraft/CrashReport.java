// Stand-in for Minecraft's CrashReport: only the members this mod calls.
package net.minecraft;

public class CrashReport {
}
