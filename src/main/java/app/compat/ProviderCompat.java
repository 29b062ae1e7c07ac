package app.compat;

import android.content.ContentProviderClient;
import android.content.ContentResolver;

import app.provider.OCarProvider;

/** Whether the car app's provider is there: 1 if it is, else 0. */
public final class ProviderCompat {
    public static int getProviderState(ContentResolver resolver) {
        try (ContentProviderClient client = resolver.acquireUnstableContentProviderClient(OCarProvider.URI)) {
            return client != null ? 1 : 0;
        }
    }
}
