// Stand-in for Minecraft's CrashReportCategory: only the members this mod calls.
package net.minecraft;

public class CrashReportCategory {
}
