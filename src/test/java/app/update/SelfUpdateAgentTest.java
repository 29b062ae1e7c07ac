/*
 * Tests the update prompt shown when AddressSettingActivity opens. It is fed by two kinds of
 * updater: one reached by binding to a service, the other read from a content provider table. Each
 * test installs an updater package, opens the screen through open() and inspects the dialog it
 * leaves. It then presses the positive button and checks that the updater recorded the start.
 * Static state is cleared before each test, and every opened screen is torn down after it.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.widget.TextView;

import com.oplus.sau.AppUpdateProvider;
import com.oplus.sau.AppUpdateService;
import com.oplus.travelengine.quickroamnavi.setting.AddressSettingActivity;
import com.valberen.sau.aidl.AppUpdateInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.update2.UpdateInfoColumns;

@RunWith(RobolectricTestRunner.class)
public class SelfUpdateAgentTest {
    private Application app;
    /**
     * Controllers of every screen opened in a test, kept so tearDown can pause, stop and destroy
     * each one.
     */
    private final List<ActivityController<AddressSettingActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the static UpdateManager instance and the service's offers and started lists so
        // nothing carries over from an earlier test.
        UpdateManager.instance = null;
        AppUpdateService.offers.clear();
        AppUpdateService.started.clear();
        // AsyncTask work runs inline on the calling thread, so its result is in place by the time
        // the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** A screen left open would keep holding off the app's self-kill in later tests. */
    @After
    public void tearDown() {
        opened.forEach(c -> c.pause().stop().destroy());
    }

    /**
     * Registers a package with the given name and long version code in the shadow package manager;
     * the two tests use different updater packages, at versions 1 and 10.
     */
    private void installSau(String packageName, long versionCode) {
        PackageInfo sau = new PackageInfo();
        sau.packageName = packageName;
        sau.setLongVersionCode(versionCode);
        sau.applicationInfo = new ApplicationInfo();
        sau.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(sau);
    }

    /** Opens the screen and gives back the update dialog it shows, if any. */
    private AlertDialog open() {
        // Resetting first means getLatestDialog returns null unless this open showed a dialog,
        // rather than one left from an earlier open.
        ShadowDialog.reset();
        opened.add(Robolectric.buildActivity(AddressSettingActivity.class).setup());
        // Idling runs the work the screen posted, so any dialog it decides to show is up before it
        // is looked up.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void assertText(AlertDialog dialog, String text) {
        // Searches the dialog's whole decor view for a TextView carrying this text; the text
        // itself is the failure message.
        assertNotNull(text, com.oplus.travelengine.quickroamnavi.setting.AddressSettingActivityTest.find(
                dialog.getWindow().getDecorView(), TextView.class, text));
    }

    @Test
    public void updaterServiceOffersUpgrade() {
        installSau("com.oplus.sau", 1);
        ComponentName service = new ComponentName("com.oplus.sau", AppUpdateService.class.getName());
        // Declares the updater's service, matches it by an intent filter on
        // AppUpdateService.ACTION and binds it to the binder an AppUpdateService instance returns.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(AppUpdateService.ACTION));
        shadowOf(app).setComponentNameAndServiceForBindService(service, Robolectric.setupService(AppUpdateService.class).onBind(null));
        assertNull("nothing offered, no dialog", open());

        AppUpdateInfo info = new AppUpdateInfo();
        info.l = "2.0";
        info.m = "Faster routes";
        info.i = 1536;
        // Offering an update for this app's own package makes the next open show a dialog with the
        // version, size and description lines checked below.
        AppUpdateService.offer(app.getPackageName(), info);
        AlertDialog dialog = open();
        assertText(dialog, "Version: 2.0");
        assertText(dialog, "Size: 1.5KB");
        assertText(dialog, "Faster routes");
        assertTrue("an optional update can be put off", shadowOf(dialog).isCancelable());
        // Re-offering after d is set to 1 is expected to produce a dialog that cancelling cannot
        // dismiss.
        info.d = 1;
        AppUpdateService.offer(app.getPackageName(), info);
        assertFalse("a forced update cannot", shadowOf(open()).isCancelable());
        // After idling, the positive button has recorded this app's package as started in the
        // service.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(app.getPackageName()), AppUpdateService.started);
    }

    @Test
    public void updaterTableOffersUpgradeEverySecondLaunch() {
        installSau("com.valberen.sau", 10);
        // One row for this app's package, written through the registered update provider, makes up
        // the whole update table.
        Robolectric.setupContentProvider(AppUpdateProvider.class, AppUpdateProvider.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put("pkg_name", app.getPackageName());
        row.put("new_version_name", "2.0");
        row.put("description", "Faster routes");
        row.put("can_use_old", 1);
        row.put("size", 2048);
        app.getContentResolver().insert(UpdateInfoColumns.UPDATE_INFO_URI, row);

        // The first open shows nothing and the second shows the dialog, so the table's offer
        // appears every second launch.
        assertNull("first launch", open());
        AlertDialog dialog = open();
        assertText(dialog, "Version: 2.0");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Reading status_updating back shows the positive button wrote 1 into the row.
        try (Cursor c = app.getContentResolver().query(UpdateInfoColumns.UPDATE_INFO_URI, new String[]{"status_updating"}, null, null, null)) {
            c.moveToFirst();
            assertEquals("upgrade now hands the update to the updater", 1, c.getInt(0));
        }
        assertNull("not while updating", open());
    }
}
