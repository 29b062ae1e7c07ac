/*
 * Gives the content URI of the car app's provider, parsed once when the class loads.
 */
package app.provider;

import android.net.Uri;

/** The car app's provider of its running mode (method getRunningMode, answer "mode"). */
public final class OCarProvider {
    public static final Uri URI = Uri.parse("content://com.oplus.ocar.provider.OCarProvider");
}
