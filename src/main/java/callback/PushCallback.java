package callback;

import android.content.Context;

/** Hears the push service's results for the application. */
public final class PushCallback {
    public final Context context;

    public PushCallback(Context context) {
        this.context = context;
    }
}
