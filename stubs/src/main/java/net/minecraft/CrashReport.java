// Stand-in for Minecraft's CrashReport: only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class CrashReport {
    private final String title;
    private final Throwable exception;
    private final List<CrashReportCategory> details = new ArrayList<>();

    public CrashReport(String title, Throwable exception) {
        this.title = title;
        this.exception = exception;
    }

    /**
     * The game reuses a passed ReportedException's report; this stub always builds a new one.
     */
    public static CrashReport forThrowable(Throwable exception, String title) {
        return new CrashReport(title, exception);
    }

    public CrashReportCategory addCategory(String name) {
        CrashReportCategory category = new CrashReportCategory(name);
        details.add(category);
        return category;
    }

    public Throwable getException() { return exception; }

    @Override
    public String toString() { return title + ": " + exception + " " + details; }
}
