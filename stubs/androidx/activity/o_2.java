// Stand-in for androidx.activity.FullyDrawnReporter: a(reporter) reports the activity fully drawn once, when no
// reporter holds it back any more.
package androidx.activity;

public final class o_2 {
    private final Runnable onReport;
    private final Object lock = new Object();
    int reporterCount;
    boolean reportPosted;
    boolean reported;

    public o_2(Runnable onReport) {
        this.onReport = onReport;
    }

    public static void a(o_2 reporter) {
        synchronized (reporter.lock) {
            reporter.reportPosted = false;
            if (reporter.reporterCount == 0 && !reporter.reported) {
                reporter.onReport.run();
                reporter.reported = true;
            }
        }
    }
}
