/*
 * On process start this Application records its context for DynamicDispatcher, prepares a shared
 * empty Toast and sets up RUS config handling. It then installs the push callback and wires
 * feature objects into the OcarBinder and IntelligenceAbilityBinder registries. onCreate runs
 * these steps in a fixed order. It ends with KillSelfAspect.doKillSelf inside a finally block, so
 * that call happens even when an earlier step throws.
 */
package com.oplus.travelengine.application;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.widget.Toast;

import com.oplus.travelengine.aspectj.KillSelfAspect;
import com.oplus.travelengine.imnotification.ImNotificationManager;
import com.oplus.travelengine.imnotification.ImNotificationManager$init$1;

import app.flow.IntentAddressCollector;

import app.registry2.OcarBinder;
import app.registry2.IntelligenceAbilityBinder;

import callback.PushCallback;

import device.DeviceUtils;

import config.AppKeys;

import app.travel.DynamicDispatcher;

import app.travel.util.TravelLog;

import push.PushHelper;

import quicknavi.QuickNavigationFeature;

import app.receiver.ReceiverRegistrar;

import app.rus.RusBroadcastReceiver;
import app.rus.RusUtil;

import shake.navigation.ShakeNaviApi;
import shake.navigation.ShakeNavigation;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class EngineApplication extends Application {

    /**
     * ImNotificationManager is published to OcarBinder and IntelligenceAbilityBinder before its
     * listener is installed.
     */
    public static void initFeatures() {
        ImNotificationManager instance = ImNotificationManager.instance;
        OcarBinder.imNotificationManager = instance;
        TravelLog.debug("ImNotificationManager", "Im notification feature init.");
        IntelligenceAbilityBinder.notificationTarget = instance;
        ImNotificationManager.listener = new ImNotificationManager$init$1();
        QuickNavigationFeature featureManager = QuickNavigationFeature.instance;
        // Holding the feature instance's lock across both the reset and the registration means
        // other code that synchronizes on that instance never sees the collector between the two
        // steps.
        synchronized (featureManager) {
            TravelLog.debug("QuickNavigation", "register address collect");
            IntentAddressCollector collector = QuickNavigationFeature.collector;
            collector.reset();
            IntentAddressCollector.register(collector, QuickNavigationFeature.addressListener);
        }
        // The same featureManager object is registered for both config keys.
        AppKeys.registerListener("dataBroadcastFeature", featureManager);
        AppKeys.registerListener("addressParseConfigs", featureManager);
        ShakeNavigation shakeNavigation = ShakeNavigation.instance;
        ShakeNaviApi shakeNaviApi = new ShakeNaviApi();
        String apiId = "ShakeNavi";
        // The ShakeNaviApi is published in OcarBinder.apis under the id "ShakeNavi".
        OcarBinder.apis.put(apiId, shakeNaviApi);
    }

    public final void checkRusConfig() {
        TravelLog.debug("EngineApplication", "check Rus");
        IntentFilter intentFilter = new IntentFilter();
        String action = "oplus.intent.action.ROM_UPDATE_CONFIG_SUCCESS";
        intentFilter.addAction(action);
        RusBroadcastReceiver rusBroadcastReceiver = new RusBroadcastReceiver();
        // launch only schedules the receiver registration on the IO dispatcher. The loadRusData
        // calls below can therefore run before the receiver is registered.
        BuildersKt.launch(DeviceUtils.getScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReceiverRegistrar(this, rusBroadcastReceiver, intentFilter, null));
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        String updateKey = "app_travelengine_rus_config";
        // The two config keys are loaded one after the other on the calling thread.
        RusUtil.loadRusData(applicationContext, updateKey);
        Context applicationContext2 = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        String perceptUpdateKey = "app_travelengine_perception_config";
        RusUtil.loadRusData(applicationContext2, perceptUpdateKey);
    }

    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            // This value has to be set first: later code reads it as the app context, for example
            // OplusAppSwitchMonitor.stopObserving.
            DynamicDispatcher.getInstance().value = getApplicationContext();
            // A single empty-text Toast is built here and kept in DeviceUtils.toast.
            DeviceUtils.toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
            checkRusConfig();
            TravelLog.debug("PushHelper", "push init");
            PushHelper.callback = new PushCallback(this);
            initFeatures();
        } finally {
            KillSelfAspect.aspectOf().doKillSelf();
        }
    }
}
