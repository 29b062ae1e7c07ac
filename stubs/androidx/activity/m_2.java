// Stand-in for androidx.activity.ComponentActivity.ReportFullyDrawnExecutor: b is the runnable waiting to run.
package androidx.activity;

public final class m_2 {
    public Runnable b;
}
