/*
 * Stores a binder in a Bundle under a key, first rejecting a null bundle or key through Kotlin's
 * parameter checks.
 */
package app.bundle;

import android.os.Bundle;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

public abstract class BundleBinderKt {
    public static final void putBinder(Bundle bundle, String key, IBinder binder) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(key, "key");
        bundle.putBinder(key, binder);
    }
}
