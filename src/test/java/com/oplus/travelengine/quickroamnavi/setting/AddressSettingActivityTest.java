/*
 * Robolectric tests drive AddressSettingActivity through its real lifecycle. setUp registers
 * RomUpdateProvider and LightProvider, installs a package for SCENE, stores the address switch as
 * off, loads package and IM config, and clears both prerequisites. Each test opens the screen with
 * open(), which keeps the controller so that tearDown can destroy it. The helpers find views by
 * type and text under the decor view, then climb to the RecyclerView item. The switch tests rely
 * on toggle() waiting 500 ms before each tap, and on prerequisites() changing the system settings
 * the screen checks between taps.
 */
package com.oplus.travelengine.quickroamnavi.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.oplus.romupdate.RomUpdateProvider;
import com.oplus.sceneservice.LightProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.travel.util.AppUtils;
import config.ConfigData;

@RunWith(RobolectricTestRunner.class)
public class AddressSettingActivityTest {
    /**
     * Used both for the installed package and for the SCENESERVICE config entry, so the screen can
     * resolve the key to an installed app with a label.
     */
    static final String SCENE = "com.oplus.sceneservice";
    /**
     * Mapped to the OCAR key in config; the send-address row is expected to start an activity in
     * this package.
     */
    static final String OCAR = "com.oplus.ocar";
    private Application app;
    /**
     * Null until a test calls open(); row(), switchOn(), settingsFromDialog() and tearDown() all
     * read it.
     */
    private ActivityController<AddressSettingActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(RomUpdateProvider.class, RomUpdateProvider.AUTHORITY);
        ShadowContentResolver.registerProviderInternal(LightProvider.AUTHORITY, new LightProvider());
        // serviceOn is static and outlives a test, so it is reset here to make the scene service's
        // widget read off unless a test turns it on.
        LightProvider.serviceOn = false;
        PackageInfo scene = new PackageInfo();
        scene.packageName = SCENE;
        scene.applicationInfo = new ApplicationInfo();
        scene.applicationInfo.packageName = SCENE;
        // The label is the name shown in the "Turn on Scene service" dialog title that
        // switchIsHeldOffUntilEachPrerequisiteHolds expects.
        scene.applicationInfo.nonLocalizedLabel = "Scene service";
        shadowOf(app.getPackageManager()).installPackage(scene);
        // commit() writes synchronously, so the stored switch is off before the activity first
        // reads it.
        AppUtils.getSharedPreferences2(app).edit().putBoolean("show_address_msg", false).commit();
        // Both package keys and one IM app are present, which gives three tips, the Messages row
        // and the switch; firstTipAndSwitchLeftOutWithoutKeysOrImApps reloads empty config to hide
        // them.
        configure("{\"packages\":[{\"packageKey\":\"SCENESERVICE\",\"packageName\":\"" + SCENE + "\"},"
                + "{\"packageKey\":\"OCAR\",\"packageName\":\"" + OCAR + "\"}]}", "[{\"packageName\":\"com.example.chat\"}]");
        // An empty listener list and a scene-service value of 0 mean that neither prerequisite
        // holds when a test starts.
        prerequisites("", 0);
    }

    /** A screen left open would keep holding off the app's self-kill in later tests. */
    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * put() runs before load() for both keys, so ConfigData reads the JSON just written rather
     * than whatever an earlier test left behind.
     */
    private void configure(String packages, String imApps) {
        RomUpdateProvider.put(ConfigData.SECURITY, packages);
        RomUpdateProvider.put(ConfigData.RUS, "{\"imNotificationConfig\":" + imApps + "}");
        ConfigData.load(app, ConfigData.SECURITY);
        ConfigData.load(app, ConfigData.RUS);
    }

    /**
     * listeners uses the flattened "package/class" form of enabled_notification_listeners; tests
     * pass SCENE/SCENE.Listener to grant access, and sceneService 1 turns the system setting on.
     */
    private void prerequisites(String listeners, int sceneService) {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listeners);
        Settings.System.putInt(app.getContentResolver(), "key_com_coloros_sceneservice", sceneService);
    }

    private Activity open() {
        return open(new Intent(app, AddressSettingActivity.class));
    }

    private Activity open(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, and the controller
        // is stored before anything can fail so tearDown still closes it.
        controller = Robolectric.buildActivity(AddressSettingActivity.class, intent).setup();
        // Runs the tasks posted during startup, so the list rows exist before tests look them up.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type whose text
     * equals text, or any view of that type when text is null. With a non-null text the view is
     * cast to TextView, so non-text types such as ViewPager2 or ImageButton must be passed with
     * null.
     */
    public static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(String.valueOf(((TextView) v).getText())))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row of the preference titled so. */
    private View row(String title) {
        // Walks up from the title's TextView until the parent is the RecyclerView, so the item
        // view is what gets clicked, disabled or searched for the checkbox; a title that is not
        // shown yields null.
        View v = find(controller.get().getWindow().getDecorView(), TextView.class, title);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private boolean switchOn() {
        // The switch widget inside the row carries the android.R.id.checkbox id, so its checked
        // state is the switch as shown.
        return ((Checkable) row("Show addresses from messages").findViewById(android.R.id.checkbox)).isChecked();
    }

    /** Taps the switch, as a user does: no sooner than 500 ms after the last tap. */
    private void toggle() {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        row("Show addresses from messages").performClick();
        // Runs the click's posted work, such as showing a dialog or starting a settings page,
        // before the caller checks results.
        ShadowLooper.idleMainLooper();
    }

    /** Checks the dialog showing, taps its Settings button and gives back the settings page opened. */
    private Intent settingsFromDialog(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is the assertion message, so a failure names the dialog that was expected.
        assertNotNull(title, find(dialog.getWindow().getDecorView(), TextView.class, title));
        find(dialog.getWindow().getDecorView(), Button.class, "Settings").performClick();
        ShadowLooper.idleMainLooper();
        // Clicking Settings starts an activity from the screen; the next started intent is that
        // settings page.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void showsTipsEntryAndSwitch() {
        // The fragment_args_key extra names the preference to highlight; the 200 ms idle lets the
        // timed highlight set its tag on the send_address row.
        Activity activity = open(new Intent(app, AddressSettingActivity.class).putExtra(":settings:fragment_args_key", "send_address"));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("highlighted", Boolean.TRUE, row("Send an address to the car").getTag(com.oplus.travelengine.R.id.preference_highlighted));
        View root = activity.getWindow().getDecorView();
        assertNotNull(find(root, TextView.class, "Quick navigation"));
        ViewPager2 tips = (ViewPager2) find(root, ViewPager2.class, null);
        // With both package keys and an IM app configured there are three tips; without them, the
        // next test sees two.
        assertEquals(3, tips.getAdapter().getItemCount());
        assertNotNull(find(tips, TextView.class, "Use the car remote to send the address you are viewing"));
        assertNotNull(row("Messages"));
        assertFalse(switchOn());
        // No dialog appears here, so the later getLatestDialog() calls in switch tests see only
        // dialogs raised by the switch.
        assertNull("no system updater, no update check", ShadowDialog.getLatestDialog());

        row("Send an address to the car").performClick();
        assertEquals(OCAR, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        TextView summary = row("Show addresses from messages").findViewById(android.R.id.summary);
        Spanned text = (Spanned) summary.getText();
        // The summary's first ClickableSpan is invoked directly with the summary view; it must
        // start the FAQ action.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(summary);
        assertEquals("com.oplus.travelengine.JUMPFAQ", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void firstTipAndSwitchLeftOutWithoutKeysOrImApps() {
        // With empty package and IM config, the first tip, the Messages row and the switch row are
        // dropped, but the send-address row remains.
        configure("{}", "[]");
        View root = open().getWindow().getDecorView();
        ViewPager2 tips = (ViewPager2) find(root, ViewPager2.class, null);
        assertEquals(2, tips.getAdapter().getItemCount());
        assertNull(find(tips, TextView.class, "Use the car remote to send the address you are viewing"));
        assertNotNull(row("Send an address to the car"));
        assertNull(row("Messages"));
        assertNull(row("Show addresses from messages"));
    }

    @Test
    public void backArrowFinishes() {
        Activity activity = open();
        // The first ImageButton in the decor view is the toolbar's back arrow.
        find(activity.getWindow().getDecorView(), ImageButton.class, null).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchIsHeldOffUntilEachPrerequisiteHolds() {
        Activity activity = open();
        // First tap with no prerequisites: the switch stays off and the row is disabled for 500
        // ms, blocking a second tap until the dialog can be answered.
        toggle();
        assertFalse(switchOn());
        assertFalse("held for 500 ms", row("Show addresses from messages").isEnabled());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(row("Show addresses from messages").isEnabled());
        // Missing notification access is reported first; its Settings button opens the listener
        // detail settings.
        assertEquals("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS", settingsFromDialog("Allow notification access").getAction());

        // Access granted but the scene-service setting is still 0, so the next tap raises the
        // second dialog.
        prerequisites(SCENE + "/" + SCENE + ".Listener", 0);
        toggle();
        assertFalse(switchOn());
        assertEquals("oplus.intent.action.settings.STRENGTHEN_SERVICE", settingsFromDialog("Turn on Scene service").getAction());

        // With both prerequisites met, the tap opens the scene service's address-recognition
        // settings directly, with no dialog, and the switch waits for that page's result.
        prerequisites(SCENE + "/" + SCENE + ".Listener", 1);
        toggle();
        assertFalse(switchOn());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.oplus.sceneservice.address.recongition.page.settings", settings.getAction());
    }

    @Test
    public void switchIsStoredAndBroadcastWhenAllHold() {
        prerequisites(SCENE + "/" + SCENE + ".Listener", 1);
        Activity activity = open();
        toggle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // Back from the scene service's settings with its widget switched on.
        LightProvider.serviceOn = true;
        // A RESULT_OK result for that settings intent, with the widget now on, is what turns the
        // switch on.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertTrue(switchOn());
        assertTrue(AppUtils.getSharedPreferences2(app).getBoolean("show_address_msg", false));
        // The newest broadcast is checked, since earlier tests or steps may have sent others.
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.oplus.travelengine.sdk.action.DATA_BROADCAST", broadcast.getAction());
        // The data broadcast is restricted to the SCENE package.
        assertEquals(SCENE, broadcast.getPackage());

        // Once enabled, further taps flip the stored preference directly in both directions.
        toggle();
        assertFalse(switchOn());
        assertFalse(AppUtils.getSharedPreferences2(app).getBoolean("show_address_msg", true));
        toggle();
        assertTrue(switchOn());
        assertTrue(AppUtils.getSharedPreferences2(app).getBoolean("show_address_msg", false));

        // On resume the stored switch shows off while the scene service's widget is off.
        LightProvider.serviceOn = false;
        // pause then resume re-reads state: the stored value is true, but the widget being off
        // makes the switch show off.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertFalse(switchOn());
    }
}
