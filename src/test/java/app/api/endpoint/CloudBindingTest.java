/*
 * Sends API requests into the car app's binder and checks the answers its callback receives. The
 * cloud side is a TravelCloud whose URL and secret are handed over through system properties. The
 * tests cover binding, status and unbinding in sequence, a request without a device serial, and a
 * cloud that cannot be reached.
 */
package app.api.endpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.registry2.OcarBinder;
import app.travel.DynamicDispatcher;
import cloud.TravelCloud;
import ipc.IApiCallback;
import push.PushHelper;

/** The car unit's binding through the travel cloud stand-in, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class CloudBindingTest {
    /**
     * Holds each callback answer as {code, message, data} in arrival order; call() waits on this
     * queue and removes one answer per request.
     */
    private final BlockingQueue<Object[]> answers = new LinkedBlockingQueue<>();
    private TravelCloud cloud;

    private final class Answers extends Binder implements IApiCallback {
        Answers() {
            // Attaching under the callback descriptor makes queryLocalInterface with that
            // descriptor return this object itself.
            attachInterface(this, "com.oplus.travelengine.IApiCallback");
        }

        @Override
        public void dispatchResult(int code, String msg, Bundle data) {
            answers.add(new Object[]{code, msg, data});
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        DynamicDispatcher.getInstance().value = RuntimeEnvironment.getApplication();
        // The push service's register result of the app's start arrives first.
        shadowOf(Looper.getMainLooper()).idle();
        // Each test gets a new cloud, so bindings and pushes from one test are never seen in
        // another; tearDown stops it.
        cloud = new TravelCloud(60_000);
        ShadowSystemProperties.override("travelcloud.url", cloud.url());
        ShadowSystemProperties.override("travelcloud.secret", "shared-secret");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /** Calls the API by its registered name through the car app's binder (code 10); returns its answer. */
    private Object[] call(String apiName, String deviceSN) throws Exception {
        Bundle bundle = new Bundle();
        if (deviceSN != null) {
            bundle.putString("deviceSN", deviceSN);
        }
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.oplus.travelengine.api.IOCarService");
        data.writeString(apiName);
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.writeStrongBinder(new Answers());
        // Code 10 on a binder made for the car app's package carries the API name, the argument
        // bundle behind the non-null marker 1, and the callback binder.
        new OcarBinder("com.oplus.ocar").transact(10, data, Parcel.obtain(), 0);
        // The answer can arrive after transact returns, so the loop idles the main looper for up
        // to 500 rounds of 10 ms, about five seconds. If nothing has arrived by then, remove()
        // throws and the test fails.
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answers.remove();
    }

    @Test
    public void bindThenStatusThenUnbind() throws Exception {
        Object[] qrCode = call("QrCodeApi", "SN-1");
        assertEquals(0, qrCode[0]);
        assertEquals(60, ((Bundle) qrCode[2]).getInt("expireTime"));
        // The URL from the QR code answer must be one the cloud accepts as scanned, after which
        // the status check below reports a binding.
        assertTrue(cloud.scan(((Bundle) qrCode[2]).getString("qrCodeUrl")));

        Object[] status = call("WechatAvailableApi", "SN-1");
        assertEquals(0, status[0]);
        assertTrue(((Bundle) status[2]).getBoolean("bindStatus"));

        assertEquals(0, call("UnBindDeviceApi", "SN-1")[0]);
        assertFalse(cloud.isBound("SN-1"));
        // Reads the cloud's recorded pushes as arrays whose first element is the recipient id; the
        // last one must go to the id the push service registered at app start.
        String[][] pushes = cloud.pushes.toArray(new String[0][]);
        assertNotNull(PushHelper.regId);
        assertEquals("the unbind push goes to the app's push id", PushHelper.regId, pushes[pushes.length - 1][0]);
    }

    @Test
    public void requestWithoutDeviceSnGoesUnsignedAndIsRefused() throws Exception {
        Object[] status = call("WechatAvailableApi", null);
        assertEquals(1003, status[0]);
        assertEquals("Check binding status failed", status[1]);
    }

    @Test
    public void cloudOutOfReachIsANetworkError() throws Exception {
        cloud.stop();
        // With the cloud stopped, the request cannot connect, and the answer code is expected to
        // be 400.
        assertEquals(400, call("UnBindDeviceApi", "SN-1")[0]);
    }
}
