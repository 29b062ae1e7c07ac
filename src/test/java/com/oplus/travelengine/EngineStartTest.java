/*
 * Checks the app's start through a Robolectric application and the static state that start fills
 * in. The first test resets that state and lets the lazily created application run onCreate. It
 * then waits for the config receiver's background registration and the perception config load,
 * checks the bound features and lets the idle self-kill fire. The other tests send a config-update
 * broadcast, read fallback JSON, hold off the self-kill with a busy IKill and check which
 * TravelLog lines reach the log. The ROM update provider's stored configs outlive a test, so
 * tearDown clears the two this class writes.
 */
package com.oplus.travelengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.oplus.romupdate.RomUpdateProvider;
import com.oplus.travelengine.aspectj.IKill;
import com.oplus.travelengine.aspectj.KillSelfAspect;
import com.oplus.travelengine.aspectj.SelfKiller;
import com.oplus.travelengine.imnotification.ImNotificationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.registry2.OcarBinder;
import app.registry2.IntelligenceAbilityBinder;
import app.rus.RusBroadcastReceiver;
import app.rus.RusUtil;
import app.travel.DynamicDispatcher;
import app.travel.util.TravelLog;
import config.AppKeys;
import config.ConfigData;
import device.DeviceUtils;
import push.PushHelper;
import quicknavi.QuickNavigationFeature;
import shake.navigation.ShakeNaviApi;

/** The app's start (EngineApplication.onCreate), its remote configs, idle self-kill and debug log. */
@RunWith(RobolectricTestRunner.class)
public class EngineStartTest {
    /**
     * These config names are used both as provider keys and as the second argument of AppKeys.get.
     */
    private static final String RUS = "app_travelengine_rus_config";
    private static final String PERCEPTION = "app_travelengine_perception_config";
    /**
     * The config receiver was registered with this permission, and the broadcast test grants it
     * before sending.
     */
    private static final String SAFE = "oplus.permission.OPLUS_COMPONENT_SAFE";

    @After
    public void tearDown() {
        RomUpdateProvider.put(RUS, null);
        RomUpdateProvider.put(PERCEPTION, null);
    }

    /**
     * Polls every 20 ms for up to five seconds because the start finishes its work off the test
     * thread. The closing assertTrue checks the condition once more, so a timeout fails the test
     * instead of returning quietly.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The receiver that the start registered, once its coroutine has run. */
    private static ShadowApplication.Wrapper rusReceiver(Application app) throws InterruptedException {
        // A one-element array lets the lambda hand the found wrapper out, since a local captured
        // by a lambda must be effectively final.
        ShadowApplication.Wrapper[] found = new ShadowApplication.Wrapper[1];
        await(() -> (found[0] = shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.getBroadcastReceiver() instanceof RusBroadcastReceiver).findFirst().orElse(null)) != null);
        return found[0];
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void startRunsEveryStep() throws Exception {
        // Set before the application is first fetched, because LazyApplication delays onCreate
        // until getApplication. TravelLog.debug prints only while this property is true (see the
        // last test), which the "check Rus" log assertion relies on.
        ShadowSystemProperties.override("persist.sys.assert.panic", "true");
        // Static state left by earlier tests in the same JVM is reset, so the assertions below see
        // only what this start registers.
        ConfigData.configLoaded = false;
        ConfigData.ruConfig = ConfigData.perceptionConfig = null;
        OcarBinder.apis.clear();
        OcarBinder.imNotificationManager = null;
        IntelligenceAbilityBinder.notificationTarget = null;
        ImNotificationManager.listener = null;
        QuickNavigationFeature.collector.reset();
        // The perception config and the provider must both be in place before getApplication
        // triggers the start.
        RomUpdateProvider.put(PERCEPTION, "{\"shakePageFilterWhiteList\": [\"a.B\"]}");
        ShadowContentResolver.registerProviderInternal(RomUpdateProvider.AUTHORITY, new RomUpdateProvider());

        // Because of the lazy-load annotation, this first access creates the application and runs
        // its onCreate.
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, DynamicDispatcher.getInstance().value);
        assertTrue(DeviceUtils.toast != null && PushHelper.callback.context == app);
        ShadowApplication.Wrapper receiver = rusReceiver(app);
        assertTrue(receiver.getIntentFilter().hasAction("oplus.intent.action.ROM_UPDATE_CONFIG_SUCCESS"));
        assertEquals(SAFE, receiver.broadcastPermission);
        // The perception config from the ROM update provider, the rus config from the asset.
        await(() -> "[\"a.B\"]".equals(AppKeys.get("shakePageFilterWhiteList", PERCEPTION)));
        assertTrue(AppKeys.isEnabled());

        assertSame(ImNotificationManager.instance, OcarBinder.imNotificationManager);
        assertSame(ImNotificationManager.instance, IntelligenceAbilityBinder.notificationTarget);
        assertTrue(ImNotificationManager.listener != null && OcarBinder.apis.get("ShakeNavi") instanceof ShakeNaviApi);
        // Exactly one observer shows the start registered the collector's monitor once.
        assertEquals(1, QuickNavigationFeature.collector.stateManager.monitor.getObservers().size());
        assertTrue(ShadowLog.getLogsForTag("TravelEngine").stream().anyMatch(l -> l.msg.endsWith("check Rus")));

        // Advancing the main looper 121 seconds with nothing holding the process lets the idle
        // self-kill run, which ShadowProcess records for this pid.
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void configUpdateBroadcastReloadsTheNamedConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Waiting for the registration ensures the broadcast below has a receiver.
        rusReceiver(app);
        ShadowContentResolver.registerProviderInternal(RomUpdateProvider.AUTHORITY, new RomUpdateProvider());
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        // The listener may hear other values before the reload, so values are queued. The loop
        // below skips them until it gets "false" or a five-second poll returns null.
        AppKeys.registerListener("travelEngineFeature", (key, value) -> heard.add(value));
        RomUpdateProvider.put(RUS, "{\"travelEngineFeature\": false, \"dataBroadcastFeature\": {}}");
        // The receiver was registered with SAFE as its permission, so without the grant the
        // broadcast would not be delivered to it.
        shadowOf(app).grantPermissions(SAFE);
        app.sendBroadcast(new Intent("oplus.intent.action.ROM_UPDATE_CONFIG_SUCCESS")
                .putStringArrayListExtra("ROM_UPDATE_CONFIG_LIST", new ArrayList<>(List.of(RUS))));
        // Idling the main looper delivers the broadcast, but the reload then finishes
        // asynchronously, hence the polled queue.
        shadowOf(Looper.getMainLooper()).idle();
        String value;
        do {
            value = heard.poll(5, TimeUnit.SECONDS);
        } while (value != null && !value.equals("false"));
        assertEquals("false", value);
        assertFalse(AppKeys.isEnabled());
        assertEquals("{}", AppKeys.get("dataBroadcastFeature", RUS));
    }

    @Test
    public void unreadableConfigFallsBackToAnEmptyObjectAndNonObjectGivesNull() {
        // A missing asset reads as "{}". A JSON array, though valid, parses to null because only
        // objects are accepted.
        assertEquals("{}", RusUtil.readLocalJson(RuntimeEnvironment.getApplication(), "no_such_config"));
        assertNull(RusUtil.parseJsonObject("[\"a\"]"));
    }

    @Test
    public void killIsHeldOffWhileAFeatureObjects() {
        // An IKill whose killable returns false. While it is registered, doKillSelf does not kill
        // even after 121 idle seconds. Once it is unregistered, the same call kills.
        IKill busy = new IKill() {
            @Override
            public String getName() {
                return "busy";
            }

            @Override
            public boolean killable() {
                return false;
            }
        };
        SelfKiller.INSTANCE.register(busy);
        KillSelfAspect.aspectOf().doKillSelf();
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        SelfKiller.INSTANCE.unregister(busy);
        KillSelfAspect.aspectOf().doKillSelf();
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void debugLinesOnlyWithTheAssertPropertyErrorsAlways() {
        // With the property false only the error line is logged; after switching it on, the debug
        // line is logged too.
        ShadowSystemProperties.override("persist.sys.assert.panic", "false");
        ShadowLog.clear();
        TravelLog.debug("T", "hidden");
        TravelLog.error("T", "error");
        ShadowSystemProperties.override("persist.sys.assert.panic", "true");
        TravelLog.debug("T", "shown");
        List<String> lines = new ArrayList<>();
        ShadowLog.getLogsForTag("TravelEngine").forEach(l -> {
            // Only lines starting with "[T]" are kept, and each is cut after its first ')', so the
            // assertion compares just the message text.
            if (l.msg.startsWith("[T]")) lines.add(l.msg.substring(l.msg.indexOf(')') + 1));
        });
        assertEquals(List.of("error", "shown"), lines);
    }
}
