/*
 * Tests the path from page enters and exits to address listeners. Set-up loads a config that
 * watches one page of one package and names latST and lngST as its coordinate keys. One test feeds
 * events through the app switch manager, another through raw binder transactions, and a third
 * calls the intent parser directly. Each test stops its collector at the end so it does not keep
 * hearing events in later tests.
 */
package app.address.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.address2.IntentAddressParser;
import app.flow.AddressListener;
import app.flow.IntentAddressCollector;
import app.registry2.IntelligenceAbilityBinder;
import app.travel.DynamicDispatcher;

import com.oplus.app.OplusAppEnterInfo;
import com.oplus.app.OplusAppExitInfo;
import com.oplus.app.OplusAppSwitchManager;
import com.oplus.romupdate.RomUpdateProvider;
import com.oplus.travelengine.appstatemonitor.impl.OplusAppSwitchMonitor;
import com.oplus.travelengine.common.entity.AddressInfo;
import com.oplus.travelengine.common.entity.EngineAppEnterInfo;
import com.oplus.travelengine.common.entity.EngineAppExitInfo;
import com.oplus.travelengine.common.entity.IntelligenceAbilityConfig;
import com.oplus.travelengine.configdata.data.ParseConfig;

import config.ConfigData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSwitchFeedTest {
    private static final String PKG = "com.example.shop";
    private static final String PAGE = "com.example.shop.PoiActivity";
    /**
     * Lets a test either take what has already arrived with poll() or wait for it with a timeout.
     */
    private final BlockingQueue<String> heard = new LinkedBlockingQueue<>();
    /**
     * Flattens every listener call into one string: result code, page, then "lat,lng", or the word
     * null when no address came with it, so asserts compare whole strings.
     */
    private final AddressListener listener = (code, message, page, info) ->
            heard.add(code + " " + page + " " + (info == null ? null : info.getLatitude() + "," + info.getLongitude()));
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Points the shared dispatcher at this test's application, which Robolectric makes anew
        // for every test.
        DynamicDispatcher.getInstance().value = app;
        Robolectric.setupContentProvider(RomUpdateProvider.class, RomUpdateProvider.AUTHORITY);
        // Written through the provider registered just above and read back by ConfigData.load. It
        // turns the feature on and maps PKG's PAGE to the latST and lngST keys. The tests expect
        // those names to find the intent's plain lat and lng extras, as the parser test also shows
        // with aST..dST against a..d.
        RomUpdateProvider.put(ConfigData.RUS, "{\"travelEngineFeature\":true,\"addressParseConfigs\":[{\"packageName\":\""
                + PKG + "\",\"activityAbsolutePath\":\"" + PAGE + "\",\"latKeyName\":\"latST\",\"lonKeyName\":\"lngST\"}]}");
        ConfigData.load(app, ConfigData.RUS);
    }

    private Intent destination() {
        return new Intent().setComponent(new ComponentName(PKG, PAGE)).putExtra("lat", "39.909").putExtra("lng", "116.397");
    }

    @Test
    public void aPageEnterWithADestinationIsCollectedAndDroppedOnExit() {
        // Here the collector listens through a switch monitor, so the enterActivity and
        // exitActivity calls below are its event source.
        IntentAddressCollector collector = new IntentAddressCollector(new AppStateManager(new OplusAppSwitchMonitor()));
        IntentAddressCollector.register(collector, listener);
        OplusAppEnterInfo enter = new OplusAppEnterInfo();
        enter.targetName = PAGE;
        enter.intent = destination();
        OplusAppSwitchManager.getInstance().enterActivity(enter);
        // poll() without a timeout returns only what is already queued, so the enter must be
        // delivered before enterActivity returns; code 0 carries the parsed destination.
        assertEquals("0 " + PAGE + " 39.909,116.397", heard.poll());
        OplusAppExitInfo exit = new OplusAppExitInfo();
        exit.targetName = PAGE;
        exit.resumingPackageName = "com.example.other";
        // An exit while the page is still on top of display 0 is not taken; the later real one is.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(PKG, PAGE);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
        OplusAppSwitchManager.getInstance().exitActivity(exit);
        // A null here means the listener was not called at all for the exit seen while PAGE was
        // still the top task.
        assertNull(heard.poll());
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of());
        OplusAppSwitchManager.getInstance().exitActivity(exit);
        assertEquals("1 " + PAGE + " null", heard.poll());
        // Stopping the collector keeps it from receiving events after the test is over.
        collector.stop();
    }

    /**
     * Sends one transaction the way an AIDL proxy would. It writes the interface token, then, for
     * a non-null argument, the marker 1 followed by the argument's own parcel.
     */
    private Parcel call(int code, Parcelable argument) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.oplus.travelengine.core.IIntelligenceAbilityInterface");
        if (argument != null) {
            data.writeInt(1);
            argument.writeToParcel(data, 0);
        }
        assertTrue(new IntelligenceAbilityBinder().transact(code, data, reply, 0));
        // The reply must be rewound before reading; readException throws if the binder recorded a
        // failure and otherwise leaves the position at the result.
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    @Test
    public void theBinderTellsTheWatchedPagesAndFeedsEntersAndExitsToTheObservers() throws Exception {
        // The manager gets null here; the test drives enters and exits through binder codes 3 and
        // 4 instead.
        IntentAddressCollector collector = new IntentAddressCollector(new AppStateManager(null));
        IntentAddressCollector.register(collector, listener);
        // Code 1 asks which pages are watched. The reply starts with 1, the non-null marker,
        // before the config parcel. That parcel's pages map must hold exactly PAGE under PKG, as
        // set in setUp.
        Parcel reply = call(1, null);
        assertEquals(1, reply.readInt());
        assertEquals(Map.of(PKG, List.of(PAGE)), IntelligenceAbilityConfig.CREATOR.createFromParcel(reply).pages);
        // Code 3 reports a page enter with the destination intent; delivery is not immediate here,
        // so the poll waits up to five seconds.
        call(3, new EngineAppEnterInfo(destination(), PAGE, false, true, null, null));
        assertEquals("0 " + PAGE + " 39.909,116.397", heard.poll(5, TimeUnit.SECONDS));
        Thread.sleep(200); // the page's key listener starts on the IO dispatcher
        // Code 4 reports an exit from PAGE; the listener is expected to get code 1 with no
        // address.
        call(4, new EngineAppExitInfo(true, PAGE, PKG, "com.example.shop.MainActivity", false, false, null));
        assertEquals("1 " + PAGE + " null", heard.poll(5, TimeUnit.SECONDS));
        collector.stop();
    }

    @Test
    public void emptyZeroAndNaNCoordinatesAreSkippedAndALngLatPairIsSplit() {
        // Latitude keys aST..dST are tried in order against a..d. The empty string, 0.0 and NaN
        // are passed over. d's "116.397,39.909" is then split as longitude then latitude. That
        // pair also supplies the longitude, so the 1 under e is not used.
        ParseConfig config = new ParseConfig(null, PKG, PAGE, null, "aST,bST,cST,dST", "eST", null, null, null, false);
        Bundle values = new Bundle();
        values.putString("a", "");
        values.putString("b", "0.0");
        values.putString("c", "NaN");
        values.putString("d", "116.397,39.909");
        values.putString("e", "1");
        AddressInfo info = IntentAddressParser.parseAddress(values, config);
        assertEquals("39.909", info.getLatitude());
        assertEquals("116.397", info.getLongitude());
    }
}
