/*
 * Function0 adapter that calls reportFullyDrawn on the stored activity each time it is invoked,
 * and returns null.
 */
package androidx.activity;

import kotlin.jvm.functions.Function0;

/**
 * Reports the activity as fully drawn when invoked.
 */
public final class ReportFullyDrawn implements Function0 {

    public final ComponentActivity a;

    public ReportFullyDrawn(androidx.fragment.app.FragmentActivity activity) {
        this.a = activity;
    }

    @Override
    public Object invoke() {
        a.reportFullyDrawn();
        return null;
    }
}
