/*
 * Ties the push registration id to the car unit's serial number. onDevice stores a changed serial
 * and triggers updateRegId, which uploads both values only when each is known.
 */
package push;

import android.content.Context;
import android.os.Bundle;

import app.cloud.CloudApis;
import app.cloud.api.UpdateRegIdApi;
import app.travel.DynamicDispatcher;
import app.travel.util.AppUtils;
import app.travel.util.TravelLog;
import callback.PushCallback;

import java.util.HashMap;

/** The push set-up of the app: the callback that hears the push service's results. */
public final class PushHelper {
    public static PushCallback callback;
    /** The push id the push service issued to this app; null until registered. */
    public static volatile String regId;

    private PushHelper() {
    }

    /** Notes the car unit the app serves; a new one is told the push id, so the cloud's pushes for it reach the app. */
    public static void onDevice(String deviceSN) {
        Context context = (Context) DynamicDispatcher.getInstance().value;
        // A null serial, or the one already stored, is ignored, so repeated reports of the same
        // unit cause no upload.
        if (deviceSN != null && !deviceSN.equals(AppUtils.getStringPreference(context, "deviceSN", null))) {
            // The serial is stored before updateRegId runs, because that method reads it back from
            // preferences.
            AppUtils.putStringPreference(context, "deviceSN", deviceSN);
            updateRegId();
        }
    }

    /** Registers the push id with the travel cloud for the car unit last served (update/regId). */
    public static void updateRegId() {
        String deviceSN = AppUtils.getStringPreference((Context) DynamicDispatcher.getInstance().value, "deviceSN", null);
        // If either value is missing, the upload is skipped; nothing is queued or retried here.
        if (regId == null || deviceSN == null) {
            return;
        }
        HashMap<String, String> body = new HashMap<>();
        body.put("deviceSN", deviceSN);
        body.put("regId", regId);
        // The request is enqueued asynchronously. The reply handler only logs the code and
        // message, so a failure changes no state.
        CloudApis.create(UpdateRegIdApi.class).updateRegId(body).enqueue(new CloudApis.Reply<>(1000, result -> new Bundle(),
                (code, message, data) -> TravelLog.debug("PushHelper", "update regId: " + code + " " + message)));
    }
}
