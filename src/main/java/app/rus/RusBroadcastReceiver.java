/*
 * Reacts to the config-update success broadcast by reloading each listed config it knows. For each
 * of three config names present in the list extra, it starts a background load through RusUtil.
 * Other actions are only logged.
 */
package app.rus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.travel.util.TravelLog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RusBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Throws if a null context or intent is passed.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        TravelLog.debug("RusBroadcastReceiver", "on receive rus broadcast, action is " + intent.getAction());
        // areEqual tolerates a null action, which simply doesn't match.
        if (Intrinsics.areEqual("oplus.intent.action.ROM_UPDATE_CONFIG_SUCCESS", intent.getAction())) {
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("ROM_UPDATE_CONFIG_LIST");
            // A broadcast without the list extra is ignored.
            if (stringArrayListExtra != null) {
                // The checks are independent, so one broadcast naming several configs starts one
                // load per name, each on its own thread.
                if (stringArrayListExtra.contains("app_travelengine_rus_config")) {
                    TravelLog.debug("RusBroadcastReceiver", "Travelengine config has been updated, parse config");
                    RusUtil.loadRusData(context, "app_travelengine_rus_config");
                }
                if (stringArrayListExtra.contains("security_package_name_config")) {
                    TravelLog.debug("RusBroadcastReceiver", "Security package name config updated.");
                    RusUtil.loadRusData(context, "security_package_name_config");
                }
                if (stringArrayListExtra.contains("app_travelengine_perception_config")) {
                    TravelLog.debug("RusBroadcastReceiver", "Travelengine shake has been updated, parse config");
                    RusUtil.loadRusData(context, "app_travelengine_perception_config");
                }
            }
        }
    }
}
