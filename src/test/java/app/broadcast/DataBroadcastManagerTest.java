/*
 * Tests DataBroadcastManager.sendData. In both cases shown, the payload goes out as a broadcast to
 * the target package. It is also delivered by binding to each partner service that the loaded
 * config lists for the payload type. send() loads a given config, sends, and checks the broadcast;
 * each test then checks what the partner received.
 */
package app.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.oplus.romupdate.RomUpdateProvider;
import config.ConfigData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A data broadcast reaching the partner services listed in the config, and the guarded broadcast. */
@RunWith(RobolectricTestRunner.class)
public class DataBroadcastManagerTest {
    private static final String RINGING = "com.oplus.travelengine.sdk.service.RINGING";
    private final List<Bundle> received = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(RomUpdateProvider.class, RomUpdateProvider.AUTHORITY);
        // Plays the partner's service: each transaction must carry the service interface
        // descriptor, and its bundle is recorded in received.
        Binder partner = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(ServiceInterface.DESCRIPTOR);
                received.add(data.readBundle(getClass().getClassLoader()));
                return true;
            }
        };
        // Binding to an intent with the RINGING action and package partner.one yields the binder
        // above, so a listed partner is reached through it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(RINGING).setPackage("partner.one"),
                new ComponentName("partner.one", "partner.one.DataService"), partner);
    }

    private Intent send(String rusConfig) {
        // Writing and loading the config on each call lets each test choose which partners are
        // listed.
        RomUpdateProvider.put(ConfigData.RUS, rusConfig);
        ConfigData.load(app, ConfigData.RUS);
        Bundle data = new Bundle();
        data.putInt("bindResult", 14);
        DataBroadcastManager.sendData(app, BroadcastPayload.WECHAT_BIND_NOTIFY, data, "car.app");
        // Idling the main looper runs whatever sendData posted to it before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Takes the last broadcast sent as the one under test.
        Intent broadcast = sent.get(sent.size() - 1);
        assertEquals("com.oplus.travelengine.sdk.action.DATA_BROADCAST", broadcast.getAction());
        assertEquals("car.app", broadcast.getPackage());
        assertEquals(14, broadcast.getBundleExtra("EXTRA_DATA").getInt("bindResult"));
        return broadcast;
    }

    @Test
    public void aListedPartnerServiceGetsTheDataAndTheBroadcastIsSent() {
        send("{\"dataBroadcastFeature\":{\"WECHAT_BIND_NOTIFY\":[\"partner.one\"]}}");
        assertEquals(1, received.size());
        assertEquals(BroadcastPayload.WECHAT_BIND_NOTIFY.type, received.get(0).get("EXTRA_TYPE"));
        assertEquals(14, received.get(0).getBundle("EXTRA_DATA").getInt("bindResult"));
        // No bound connections are left once the data is delivered, so the partner service does
        // not stay bound.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void withoutConfigNothingIsBoundButTheBroadcastIsSent() {
        send("{}");
        // With the config {}, no partner is listed, so the binder never gets a transaction; send()
        // has still checked the broadcast.
        assertTrue(received.isEmpty());
    }
}
