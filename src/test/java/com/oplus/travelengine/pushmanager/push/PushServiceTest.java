package com.oplus.travelengine.pushmanager.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Parcel;

import app.navigation.NavigationControl;
import app.travel.DynamicDispatcher;
import app.travel.util.AppUtils;
import cloud.TravelCloud;
import com.oplus.ocar.AbilityService;
import com.oplus.ocar.CarApp;
import com.oplus.ocar.CarAppProvider;
import com.oplus.romupdate.RomUpdateProvider;
import config.ConfigData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

/** Push intents reaching PushService.processMessage, by topic. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    private Application app;
    private TravelCloud cloud;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        DynamicDispatcher.getInstance().value = app;
        // A TravelCloud instance that records push results by trace id; its url and the shared
        // secret reach the app through the system properties below.
        cloud = new TravelCloud(60_000);
        ShadowSystemProperties.override("travelcloud.url", cloud.url());
        ShadowSystemProperties.override("travelcloud.secret", "shared-secret");
        Robolectric.setupContentProvider(RomUpdateProvider.class, RomUpdateProvider.AUTHORITY);
        RomUpdateProvider.put(ConfigData.RUS, "{\"travelEngineFeature\":true}");
        // The security config names the car app's package, which is where bindResults expects the
        // data broadcasts to go.
        RomUpdateProvider.put(ConfigData.SECURITY, "{\"packages\":[{\"packageKey\":\"OCAR\",\"packageName\":\"com.oplus.ocar\"},"
                + "{\"packageKey\":\"WECHAT\",\"packageName\":\"chat.app\"},{\"packageKey\":\"BAIDU_MAP\",\"packageName\":\"map.one\"},"
                + "{\"packageKey\":\"AUTONAVI_MINIMAP\",\"packageName\":\"map.two\"},{\"packageKey\":\"T3GO\",\"packageName\":\"ride.one\"},"
                + "{\"packageKey\":\"HUAXIAOZHU\",\"packageName\":\"ride.two\"},{\"packageKey\":\"DIDAPINCHE\",\"packageName\":\"ride.three\"}]}");
        ConfigData.load(app, ConfigData.RUS);
        ConfigData.load(app, ConfigData.SECURITY);
        AppUtils.putStringPreference(app, "deviceSN", "SN-1");
    }

    @After
    public void tearDown() {
        AbilityService.resultCode = 0;
        cloud.stop();
    }

    private void push(String content) {
        // The message goes in the content extra. startCommand runs onStartCommand with startId 1,
        // and idling the main looper runs what that call posts.
        Robolectric.buildService(PushService.class, new Intent().putExtra("type", "4103").putExtra("content", content)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads bindResult from the EXTRA_DATA bundle of each data broadcast sent to the car app's
     * package, in sending order.
     */
    private List<Integer> bindResults() {
        List<Integer> results = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.oplus.travelengine.sdk.action.DATA_BROADCAST".equals(intent.getAction()) && "com.oplus.ocar".equals(intent.getPackage())) {
                results.add(((Bundle) intent.getBundleExtra("EXTRA_DATA")).getInt("bindResult"));
            }
        }
        return results;
    }

    /**
     * Polls for up to about five seconds, idling the main looper each round because the report may
     * wait on work posted there. It returns null if nothing was reported.
     */
    private Boolean traceResult(String traceId) throws InterruptedException {
        for (int i = 0; i < 500 && !cloud.pushResults.containsKey(traceId); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return cloud.pushResults.get(traceId);
    }

    /**
     * The timestamp decides freshness: the tests pass the current time or a time 3001 ms earlier.
     */
    private static String address(String traceId, long timestamp) {
        return "{\"topic\":\"address\",\"ilink_trace_id\":\"" + traceId + "\",\"timestamp\":" + timestamp
                + ",\"params\":{\"name\":\"Station\",\"latitude\":39.9,\"longitude\":116.4}}";
    }

    @Test
    public void bindAndUnbindResultsGoToTheCarApp() {
        push("{\"topic\":\"bind\",\"result\":true}");
        push("{\"topic\":\"bind\",\"result\":false}");
        push("{\"topic\":\"unbind\",\"result\":false}");
        push("{\"topic\":\"unbind\",\"result\":true}");
        // Four pushes yield exactly these three broadcasts in this order, so one of the four sends
        // none.
        assertEquals(List.of(14, 15, 16), bindResults());
    }

    @Test
    public void aFreshAddressIsNavigatedOnTheCarAndReported() throws InterruptedException {
        CarApp.install(app);
        CarAppProvider.runningMode = 1001;
        AbilityService.requests.clear();
        // Even with resultCode set to 99, the trace below is reported true.
        AbilityService.resultCode = 99;
        push(address("trace-1", System.currentTimeMillis()));
        assertTrue(traceResult("trace-1"));
        // The first request bundle carries the latitude as the string "39.9" and the coordinate
        // type gcj02.
        Bundle sent = AbilityService.requests.get(0);
        assertEquals("39.9", sent.getString("navigation_latitude"));
        assertEquals("gcj02", sent.getString("coordinate_type"));
    }

    @Test
    public void theCarAppDyingDuringTheCallIsReportedFailed() throws InterruptedException {
        CarApp.install(app);
        CarAppProvider.runningMode = 1001;
        // The car app's process dies during the call: the transaction fails, then the connection is lost.
        CountDownLatch called = new CountDownLatch(1);
        CountDownLatch dies = new CountDownLatch(1);
        Intent bind = new Intent(AbilityService.ACTION).setPackage(CarApp.ABILITY.getPackageName()).setComponent(CarApp.ABILITY);
        // Swaps in a binder that signals it was entered, blocks until dies is counted down and
        // then throws DeadObjectException, as when the car app's process dies mid-call.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, CarApp.ABILITY, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws DeadObjectException {
                called.countDown();
                try {
                    dies.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                throw new DeadObjectException();
            }
        });
        // The service an earlier test bound is gone too.
        NavigationControl.INSTANCE.getManager().handleServiceUnbound();
        push(address("trace-3", System.currentTimeMillis()));
        // Idles the main looper until the binder is entered, for at most 500 waits of 10 ms.
        for (int i = 0; i < 500 && !called.await(10, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        dies.countDown();
        // The pause lets the failed transaction unwind before the connection is reported lost. The
        // last bound connection is the one made for this push.
        Thread.sleep(200);
        List<ServiceConnection> connections = shadowOf(app).getBoundServiceConnections();
        connections.get(connections.size() - 1).onServiceDisconnected(CarApp.ABILITY);
        // The failed call followed by the lost connection leaves the trace reported false.
        assertFalse(traceResult("trace-3"));
    }

    @Test
    public void aStaleAddressIsReportedFailedAndNotNavigated() throws InterruptedException {
        CarApp.install(app);
        CarAppProvider.runningMode = 1001;
        AbilityService.requests.clear();
        // A message 3001 ms old is reported false and no request reaches the car app.
        push(address("trace-2", System.currentTimeMillis() - 3001));
        assertFalse(traceResult("trace-2"));
        assertTrue(AbilityService.requests.isEmpty());
    }

    @Test
    public void messagesWithoutATopicOrNotJsonOrOfAnotherTopicAreDropped() {
        // A missing topic, text that is not JSON and an unknown topic each end without any data
        // broadcast.
        push("{\"result\":true}");
        push("not json");
        push("{\"topic\":\"other\",\"result\":true}");
        assertTrue(bindResults().isEmpty());
    }
}
