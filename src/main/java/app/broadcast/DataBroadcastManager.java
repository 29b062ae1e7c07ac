/*
 * Delivers one data payload to other apps in two ways: by binding to services whose package names
 * come from remote configuration, and by a permission-restricted broadcast to a single given
 * package. sendData is the entry point. It runs the bind pass first and the broadcast second,
 * holding the class lock so calls from several threads do not interleave. The bind targets depend
 * only on payload.key and the config, while the broadcast target is the caller's packageName.
 */
package app.broadcast;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import config.AppKeys;
import app.travel.util.EngineHolder;
import app.travel.util.TravelLog;

import com.oplus.travelengine.configdata.data.DataBroadcastFeature;

import java.util.Arrays;
import java.util.HashMap;

import androidx.core.os.BundleKt;
import support.SharedGson;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public abstract class DataBroadcastManager {
    public static void bindToServices(Context context, BroadcastPayload payload, Bundle bundle) {
        String key = payload.key;
        String[] packageNames = null;
        if (key != null) {
            AppKeys appKeys = AppKeys.instance;
            Lazy engine = EngineHolder.engine;
            // The returned value is the JSON text of the feature config, not a key; it is parsed
            // into a DataBroadcastFeature just below.
            String configKey = AppKeys.get("dataBroadcastFeature", "app_travelengine_rus_config");
            Object parsed;
            try {
                parsed = SharedGson.gson().fromJson(configKey, DataBroadcastFeature.class);
            } catch (Exception exception) {
                TravelLog.errorWithException("GsonUtil", "Gson format error.", exception);
                parsed = null;
            }
            DataBroadcastFeature feature = (DataBroadcastFeature) parsed;
            if (feature != null) {
                TravelLog.debug("DataBroadcastManager", "config:" + feature);
                // The feature is read as a map from payload key to target package names. A key
                // with no entry yields null.
                packageNames = (String[]) ((HashMap) feature).get((Object) key);
            }
        }
        String targets = Arrays.toString(packageNames);
        Intrinsics.checkNotNullExpressionValue(targets, "toString(...)");
        TravelLog.debug("DataBroadcastManager", "aidlSendData:".concat(targets));
        int index = 0;
        // nothing to bind when no target packages are configured
        if ((packageNames != null && (packageNames.length == 0 ? 1 : 0) == 0 ? 0 : 1) != 0) {
            return;
        }
        Pair[] pairs = new Pair[2];
        Integer type = payload.type;
        pairs[0] = new Pair("EXTRA_TYPE", type);
        pairs[1] = new Pair("EXTRA_DATA", bundle);
        // One extras bundle, holding the type and the caller's bundle under EXTRA_DATA, is shared
        // by every binding.
        Bundle extras = BundleKt.bundleOf(pairs);
        int length = packageNames.length;
        for (; index < length; index++) {
            String packageName = packageNames[index];
            Intent intent = new Intent();
            intent.setAction("com.oplus.travelengine.sdk.service.RINGING");
            intent.setPackage(packageName);
            TravelLog.debug("DataBroadcastManager",
                    packageName + " bind:" + context.bindService(intent, new app.binding.BindConnection(extras, context), Context.BIND_AUTO_CREATE));
        }
    }

    public static void sendBroadcast(Context context, BroadcastPayload payload, Bundle bundle, String packageName) {
        TravelLog.debug("DataBroadcastManager", "send broadcast");
        // From API 34 the broadcast carries options: no deferral, and within a delivery group only
        // the most recent pending broadcast is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            BroadcastOptions options = BroadcastOptions.makeBasic();
            Intrinsics.checkNotNullExpressionValue(options, "makeBasic(...)");
            options.setDeferralPolicy(BroadcastOptions.DEFERRAL_POLICY_NONE);
            options.setDeliveryGroupPolicy(BroadcastOptions.DELIVERY_GROUP_POLICY_MOST_RECENT);
            Context applicationContext = context.getApplicationContext();
            Intent intent = new Intent();
            intent.setAction("com.oplus.travelengine.sdk.action.DATA_BROADCAST");
            intent.setPackage(packageName);
            intent.putExtra("EXTRA_TYPE", payload.getTypeCode());
            intent.putExtra("EXTRA_DATA", bundle);
            // Only receivers holding the named permission get the intent. Both branches use the
            // same action, extras and permission.
            applicationContext.sendBroadcast(intent, "oplus.permission.OPLUS_COMPONENT_SAFE", options.toBundle());
        } else {
            Context applicationContext = context.getApplicationContext();
            Intent intent = new Intent();
            intent.setAction("com.oplus.travelengine.sdk.action.DATA_BROADCAST");
            intent.setPackage(packageName);
            intent.putExtra("EXTRA_TYPE", payload.getTypeCode());
            intent.putExtra("EXTRA_DATA", bundle);
            applicationContext.sendBroadcast(intent, "oplus.permission.OPLUS_COMPONENT_SAFE");
        }
    }

    public static final synchronized void sendData(Context context, BroadcastPayload payload, Bundle bundle, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        bindToServices(context, payload, bundle);
        sendBroadcast(context, payload, bundle, packageName);
    }
}
