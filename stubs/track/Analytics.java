// Stand-in for the analytics SDK's event tracker: the event is logged.
package track;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class Analytics {
    public static void trackEvent(Context context, String appId, String category, String event, Map<String, String> values) {
        Log.i("Analytics", appId + "/" + category + "/" + event + " " + values);
    }
}
