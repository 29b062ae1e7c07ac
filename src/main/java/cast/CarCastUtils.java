/*
 * Asks the car app's provider for its running mode and reports whether it is one of the two car
 * modes.
 */
package cast;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import app.compat.ProviderCompat;
import app.provider.OCarProvider;

/** Whether the car app runs in car cast (1001) or fusion (1003) mode. */
public final class CarCastUtils {
    public static boolean isInCarMode(Context context) {
        ContentResolver resolver = context.getContentResolver();
        // The provider is called only when ProviderCompat reports state 1. Otherwise, or when the
        // call returns null, mode falls back to 0 and the method returns false.
        Bundle result = ProviderCompat.getProviderState(resolver) == 1 ? resolver.call(OCarProvider.URI, "getRunningMode", null, null) : null;
        int mode = result == null ? 0 : result.getInt("mode");
        return mode == 1001 || mode == 1003;
    }
}
