/*
 * Tests GuideTask, run with mode 0 when a page is entered and mode 1 when it is left. The first
 * page that arrives is saved as the guide page, and the guide activity starts one second later
 * unless that page is left first. After that, pages get a toast only once accessibility is
 * authorized, within a count limit and an interval on the guide page. No toast shows while the
 * guide screen is open or just closed.
 */
package app.shake.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Toast;

import app.travel.DynamicDispatcher;
import app.travel.util.AppUtils;

import com.oplus.romupdate.RomUpdateProvider;
import com.oplus.travelengine.R;
import com.oplus.travelengine.shakenavi.guide.ShakeGuideActivity;

import config.ConfigData;
import device.DeviceUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** GuideTask: the first eligible page gets the guide screen, later pages a toast within its limits. */
@RunWith(RobolectricTestRunner.class)
public class GuideTaskTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        DynamicDispatcher.getInstance().value = app;
        Robolectric.setupContentProvider(RomUpdateProvider.class, RomUpdateProvider.AUTHORITY);
        // Lists listed.Page and guide.Page under shakeNaviPath and no packages; loading it makes
        // these the lists GuideTask reads.
        RomUpdateProvider.put(ConfigData.PERCEPTION, "{\"shakeNaviPackage\":[],\"shakeNaviPath\":[\"listed.Page\",\"guide.Page\"]}");
        ConfigData.load(app, ConfigData.PERCEPTION);
        // Rebuilds the shared toast on this test's application, since each test gets a new one.
        DeviceUtils.toast = Toast.makeText(app, "", Toast.LENGTH_SHORT);
        prefs = AppUtils.getSharedPreferences2(app);
        // These statics outlive a test. Clearing the current page, any guide start still queued on
        // the handler, and the guide activity's page and close time keeps one test's pending work
        // from firing in the next.
        GuideState.currentPage = null;
        GuideState.handler.removeCallbacksAndMessages(null);
        ShakeGuideActivity.pageName = null;
        ShakeGuideActivity.lastDestroyTime = 0;
    }

    private void run(int mode, String page) {
        new GuideTask(mode, page).invoke();
    }

    /**
     * Saves the state after a finished guide: guide.Page as the guide page and accessibility
     * authorized, which the toast checks need.
     */
    private void authorizedAfterGuide() {
        prefs.edit().putString("shake_navi_guide_page", "guide.Page").putBoolean("accessibility_authorized", true).commit();
    }

    @Test
    public void firstPageStartsTheGuideOneSecondLater() {
        // With no guide page saved yet, a.Page is stored at once, but the activity start is only
        // posted.
        run(0, "a.Page");
        assertEquals("a.Page", prefs.getString("shake_navi_guide_page", null));
        // Nothing has started at 999 ms and one more millisecond starts it, pinning the delay at
        // exactly 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ShakeGuideActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("a.Page", started.getStringExtra("pageName"));
    }

    @Test
    public void leavingThePageCancelsThePendingGuide() {
        run(0, "a.Page");
        // Mode 1 for the same page before the delay ends removes the pending start, so two seconds
        // of idling start nothing.
        run(1, "a.Page");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void toastsOnlyWhenAuthorizedAndWithinTheirLimits() {
        prefs.edit().putString("shake_navi_guide_page", "guide.Page").commit();
        // A guide page exists but accessibility is not authorized yet, so no toast is shown.
        run(0, "other.Page");
        assertEquals(0, ShadowToast.shownToastCount());
        authorizedAfterGuide();
        // Four runs on the same page yield three toasts, so the fourth is over the limit.
        for (int i = 0; i < 4; i++) run(0, "other.Page");
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.shake_guide_toast_content), ShadowToast.getTextOfLatestToast());
        // A guide time of now holds off the toast on guide.Page. Set 3_600_001 ms back, just over
        // an hour, the two runs after it add one toast between them, for a total of 4.
        prefs.edit().putLong("shake_navi_guide_time", System.currentTimeMillis()).commit();
        run(0, "guide.Page");
        assertEquals(3, ShadowToast.shownToastCount());
        prefs.edit().putLong("shake_navi_guide_time", System.currentTimeMillis() - 3_600_001).commit();
        run(0, "guide.Page");
        run(0, "listed.Page");
        assertEquals(4, ShadowToast.shownToastCount());
    }

    @Test
    public void nothingShowsWhileTheGuideIsOpenOrWasClosedUnder500msAgo() {
        authorizedAfterGuide();
        // Guide open: the current page matches the page the guide activity shows, so no toast.
        GuideState.currentPage = "other.Page";
        ShakeGuideActivity.pageName = "other.Page";
        run(0, "other.Page");
        GuideState.currentPage = "other.Page";
        ShakeGuideActivity.pageName = null;
        // Guide closed just now, under 500 ms ago: again no toast. By the end of these two runs
        // currentPage is null, so the third run, with no guide state left, shows one.
        ShakeGuideActivity.lastDestroyTime = System.currentTimeMillis();
        run(0, "other.Page");
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(GuideState.currentPage);
        run(0, "other.Page");
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
