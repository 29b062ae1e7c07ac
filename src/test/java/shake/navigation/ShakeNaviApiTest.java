/*
 * Drives shake navigation end to end: setUp serves remote config JSON through the two config
 * providers and loads it so that PKG and PAGE are watched, and adds a shadow accelerometer. Each
 * test then calls the API over the car app's binder, reports PAGE entered and left through
 * OplusAppSwitchManager, and feeds accelerometer samples to the shadow SensorManager. Outcomes are
 * read from static fields, the car's AbilityService requests, started activities and the log.
 * Tests call type 1 before entering and type 2 after leaving, and sleep where work runs on other
 * threads or the detector needs real time between samples.
 */
package shake.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.Toast;

import app.registry2.OcarBinder;
import app.shake.ShakeDetector;
import app.travel.DynamicDispatcher;
import app.travel.util.AppUtils;

import com.oplus.app.OplusAppEnterInfo;
import com.oplus.app.OplusAppExitInfo;
import com.oplus.app.OplusAppSwitchManager;
import com.oplus.ocar.AbilityService;
import com.oplus.ocar.CarApp;
import com.oplus.ocar.CarAppProvider;
import com.oplus.customize.coreapp.configmanager.configprovider.AppFeatureProvider;
import com.oplus.romupdate.RomUpdateProvider;
import com.oplus.travelengine.shakenavi.guide.ShakeAccessibilityAuthorizeActivity;

import config.ConfigData;
import device.DeviceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class ShakeNaviApiTest {
    private static final String PKG = "com.example.shop";
    private static final String PAGE = "com.example.shop.PoiActivity";
    private static final String FEATURE = "com.oplus.travelengine.shake.enable";
    private Application app;
    private Sensor accelerometer;
    private ShadowSensorManager sensors;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        DynamicDispatcher.getInstance().value = app;
        ShadowSystemProperties.override("persist.sys.assert.panic", "true");
        Robolectric.setupContentProvider(RomUpdateProvider.class, RomUpdateProvider.AUTHORITY);
        Robolectric.setupContentProvider(AppFeatureProvider.class, AppFeatureProvider.AUTHORITY);
        // The address-parse entry ties PAGE of PKG to the key names latST and lngST.
        RomUpdateProvider.put(ConfigData.RUS, "{\"travelEngineFeature\":true,\"addressParseConfigs\":[{\"packageName\":\""
                + PKG + "\",\"activityAbsolutePath\":\"" + PAGE + "\",\"latKeyName\":\"latST\",\"lonKeyName\":\"lngST\"}]}");
        RomUpdateProvider.put(ConfigData.PERCEPTION, "{\"shakeNaviPackage\":[\"" + PKG + "\"],\"shakeNaviPath\":[],\"shakePageFilterWhiteList\":[]}");
        ConfigData.load(app, ConfigData.RUS);
        ConfigData.load(app, ConfigData.PERCEPTION);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // shake() posts events to every listener registered on this shadow manager, so the
        // detector must have registered for them to arrive.
        sensors = shadowOf(app.getSystemService(SensorManager.class));
        sensors.addSensor(accelerometer);
        DeviceUtils.toast = Toast.makeText(app, "", Toast.LENGTH_SHORT);
    }

    /** Calls the API with the type through the car app's binder (code 10); returns the code it answered with, -1 for none. */
    private int call(int type) throws RemoteException {
        // Stays -1 unless the callback binder is called before transact returns.
        int[] code = {-1};
        Binder callback = new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                // The callback checks its interface token and keeps the first int as the answer;
                // the transaction code is ignored.
                data.enforceInterface("com.oplus.travelengine.IApiCallback");
                code[0] = data.readInt();
                return true;
            }
        };
        Bundle bundle = new Bundle();
        bundle.putInt("shake_navi_api_type", type);
        Parcel data = Parcel.obtain();
        // Fields go in this order: token, the name ShakeNavi, 1 for a non-null bundle, the bundle,
        // then the callback binder.
        data.writeInterfaceToken("com.oplus.travelengine.api.IOCarService");
        data.writeString("ShakeNavi");
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.writeStrongBinder(callback);
        // Transaction 10 on an OcarBinder for PKG; an answer sent later than this call leaves -1.
        new OcarBinder(PKG).transact(10, data, Parcel.obtain(), 0);
        return code[0];
    }

    private void enter(String latitude) {
        OplusAppEnterInfo info = new OplusAppEnterInfo();
        info.targetName = PAGE;
        // Only the latitude varies; 39.909 gets the page watched and 60.1 does not, as the tests
        // show.
        info.intent = new Intent().setComponent(new ComponentName(PKG, PAGE)).putExtra("lat", latitude).putExtra("lng", "116.397");
        OplusAppSwitchManager.getInstance().enterActivity(info);
        settle();
    }

    /** Lets the page's key listener, which starts on the IO dispatcher, come up before the page is left. */
    private static void settle() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private void exit() {
        OplusAppExitInfo info = new OplusAppExitInfo();
        info.targetName = PAGE;
        info.resumingPackageName = PKG;
        OplusAppSwitchManager.getInstance().exitActivity(info);
    }

    /** Samples 100 ms apart (the detector reads the wall clock) whose x swings by the amplitude, for the duration. */
    private void shake(float amplitude, int millis) throws InterruptedException {
        // shake(20, 500) sends six samples, at t = 0 to 500: x = 20, -20, 20, -20, 20, -20, each
        // after a 100 ms sleep, so about 600 ms in all.
        for (int t = 0; t <= millis; t += 100) {
            Thread.sleep(100);
            float x = t % 200 == 0 ? amplitude : -amplitude;
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{x, 0, 9.8f}).build());
        }
    }

    private long logged(String text) {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.contains(text)).count();
    }

    private void authorize(boolean authorized) {
        // commit writes synchronously, so the flag is stored before the next API call runs.
        AppUtils.getSharedPreferences2(app).edit().putBoolean("accessibility_authorized", authorized).commit();
    }

    @Test
    public void type0AnswersTheFeatureSwitchFromItsFirstIntChunk() throws Exception {
        // Chunks are split by ';' with a type prefix; the int chunk here, 1, comes back as 1.
        AppFeatureProvider.put(FEATURE, "string:on;int:1");
        assertEquals(1, call(0));
        // 2 and a missing value both give 0, while an int chunk that is not a number gets no
        // answer at all.
        AppFeatureProvider.put(FEATURE, "int:2");
        assertEquals(0, call(0));
        AppFeatureProvider.put(FEATURE, null);
        assertEquals(0, call(0));
        AppFeatureProvider.put(FEATURE, "int:on");
        assertEquals(-1, call(0));
    }

    /** The car app's first navigation request, waiting for the roam to reach it. */
    private Bundle sentToTheCar() throws InterruptedException {
        // At most 300 rounds of idling the main looper and sleeping 10 ms, about 3 s; if nothing
        // came, get(0) throws and the test fails.
        for (int i = 0; i < 300 && AbilityService.requests.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return AbilityService.requests.get(0);
    }

    @Test
    public void aShakeOnAWatchedPageHandsItsAddressToTheCarOnceAndStopReportsTheOpenTime() throws Exception {
        RomUpdateProvider.put(ConfigData.SECURITY, "{\"packages\":[{\"packageKey\":\"OCAR\",\"packageName\":\"com.oplus.ocar\"},"
                + "{\"packageKey\":\"BAIDU_MAP\",\"packageName\":\"map.one\"},{\"packageKey\":\"AUTONAVI_MINIMAP\",\"packageName\":\"map.two\"},"
                + "{\"packageKey\":\"T3GO\",\"packageName\":\"ride.one\"},{\"packageKey\":\"HUAXIAOZHU\",\"packageName\":\"ride.two\"},"
                + "{\"packageKey\":\"DIDAPINCHE\",\"packageName\":\"ride.three\"}]}");
        ConfigData.load(app, ConfigData.SECURITY);
        CarApp.install(app);
        CarAppProvider.runningMode = 1001;
        AbilityService.requests.clear();
        authorize(true);
        call(1);
        enter("39.909");
        // Entering the watched page stores its name as naviAddress and registers the detector.
        assertEquals(PAGE, ShakeNavigation.naviAddress);
        assertTrue(sensors.hasListener(ShakeDetector.INSTANCE));
        Thread.sleep(1000);
        shake(20, 500);
        Bundle sent = sentToTheCar();
        assertEquals("39.909", sent.getString("navigation_latitude"));
        assertEquals("116.397", sent.getString("navigation_longitude"));
        // Firing the perception again by hand still leaves one roam request in the log, so the
        // address goes only once.
        ShakePerception.onShakePerception();
        assertEquals(1, logged("Get roam request from pkg: " + PKG));
        exit();
        // Leaving the page clears naviAddress to empty and the collector's address to null.
        assertEquals("", ShakeNavigation.naviAddress);
        assertNull(ShakeNavigation.getAddressCollector().address);
        call(2);
        // Type 2 after leaving logs the event_shake_navi_action line once.
        assertEquals(1, logged("event_shake_navi_action"));
    }

    @Test
    public void aPageOutsideTheRangesIsNotWatched() throws Exception {
        call(1);
        // 60.1 lies outside the ranges, so no listener registers; exit and type 2 still follow.
        enter("60.1");
        assertFalse(sensors.hasListener(ShakeDetector.INSTANCE));
        exit();
        call(2);
    }

    @Test
    public void withoutConsentAShakeOpensTheConsentScreenAndOnlyALongStrongShakeCounts() throws Exception {
        authorize(false);
        call(1);
        enter("39.909");
        // Eleven weak ±7 samples, then three strong ones over 200 ms, open nothing; the five
        // strong ones that follow open the consent screen.
        shake(7, 1000);
        shake(20, 200);
        // Each call pops the next started intent, so the later check sees only starts after this
        // one.
        assertNull(shadowOf(app).getNextStartedActivity());
        shake(20, 400);
        Intent consent = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, ShakeAccessibilityAuthorizeActivity.class), consent.getComponent());
        exit();
        call(2);
    }
}
