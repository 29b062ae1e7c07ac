package androidx.activity;

import kotlin.jvm.functions.Function0;

/**
 * Reports the activity as fully drawn when invoked.
 */
public final class e_2 implements Function0 {

    public final ComponentActivity a;

    public e_2(androidx.fragment.app.FragmentActivity activity) {
        this.a = activity;
    }

    @Override
    public Object invoke() {
        a.reportFullyDrawn();
        return null;
    }
}
