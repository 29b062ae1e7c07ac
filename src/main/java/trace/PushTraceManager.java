/*
 * A singleton that owns a NotionEngine and reports the end of each push trace to the cloud.
 * reportResult forwards to the shared instance's endTrace, which posts the trace id, the result
 * and the stored serial asynchronously.
 */
package trace;

import android.content.Context;

import app.cloud.CloudApis;
import app.cloud.api.OpushResultApi;
import app.travel.DynamicDispatcher;
import app.travel.util.AppUtils;
import app.travel.util.TravelLog;
import engine.NotionEngine;

import java.util.HashMap;

/** Address pushes: the engine they are roamed through, and the end of their traces, reported to the travel cloud (opush/result). */
public final class PushTraceManager {
    /**
     * Created eagerly, so the NotionEngine exists as soon as the class loads.
     */
    private static final PushTraceManager instance = new PushTraceManager();
    public final Object engine = new NotionEngine();

    public static PushTraceManager getInstance() {
        return instance;
    }

    public static void reportResult(String traceId, boolean success) {
        instance.endTrace(traceId, success);
    }

    public void endTrace(String traceId, boolean success) {
        Context context = (Context) DynamicDispatcher.getInstance().value;
        HashMap<String, Object> body = new HashMap<>();
        body.put("ilink_trace_id", traceId);
        body.put("result", success);
        body.put("deviceSN", AppUtils.getStringPreference(context, "deviceSN", null));
        // The reply handler only logs, so a failed report is not retried here.
        CloudApis.create(OpushResultApi.class).reportOpushResult(body).enqueue(new CloudApis.Reply<Void>(500, result -> null,
                (code, message, data) -> TravelLog.debug("PushTraceManager", "trace " + traceId + " reported: " + code)));
    }
}
