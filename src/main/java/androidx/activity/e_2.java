package androidx.activity;

/**
 * Reports the activity as fully drawn when invoked.
 */
public final class e_2 implements i7.a_2 {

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
