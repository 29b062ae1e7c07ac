package com.oplus.travelengine.imnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.view.Surface;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import app.cast.CastManager;
import app.registry2.OcarBinder;
import app.registry2.IntelligenceAbilityBinder;
import app.travel.DynamicDispatcher;
import app.travel.util.AppUtils;

import com.oplus.miragewindow.IOplusMirageDisplayObserver;
import com.oplus.miragewindow.OplusMirageWindowManager;
import com.oplus.ocar.CarApp;
import com.oplus.ocar.CarAppProvider;
import com.oplus.romupdate.RomUpdateProvider;
import com.oplus.travelengine.application.EngineApplication;
import com.oplus.travelengine.common.entity.EngineAppEnterInfo;
import com.oplus.travelengine.common.entity.ImNaviMessageDetails;
import com.oplus.travelengine.travelaccessibilityservice.EngineAccessibilityService;

import config.ConfigData;
import ipc.IImNaviMessageListener;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.shadows.ShadowAccessibilityWindowInfo;

/** A chat app's location message, shown on the car and navigated to. */
@RunWith(RobolectricTestRunner.class)
public class ImNotificationManagerTest {
    private static final String CHAT = "com.example.chat";
    private static final String MAP = "com.example.chat.MapActivity";
    /**
     * The strings CarListener reports, which next reads with a timeout.
     */
    private final BlockingQueue<String> heard = new LinkedBlockingQueue<>();
    private Application app;
    private EngineAccessibilityService service;
    /**
     * Counts the displays the chat observer was told of. It is volatile because the display
     * callback writes it while a test loop polls it.
     */
    private volatile int chatWindows;

    /** The car app's listener (IOCarService code 6/7): "code pkg nick type lat,lon". */
    private final class CarListener extends Binder implements IImNaviMessageListener {
        /**
         * attachInterface makes queryLocalInterface return this object under the listener
         * descriptor, so the engine can call it directly once it reads the binder from the parcel.
         */
        CarListener() {
            attachInterface(this, "com.oplus.travelengine.IImNaviMessageListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void onMessage(int type, ImNaviMessageDetails d) {
            // Coordinates print as "null,null" when the message carries none yet, as with each
            // test's first message.
            heard.add(type + " " + d.getPackageName() + " " + d.getNick() + " " + d.getCoordinateType() + " " + d.getLatitude() + "," + d.getLongitude());
        }
    }

    /** The chat the mirage display would show: a window whose map node, clicked, opens the map page on that display. */
    private final IOplusMirageDisplayObserver chat = new IOplusMirageDisplayObserver.Stub() {
        @Override
        public void onMirageDisplayAdded(int displayId) {
            // Each added display gets a fresh root holding one clickable node with the map
            // resource id, installed as the only window on that display of the accessibility
            // service.
            chatWindows++;
            AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
            AccessibilityNodeInfo map = AccessibilityNodeInfo.obtain();
            map.setViewIdResourceName(CHAT + ":id/location_map");
            map.setClickable(true);
            shadowOf(root).addChild(map);
            ((ShadowAccessibilityNodeInfo) Shadow.extract(map)).setOnPerformActionListener((action, arguments) -> {
                // The click makes the map page the top task on the same display. It then reports
                // that page's entry through code 3 of the ability binder, with lat and lng as
                // string extras.
                ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                task.topActivity = new ComponentName(CHAT, MAP);
                task.displayId = displayId;
                shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
                Intent intent = new Intent().setComponent(task.topActivity).putExtra("lat", "39.909").putExtra("lng", "116.397");
                call(new IntelligenceAbilityBinder(), 3, "com.oplus.travelengine.core.IIntelligenceAbilityInterface", new EngineAppEnterInfo(intent, MAP, false, false, null, null));
                return true;
            });
            AccessibilityWindowInfo window = AccessibilityWindowInfo.obtain();
            ((ShadowAccessibilityWindowInfo) Shadow.extract(window)).setRoot(root);
            shadowOf(service).setWindowsOnDisplay(displayId, List.of(window));
        }

        @Override
        public void onMirageDisplayRemoved(int displayId) {
        }
    };

    @Before
    public void setUp() throws Exception {
        // Robolectric's SurfaceView holder has no surface (a real one has): give CastManager the hidden surface it makes.
        Field surface = CastManager.class.getDeclaredField("mirageSurface");
        surface.setAccessible(true);
        surface.set(null, new Surface());
        app = RuntimeEnvironment.getApplication();
        // The static context reached through DynamicDispatcher is set directly, before anything
        // below reads it.
        DynamicDispatcher.getInstance().value = app;
        Robolectric.setupContentProvider(RomUpdateProvider.class, RomUpdateProvider.AUTHORITY);
        RomUpdateProvider.put(ConfigData.SECURITY, "{\"packages\":[{\"packageKey\":\"WECHAT\",\"packageName\":\"" + CHAT + "\"}]}");
        RomUpdateProvider.put(ConfigData.RUS, "{\"travelEngineFeature\":true,\"imNotificationConfig\":[{\"packageName\":\"" + CHAT + "\"}],"
                + "\"addressParseConfigs\":[{\"packageName\":\"" + CHAT + "\",\"activityAbsolutePath\":\"" + MAP
                + "\",\"latKeyName\":\"latST\",\"lonKeyName\":\"lngST\"}]}");
        // The configs are loaded after the puts above, so they hold the chat package, its
        // notification entry and the map page's address settings.
        ConfigData.load(app, ConfigData.SECURITY);
        ConfigData.load(app, ConfigData.RUS);
        CarApp.install(app);
        // 1001 is the running mode under which messages pass in these tests; the second test sets
        // 0 to see them dropped.
        CarAppProvider.runningMode = 1001;
        // The show_address_msg preference must be true for messages to pass; the second test
        // switches it off.
        AppUtils.getSharedPreferences2(app).edit().putBoolean("show_address_msg", true).commit();
        EngineApplication.initFeatures();
        service = Robolectric.setupService(EngineAccessibilityService.class);
        // setupService only creates the service, so onServiceConnected is called by hand.
        service.onServiceConnected();
        // From here on, each added mirage display receives the chat window.
        OplusMirageWindowManager.getInstance().registerMirageDisplayObserver(chat);
        // Code 6 registers the listener for CHAT, passed as a strong binder.
        call(new OcarBinder(CHAT), 6, "com.oplus.travelengine.api.IOCarService", new CarListener());
    }

    @After
    public void tearDown() {
        OplusMirageWindowManager.getInstance().unregisterMirageDisplayObserver(chat);
    }

    /**
     * Builds a Binder transaction by hand the way AIDL proxies do: the interface token, then
     * either a strong binder or a non-null marker and the parcelable's fields. The stub checks the
     * token, and readException rethrows any exception the stub wrote to the reply, failing the
     * test.
     */
    private static void call(Binder stub, int code, String descriptor, Object argument) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        if (argument instanceof IBinder) {
            data.writeStrongBinder((IBinder) argument);
        } else {
            // The marker 1 says a non-null parcelable follows, which the stub's reader expects
            // before the fields.
            data.writeInt(1);
            ((Parcelable) argument).writeToParcel(data, 0);
        }
        try {
            stub.transact(code, data, reply, 0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Rewinds the reply so readException reads the status the stub wrote, from the start.
        reply.setDataPosition(0);
        reply.readException();
    }

    private void post(String pkg) {
        Notification notification = new Notification.Builder(app, "chat").setContentTitle("Alice").build();
        // The notification is posted as from pkg with this process's uid and user, and its title
        // Alice becomes the nick the listener hears.
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0, notification,
                UserHandle.getUserHandleForUid(Process.myUid()), null, 0L);
        // Code 2 hands the notification to the engine.
        call(new IntelligenceAbilityBinder(), 2, "com.oplus.travelengine.core.IIntelligenceAbilityInterface", sbn);
    }

    private String next(int seconds) throws InterruptedException {
        return heard.poll(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void aLocationMessageWhileCastingReachesTheCarAndADetailsRequestEndsWithTheMapPagesPlace() throws Exception {
        post(CHAT);
        // The first message arrives within a second without coordinates. Code 7 then asks for
        // details, which opens the chat on a mirage display and, through the clicked node, yields
        // 39.909,116.397.
        assertEquals("0 " + CHAT + " Alice gcj02 null,null", next(1));
        call(new OcarBinder(CHAT), 7, "com.oplus.travelengine.api.IOCarService", new CarListener());
        assertEquals("0 " + CHAT + " Alice gcj02 39.909,116.397", next(5));
        // A single added display shows the lookup ran once.
        assertEquals(1, chatWindows);
    }

    @Test
    public void messagesAreIgnoredWhenNotCastingSwitchedOffNotListedOrShownOnThePhone() throws Exception {
        // Each of the four posts misses one condition: running mode 0, the show_address_msg switch
        // off, a package not in imNotificationConfig, or the chat visible on the phone as this
        // user's top task. None of them reaches the listener within a second.
        CarAppProvider.runningMode = 0;
        post(CHAT);
        CarAppProvider.runningMode = 1001;
        AppUtils.getSharedPreferences2(app).edit().putBoolean("show_address_msg", false).commit();
        post(CHAT);
        AppUtils.getSharedPreferences2(app).edit().putBoolean("show_address_msg", true).commit();
        post("com.example.other");
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(CHAT, CHAT + ".ChatActivity");
        task.userId = UserHandle.getUserHandleForUid(Process.myUid()).getIdentifier();
        task.isVisible = true;
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
        post(CHAT);
        assertNull(next(1));
    }

    @Test
    public void aRequestThatFindsNoMapNodeFailsAfterFortyLookups() throws Exception {
        // Without the observer no chat window appears, so the map node is never found. After its
        // forty lookups the listener hears code -5 within twelve seconds.
        OplusMirageWindowManager.getInstance().unregisterMirageDisplayObserver(chat);
        post(CHAT);
        // Takes the first message off the queue, so the next poll sees only the request's result.
        next(1);
        call(new OcarBinder(CHAT), 7, "com.oplus.travelengine.api.IOCarService", new CarListener());
        assertEquals("-5 " + CHAT + " Alice gcj02 null,null", next(12));
    }

    @Test
    public void aRequestWhileBusyRunsTheTaskAgainAfterwards() throws Exception {
        post(CHAT);
        next(1);
        call(new OcarBinder(CHAT), 7, "com.oplus.travelengine.api.IOCarService", new CarListener());
        // Waits up to five seconds for the first request to open its display, so the second
        // request arrives while the first is still being handled.
        for (int i = 0; i < 500 && chatWindows == 0; i++) {
            Thread.sleep(10);
        }
        call(new OcarBinder(CHAT), 7, "com.oplus.travelengine.api.IOCarService", new CarListener());
        assertEquals("0 " + CHAT + " Alice gcj02 39.909,116.397", next(5));
        assertEquals("0 " + CHAT + " Alice gcj02 39.909,116.397", next(5));
        // Two results with the same place and two displays show the second request's task ran
        // after the first instead of being dropped.
        assertEquals(2, chatWindows);
    }
}
