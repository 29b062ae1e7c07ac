/*
 * Robolectric tests bind BinderPoolService as another app would and talk to it only through raw
 * Parcel transactions. query() asks the pool, with code 1, for a binder by caller package and
 * type. call(), feature(), apiCall() and addNotion() write the interface token, arguments and
 * callback binders the other side expects, then read the reply or the callback. Callback records
 * each incoming call on a queue, and next() idles the main looper and sleeps until one arrives.
 * setUp loads package and RUS config, installs CarApp, and resets the static CarAppProvider,
 * AbilityService and navigation state these tests change.
 */
package ipc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.oplus.ocar.AbilityService;
import com.oplus.ocar.CarApp;
import com.oplus.ocar.CarAppProvider;
import com.oplus.romupdate.RomUpdateProvider;
import com.oplus.travelengine.aspectj.TaskRunnable;
import com.oplus.travelengine.common.entity.Action;
import com.oplus.travelengine.common.entity.AddressInfo;
import com.oplus.travelengine.common.entity.Notion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.api.ApiBase;
import app.navigation.NavigationControl;
import app.registry2.OcarBinder;
import app.travel.AddressInfoClassName;
import app.travel.DynamicDispatcher;
import config.ConfigData;

/** Other apps bind the pool service, get their binders, query the car features and send destinations to the car. */
@RunWith(RobolectricTestRunner.class)
public class BinderPoolServiceTest {
    private static final String PKG = "com.oplus.ocar";
    /**
     * The application is taken when the test instance is built, which is after Robolectric has set
     * up the environment for that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A callback binder of another app: records the first int (and the string after it) of each call. */
    static final class Callback extends Binder {
        /**
         * Descriptor the callback requires as the interface token of every incoming transaction.
         */
        final String descriptor;
        /**
         * Filled on whichever thread delivers the transaction, and drained by next() on the test
         * thread.
         */
        final BlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();

        Callback(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface makes the transaction fail if the sender wrote a different token,
            // so a callback of the wrong type cannot be recorded.
            data.enforceInterface(descriptor);
            int first = data.readInt();
            // The string is read only when bytes remain after the int; for example, an API
            // callback yields [7, "Echo"] while a feature callback yields [1, null].
            calls.add(new Object[]{first, data.dataAvail() > 0 ? data.readString() : null});
            // A one-way transaction has no reply parcel, so only two-way calls get the
            // no-exception header.
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }

        Object[] next() throws InterruptedException {
            // Up to 500 rounds of idling plus a 10 ms sleep, about 5 seconds, covers results
            // posted to the main looper and results sent from other threads; after that, poll()
            // returns null.
            for (int i = 0; i < 500 && calls.isEmpty(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            return calls.poll();
        }

        int nextCode() throws InterruptedException {
            Object[] call = next();
            // A missing call fails here with "no call" instead of a NullPointerException.
            assertNotNull("no call", call);
            return (Integer) call[0];
        }
    }

    @Before
    public void setUp() {
        // The dispatcher's value is set to the application before any code under test reads it.
        DynamicDispatcher.getInstance().value = app;
        ShadowContentResolver.registerProviderInternal(RomUpdateProvider.AUTHORITY, new RomUpdateProvider());
        // Six package keys map to names the tests use: OCAR to the caller PKG, two map apps and
        // three ride apps; "map.one" is returned later as the preferred map.
        RomUpdateProvider.put(ConfigData.SECURITY, "{\"packages\": [" + pkg("OCAR", PKG) + "," + pkg("BAIDU_MAP", "map.one")
                + "," + pkg("AUTONAVI_MINIMAP", "map.two") + "," + pkg("T3GO", "ride.one") + "," + pkg("HUAXIAOZHU", "ride.two")
                + "," + pkg("DIDAPINCHE", "ride.three") + "]}");
        RomUpdateProvider.put(ConfigData.RUS, "{\"travelEngineFeature\": true, \"addressParseConfigs\": [{}]}");
        ConfigData.load(app, ConfigData.SECURITY);
        ConfigData.load(app, ConfigData.RUS);
        CarApp.install(app);
        // 1001 is the running mode under which the car features answer; tests switch to 0 to reach
        // the not-running results (an empty map name, -200).
        CarAppProvider.runningMode = 1001;
        // addNotion returns this value as the callback code when a request reaches the ability
        // service, so 99 marks success in notionsWithCoordinatesOrOnlyAnAddressReachTheCar.
        AbilityService.resultCode = 99;
        // requests is static, so it is cleared to make indexes 0 and 1 refer to this test's
        // requests.
        AbilityService.requests.clear();
        // Clears the navigation manager's bound state so that no binding from an earlier test
        // carries over.
        NavigationControl.INSTANCE.getManager().handleServiceUnbound();
    }

    @After
    public void tearDown() {
        // Removes the RUS config so later test classes do not load this feature setup.
        RomUpdateProvider.put(ConfigData.RUS, null);
        new TaskRunnable(1).run();
    }

    private static String pkg(String key, String name) {
        return "{\"packageKey\": \"" + key + "\", \"packageName\": \"" + name + "\"}";
    }

    /** Binds the service that the manifest declares for the pool's action, as another app does. */
    private IBinder bindPool() {
        Intent intent = new Intent("com.oplus.travelengine.sdk.service.BINDER_POOL").setPackage(app.getPackageName());
        // Resolving through the package manager proves the manifest declares a service for the
        // pool's action in this app.
        ServiceInfo info = app.getPackageManager().resolveService(intent, 0).serviceInfo;
        ComponentName name = new ComponentName(info.packageName, info.name);
        // Every call sets up a new service instance and returns its onBind binder for this intent;
        // assertSame across two query() calls therefore shows that per-package binders are kept
        // beyond one instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, Robolectric.setupService(BinderPoolService.class).onBind(intent));
        // A one-slot array lets the anonymous connection hand the binder back to this method.
        IBinder[] bound = new IBinder[1];
        app.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName n, IBinder service) {
                bound[0] = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName n) {
            }
        }, Context.BIND_AUTO_CREATE);
        // The connection callback is delivered on the main looper, so it must be idled before
        // bound[0] is read.
        ShadowLooper.idleMainLooper();
        return bound[0];
    }

    private IBinder query(String pkg, int type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.oplus.travelengine.IBinderPool");
        data.writeString(pkg);
        data.writeInt(type);
        // Code 1 is the pool's query call; it takes the token, the caller package, then the type.
        bindPool().transact(1, data, reply, 0);
        // Rethrows any exception written by the service before the binder is read; an unknown
        // type, such as 3, returns a null binder.
        reply.readException();
        return reply.readStrongBinder();
    }

    private Parcel call(IBinder binder, int code, String descriptor, Binder callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        // Codes that take no callback receive only the interface token.
        if (callback != null) {
            data.writeStrongBinder(callback);
        }
        binder.transact(code, data, reply, 0);
        reply.readException();
        return reply;
    }

    private boolean feature(IBinder car, int code) throws Exception {
        Callback callback = new Callback("com.oplus.travelengine.IFeatureCallback");
        call(car, code, "com.oplus.travelengine.api.IOCarService", callback);
        // A feature counts as present when the callback's first int is 1.
        return callback.nextCode() == 1;
    }

    private Object[] apiCall(String name, Bundle bundle) throws Exception {
        Callback callback = new Callback("com.oplus.travelengine.IApiCallback");
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.oplus.travelengine.api.IOCarService");
        data.writeString(name);
        // The 1 before the Bundle is the AIDL marker for a non-null parcelable argument; without
        // it the service would read the Bundle as null.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.writeStrongBinder(callback);
        // Code 10 runs a named API from OcarBinder.apis; the callback gets the result code and the
        // API name, or [-2, ""] for an unknown name.
        query(PKG, 1).transact(10, data, Parcel.obtain(), 0);
        return callback.next();
    }

    /** Adds a notion for the car's navigation through the caller's notion binder; returns the callback's code. */
    private int addNotion(String action, AddressInfo address) throws Exception {
        Notion notion = new Notion();
        Action finalAction = new Action();
        finalAction.setAction(action);
        notion.setFinalAction(finalAction);
        HashMap<String, Object> extras = new HashMap<>();
        if (address != null) {
            // The address goes into the extras under AddressInfoClassName.addressInfoClassName;
            // with no address the extras stay empty, which makes the notion fail.
            extras.put(AddressInfoClassName.addressInfoClassName, address);
        }
        notion.setExtras(extras);
        Callback callback = new Callback("com.oplus.travelengine.IRoamNotionCallback");
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.oplus.travelengine.api.INotionService");
        data.writeStrongBinder(callback);
        // Non-null marker for the Notion parcelable, which follows the callback binder.
        data.writeInt(1);
        notion.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        // Code 2 on the notion binder of an unrelated caller package adds the notion.
        query("com.example.caller", 0).transact(2, data, reply, 0);
        reply.readException();
        return callback.nextCode();
    }

    /**
     * Either coordinate may be null to exercise the address-only path.
     */
    private static AddressInfo address(String latitude, String longitude) {
        AddressInfo info = new AddressInfo();
        info.setAddress("1 Main Street");
        info.setPoiName("Station");
        info.setLatitude(latitude);
        info.setLongitude(longitude);
        return info;
    }

    @Test
    public void poolHandsEachPackageItsOwnBinderOfEachType() throws Exception {
        IBinder notion = query(PKG, 0);
        assertEquals("com.oplus.travelengine.api.INotionService", notion.getInterfaceDescriptor());
        assertEquals("com.oplus.travelengine.api.IOCarService", query(PKG, 1).getInterfaceDescriptor());
        assertEquals("com.oplus.travelengine.core.IIntelligenceAbilityInterface", query(PKG, 2).getInterfaceDescriptor());
        // The same package and type return the same binder, while another package gets its own.
        assertSame(notion, query(PKG, 0));
        assertNotSame(notion, query("com.example.other", 0));
        assertNull(query(PKG, 3));
    }

    @Test
    public void carBinderAnswersEachCode() throws Exception {
        IBinder car = query(PKG, 1);
        CarAppProvider.preferredMapApp = "map.one";
        // With the car running, code 1 returns the preferred map package.
        assertEquals("map.one", call(car, 1, "com.oplus.travelengine.api.IOCarService", null).readString());
        CarAppProvider.runningMode = 0;
        // With running mode 0 the answer is an empty string, even though a preferred map is set.
        assertEquals("", call(car, 1, "com.oplus.travelengine.api.IOCarService", null).readString());
        assertEquals(4, call(car, 2, "com.oplus.travelengine.api.IOCarService", null).readInt());
        assertTrue(feature(car, 3));
        assertTrue(feature(car, 4));
        assertFalse(feature(car, 5));
        assertTrue(feature(car, 8));
        Binder listener = new Binder();
        call(car, 6, "com.oplus.travelengine.api.IOCarService", listener);
        // Code 6 keeps the caller's listener in the static OcarBinder.imNaviMessageListener.
        assertSame(listener, OcarBinder.imNaviMessageListener.asBinder());
        assertEquals(1, call(car, 9, "com.oplus.travelengine.api.IOCarService", null).readInt());
        // Registered straight into the static API map; execute echoes the bundle's "n" as the
        // result code, so n=7 comes back as [7, "Echo"].
        OcarBinder.apis.put("Echo", new ApiBase() {
            @Override
            public void execute(Bundle bundle, IApiCallback callback) {
                callback.dispatchResult(bundle.getInt("n"), "Echo", new Bundle());
            }

            @Override
            public void release() {
            }
        });
        Bundle bundle = new Bundle();
        bundle.putInt("n", 7);
        assertArrayEquals(new Object[]{7, "Echo"}, apiCall("Echo", bundle));
        assertArrayEquals(new Object[]{-2, ""}, apiCall("NoSuchApi", new Bundle()));
    }

    @Test
    public void notionsWithCoordinatesOrOnlyAnAddressReachTheCar() throws Exception {
        assertEquals(99, addNotion("OCAR_NAVI", address("39.9", "116.4")));
        // The first request shows how a notion with coordinates is turned into an ability request:
        // the name is "navigation", latitude and longitude are kept as strings, and the coordinate
        // type is gcj02.
        Bundle request = AbilityService.requests.get(0);
        assertEquals("navigation", request.getString("ocar_ability_name"));
        assertEquals("116.4", request.getString("navigation_longitude"));
        assertEquals("39.9", request.getString("navigation_latitude"));
        assertEquals("gcj02", request.getString("coordinate_type"));
        assertEquals("Station", request.getString("navigation_name"));
        AbilityService.resultCode = 3;
        // With latitude null the request falls back to the street address and carries no
        // longitude, so both coordinates are needed for the coordinate path.
        assertEquals(3, addNotion("OCAR_NAVI", address(null, "116.4")));
        request = AbilityService.requests.get(1);
        assertEquals("1 Main Street", request.getString("navigation_address"));
        assertNull(request.getString("navigation_longitude"));
    }

    @Test
    public void notionsFailWithoutOneTargetAnAddressCarModeOrTheAbilityService() throws Exception {
        // An action other than OCAR_NAVI and a missing address both return -99 without sending any
        // request.
        assertEquals(-99, addNotion("RIDE", address("39.9", "116.4")));
        assertEquals(-99, addNotion("OCAR_NAVI", null));
        assertTrue(AbilityService.requests.isEmpty());
        CarAppProvider.runningMode = 0;
        // -200 is returned when the running mode is 0.
        assertEquals(-200, addNotion("OCAR_NAVI", address("39.9", "116.4")));
        CarAppProvider.runningMode = 1001;
        // When the ability service cannot be bound, the notion fails with -5.
        shadowOf(app).declareComponentUnbindable(CarApp.ABILITY);
        assertEquals(-5, addNotion("OCAR_NAVI", address("39.9", "116.4")));
    }
}
