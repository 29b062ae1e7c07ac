package stat;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stands in for the analytics service: an event is logged (tag Analytics) with its app id, category and values. */
public final class Analytics {
    private Analytics() {
    }

    public static void report(Context context, String appId, String category, String event, Map<String, String> values) {
        Log.i("Analytics", appId + " " + category + " " + event + " " + values);
    }
}
