package push;

import callback.PushCallback;

/** The push set-up of the app: the callback that hears the push service's results. */
public final class PushHelper {
    public static PushCallback callback;

    private PushHelper() {
    }
}
