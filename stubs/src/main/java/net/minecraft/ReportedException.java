// Stand-in for Minecraft's ReportedException: only the members this mod calls.
package net.minecraft;

public class ReportedException extends RuntimeException {
    public ReportedException(CrashReport report) {
        super(report.toString(), report.getException());
    }
}
