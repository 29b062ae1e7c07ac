/*
 * Entry point for three shake navigation requests, chosen by the bundle's shake_navi_api_type.
 * Type 0 reads the shake feature parameter from a feature cache or from an app feature content
 * provider, and answers the callback with 1 only when that int value is 1. Type 1 starts
 * navigation once, registering config listeners and starting the address source. Type 2 reports
 * and stops, the same shutdown that release performs.
 */
package shake.navigation;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.oplus.travelengine.aspectj.SelfKiller;

import java.util.ArrayList;

import app.api.ApiBase;
import config.AppKeys;
import app.config.ConfigEntry;
import app.feature.FeatureCache;
import app.flow.IntentAddressCollector;
import app.travel.DynamicDispatcher;
import app.travel.util.TravelLog;

import ipc.ApiCallbackProxy;
import ipc.IApiCallback;

public final class ShakeNaviApi extends ApiBase {
    @Override
    public final void release() {
        // Same shutdown as request type 2.
        ShakeNavigation.instance.reportAndStop();
    }

    @Override
    public final void execute(Bundle bundle, IApiCallback iApiCallback) {
        // Bundle.getInt returns 0 when the key is absent, which selects the feature query.
        int state = bundle.getInt("shake_navi_api_type");
        TravelLog.debug("ShakeNaviApi", "execute state = " + state);
        String featureName = "com.oplus.travelengine.shake.enable";
        if (state == 0) {
            DynamicDispatcher dispatcher = DynamicDispatcher.getInstance();
            Context currentApp = (Context) dispatcher.value;
            ContentResolver cr = currentApp.getContentResolver();
            String paramValue = null;
            if (cr != null && !TextUtils.isEmpty(featureName)) {
                String providerUri = "content://com.oplus.customize.coreapp.configmanager.configprovider.AppFeatureProvider";
                Cursor cursor = null;
                ArrayList cacheFeatures = FeatureCache.cacheFeatures;
                // A missing or empty cache yields no cursor. The provider is then queried unless
                // loadState is 1.
                if (cacheFeatures == null || cacheFeatures.size() == 0) {
                    cursor = null;
                } else {
                    String[] projection = {"_id", "featurename", "parameters", "lists"};
                    cursor = new MatrixCursor(projection);
                    synchronized (FeatureCache.class) {
                        for (Object feature : cacheFeatures) {
                            androidx.activity.h_2.s(feature);
                        }
                    }
                    // An empty cursor is closed and dropped so that the provider query below can
                    // run.
                    if (cursor.getCount() == 0) {
                        cursor.close();
                        cursor = null;
                    }
                }
                // When loadState is 1 the provider is not queried, and the lookup yields no value.
                if (cursor == null && FeatureCache.loadState != 1) {
                    Uri features = Uri.parse(providerUri);
                    Uri.Builder featureBuilder = features.buildUpon().appendPath("app_feature");
                    Uri featureUri = featureBuilder.build();
                    cursor = cr.query(featureUri, null, "featurename=?", new String[]{featureName}, null);
                }
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            String parameters = cursor.getString(cursor.getColumnIndexOrThrow("parameters"));
                            if (parameters != null && !parameters.isEmpty()) {
                                // Parameters are semicolon-separated type:value pairs, and the
                                // first chunk whose prefix is exactly int gives the value; for
                                // example, "bool:x;int:1" yields "1".
                                String[] segments = parameters.split(";");
                                if (segments.length > 0) {
                                    for (String chunk : segments) {
                                        if (chunk != null && !chunk.isEmpty()) {
                                            int colIndex = chunk.indexOf(":");
                                            String typePrefix = "int";
                                            if (colIndex > 0 && chunk.substring(0, colIndex).equals(typePrefix)) {
                                                paramValue = chunk.substring(colIndex + 1);
                                                break;
                                            }
                                        }
                                    }
                                    // Scanning of rows stops once a value is found; the cursor is
                                    // closed in either case.
                                    if (paramValue != null) {
                                        break;
                                    }
                                }
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
            }
            int shakeEnabled;
            if (paramValue == null) {
                Log.e("AppFeatureProviderUtils", "getInt: getStringForFeature return null");
                shakeEnabled = 0;
            } else {
                // A non-numeric value makes parseInt throw NumberFormatException.
                shakeEnabled = Integer.parseInt(paramValue);
            }
            // Only 1 means enabled; a missing value counts as 0, and any other number maps to 0.
            int isEnabled = shakeEnabled != 1 ? 0 : 1;
            Bundle resultBundle = new Bundle();
            ((ApiCallbackProxy) iApiCallback).dispatchResult(isEnabled, "", resultBundle);
            return;
        }
        if (state == 1) {
            ShakeNavigation navigation = ShakeNavigation.instance;
            // The started flag makes repeated start requests do nothing while it stays true.
            if (!ShakeNavigation.started) {
                ShakeNavigation.started = true;
                SelfKiller.INSTANCE.register(navigation);
                ShakeNavigation.initialize();
                ConfigEntry configListener = ShakeNavigation.configObserver;
                // One observer watches all three config keys.
                AppKeys.registerListener("addressParseConfigs", configListener);
                AppKeys.registerListener("shakeNaviPath", configListener);
                AppKeys.registerListener("shakeNaviPackage", configListener);
                AddressCollector collector = ShakeNavigation.getAddressCollector();
                IntentAddressCollector addressSource = collector.addressSource;
                // The source is started before the collector is added as its listener.
                addressSource.start();
                IntentAddressCollector.addListener(addressSource, collector);
                // Open time accumulation restarts from zero.
                ShakeNavigation.openDuration = 0L;
            }
        } else if (state == 2) {
            ShakeNavigation.instance.reportAndStop();
        } else {
            // Unknown types are only logged, and the callback is not invoked.
            TravelLog.error("ShakeNaviApi", "shake_navi_api_type error");
        }
    }
}
