// Stand-in for androidx.activity.FullyDrawnReporter: a(reporter) reports the activity fully drawn once, when no
// reporter holds it back any more.
package androidx.activity;

public final class FullyDrawnReporter {
    private final Runnable onReport;
    private final Object lock = new Object();
    int reporterCount;
    boolean reportPosted;
    boolean reported;

    public FullyDrawnReporter(Runnable onReport) {
        this.onReport = onReport;
    }

    public static void a(FullyDrawnReporter reporter) {
        synchronized (reporter.lock) {
            reporter.reportPosted = false;
            if (reporter.reporterCount == 0 && !reporter.reported) {
                reporter.onReport.run();
                reporter.reported = true;
            }
        }
    }
}
