/*
 * Robolectric tests start the shake guide screen and the accessibility consent screen through
 * their real lifecycle and check their dialogs, links, stored answers and how they finish. setUp
 * points DynamicDispatcher at the application, blanks the static release string that chooses the
 * tip text, and loads config that maps the OCAR key to a package. Every screen goes through
 * open(), which records its controller so that tearDown destroys any a test left alive.
 * ShakeGuideActivity keeps static state (pageName, lastDestroyTime) that these tests read across
 * instances.
 */
package com.oplus.travelengine.shakenavi.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import app.travel.DynamicDispatcher;
import app.travel.util.AppUtils;

import com.oplus.anim.EffectiveAnimationDrawable;
import com.oplus.os.OplusBuild;
import com.oplus.romupdate.RomUpdateProvider;
import com.oplus.travelengine.R;

import config.ConfigData;
import span.ClickSpan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The guide screen and the consent screen, each through its real start. */
@RunWith(RobolectricTestRunner.class)
public class GuideScreensTest {
    private Application app;
    /**
     * Each controller is added before setup() runs, so tearDown sees every screen a test started.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        DynamicDispatcher.getInstance().value = app;
        // A static field that tipForOs16AndLaterOnlyWhenTheVersionReadsSo overwrites, reset so
        // that every test starts from the default tip.
        OplusBuild.VERSION.RELEASE = "";
        Robolectric.setupContentProvider(RomUpdateProvider.class, RomUpdateProvider.AUTHORITY);
        // The jump intent's package in the link test comes from this OCAR entry.
        RomUpdateProvider.put(ConfigData.SECURITY, "{\"packages\":[{\"packageKey\":\"OCAR\",\"packageName\":\"com.oplus.ocar\"}]}");
        ConfigData.load(app, ConfigData.SECURITY);
    }

    /** Screens left open would hold off the app's idle self-kill in later tests. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Screens a test already destroyed itself are skipped, so no controller is destroyed
            // twice.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    private <T extends android.app.Activity> ActivityController<T> open(ActivityController<T> c) {
        opened.add(c);
        return c.setup();
    }

    private ActivityController<ShakeGuideActivity> guide() {
        // The pageName extra is copied into the static ShakeGuideActivity.pageName.
        return open(Robolectric.buildActivity(ShakeGuideActivity.class,
                new Intent(app, ShakeGuideActivity.class).putExtra("pageName", "a.Page")));
    }

    private static void idle() {
        // Runs the main looper's queued tasks, such as work posted by dialog button clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guideShowsTipWhoseLinkOpensShakeSettingsAndKeepsTheTask() {
        ActivityController<ShakeGuideActivity> c = guide();
        ShakeGuideActivity a = c.get();
        assertEquals("a.Page", ShakeGuideActivity.pageName);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertFalse(shadowOf(d).isCancelableOnTouchOutside());
        assertEquals(a.getString(R.string.shake_guide_button_text), d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // A frame past 0 shows that the animation starts on open when notifications are allowed.
        assertTrue(((EffectiveAnimationDrawable) a.animView.getDrawable()).animator.frame > 0);
        TextView tip = d.findViewById(R.id.guide_tip);
        String link = a.getString(R.string.shake_guide_show_settting);
        assertEquals(a.getString(R.string.shake_guide_tip) + link, tip.getText().toString());
        Spanned text = (Spanned) tip.getText();
        ClickSpan span = text.getSpans(0, text.length(), ClickSpan.class)[0];
        // The span starts at the text length minus the link length, so only the appended link text
        // is clickable.
        assertEquals(text.length() - link.length(), text.getSpanStart(span));
        span.onClick(tip);
        Intent jump = shadowOf(a).getNextStartedActivity();
        assertEquals("com.oplus.travelengine.JUMPSHAKE", jump.getAction());
        assertEquals("com.oplus.ocar", jump.getPackage());
        // After the link has opened settings, stopping the guide does not finish it, so the task
        // stays alive while the user is away.
        c.pause().stop();
        assertFalse(a.isFinishing());
    }

    @Test
    public void guideButtonOpensConsentAndLeavingEndsTheTask() {
        ActivityController<ShakeGuideActivity> c = guide();
        ShakeGuideActivity a = c.get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
        assertEquals(ShakeAccessibilityAuthorizeActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Taken just before destroy, so lastDestroyTime being at or past it shows the time is
        // recorded during destroy.
        long before = System.currentTimeMillis();
        c.pause().stop().destroy();
        assertNull(ShakeGuideActivity.pageName);
        assertTrue(ShakeGuideActivity.lastDestroyTime >= before);
        // A guide opened after another was destroyed finishes as soon as it stops.
        ActivityController<ShakeGuideActivity> left = guide();
        left.pause().stop();
        assertTrue(left.get().isFinishing());
    }

    @Test
    public void tipForOs16AndLaterOnlyWhenTheVersionReadsSo() {
        ShakeGuideActivity a = guide().get();
        String os16 = a.getString(R.string.shake_guide_tip_os16), tip = a.getString(R.string.shake_guide_tip);
        // Each pair is a release string and the tip expected: "V16.0" and "v17.1" start with V or
        // v and have a major of 16 or more, giving os16; "V15.1" has too low a major, "16.0" lacks
        // the prefix, and "Vx.1" and null cannot be read, all giving the plain tip.
        String[][] cases = {{"V16.0", os16}, {"v17.1", os16}, {"V15.1", tip}, {"16.0", tip}, {"Vx.1", tip}, {null, tip}};
        for (String[] k : cases) {
            OplusBuild.VERSION.RELEASE = k[0];
            // The release string is the assertion message; a null message is allowed.
            assertEquals(k[0], k[1], a.getGuideTipText());
        }
    }

    @Test
    public void withNotificationsOffItAsksAndAnimatesAfterTheAnswer() {
        // With notifications off, the guide asks for POST_NOTIFICATIONS and holds the animation
        // until the answer arrives.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ShakeGuideActivity a = guide().get();
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.POST_NOTIFICATIONS", asked[0]);
        assertFalse(((EffectiveAnimationDrawable) a.animView.getDrawable()).animator.isStarted());
        // Request code 100 with a denied result (-1) still starts the animation, so it runs
        // whatever the user answers.
        a.onRequestPermissionsResult(100, asked, new int[]{-1});
        assertTrue(((EffectiveAnimationDrawable) a.animView.getDrawable()).animator.isStarted());
    }

    @Test
    public void consentStoresEachAnswerAndClosesTheTask() {
        SharedPreferences prefs = AppUtils.getSharedPreferences2(app);
        // One screen per answer; the default read back is the opposite of the expected value, so
        // each assertion proves a value was written.
        for (boolean allow : new boolean[]{false, true}) {
            ShakeAccessibilityAuthorizeActivity a = open(Robolectric.buildActivity(ShakeAccessibilityAuthorizeActivity.class)).get();
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            assertFalse(shadowOf(d).isCancelableOnTouchOutside());
            // The negative button stores true and the positive button stores false.
            d.getButton(allow ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(allow, prefs.getBoolean("accessibility_authorized", !allow));
            assertFalse(d.isShowing());
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void closingSystemDialogsClosesTheScreenUntilItIsDestroyed() {
        ActivityController<ShakeAccessibilityAuthorizeActivity> c = open(Robolectric.buildActivity(ShakeAccessibilityAuthorizeActivity.class));
        // A close-system-dialogs broadcast finishes the consent screen.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        idle();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        // After destroy the screen's receiver for that broadcast is gone, so later broadcasts
        // cannot reach a dead screen.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)).isEmpty());
    }
}
