package com.oplus.travelengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Process;

import com.oplus.romupdate.RomUpdateProvider;
import com.oplus.travelengine.aspectj.IKill;
import com.oplus.travelengine.aspectj.KillSelfAspect;
import com.oplus.travelengine.aspectj.SelfKiller;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.rus.RusBroadcastReceiver;
import app.rus.RusUtil;
import app.travel.DynamicDispatcher;
import config.AppKeys;

/** Issue 6: the remote configs and the idle self-kill of the app's start. */
@RunWith(RobolectricTestRunner.class)
public class EngineStartTest {
    private static final String RUS = "app_travelengine_rus_config";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        DynamicDispatcher.getInstance().value = app;
        ShadowContentResolver.registerProviderInternal(RomUpdateProvider.AUTHORITY, new RomUpdateProvider());
    }

    @After
    public void tearDown() {
        RomUpdateProvider.put(RUS, null);
    }

    @Test
    public void configUpdateBroadcastReloadsTheNamedConfig() throws Exception {
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        AppKeys.registerListener("travelEngineFeature", (key, value) -> heard.add(value));
        RomUpdateProvider.put(RUS, "{\"travelEngineFeature\": false, \"dataBroadcastFeature\": {}}");
        ArrayList<String> names = new ArrayList<>(List.of(RUS));
        new RusBroadcastReceiver().onReceive(app,
                new Intent("oplus.intent.action.ROM_UPDATE_CONFIG_SUCCESS").putStringArrayListExtra("ROM_UPDATE_CONFIG_LIST", names));
        String value;
        do {
            value = heard.poll(5, TimeUnit.SECONDS);
        } while (value != null && !value.equals("false"));
        assertEquals("false", value);
        assertFalse(AppKeys.isEnabled());
        assertEquals("{}", AppKeys.get("dataBroadcastFeature", RUS));
    }

    @Test
    public void unreadableConfigFallsBackToAnEmptyObject() {
        assertEquals("{}", RusUtil.readLocalJson(app, "no_such_config"));
    }

    @Test
    public void nonObjectConfigGivesNull() {
        assertNull(RusUtil.parseJsonObject("[\"a\"]"));
    }

    @Test
    public void killIsHeldOffWhileAFeatureObjects() {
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
}
