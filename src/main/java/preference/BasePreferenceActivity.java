/*
 * Base activity for the settings screens. onCreate sets the shared layout, makes the status bar
 * transparent, takes the navigation bar colour from the theme, picks the status bar icon style for
 * day or night mode and registers the activity with SelfKiller. onDestroy marks the activity
 * destroyed and unregisters it. Both lifecycle methods end with KillSelfAspect's doKillSelf in a
 * finally block, so it runs even if the body throws. killable reports the destroyed flag, so the
 * activity counts as killable only once onDestroy has begun.
 */
package preference;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.e0_2;
import androidx.appcompat.app.AppCompatActivity;

import device.DeviceUtils;
import app.travel.util.AppUtils;
import app.travel.util.TravelLog;
import version.VersionRegistry;

import com.oplus.travelengine.R;
import com.oplus.travelengine.aspectj.IKill;
import com.oplus.travelengine.aspectj.KillSelfAspect;
import com.oplus.travelengine.aspectj.SelfKiller;

/**
 * Base activity class for preference activities.
 * Provides common functionality for initialization and lifecycle management.
 */
public abstract class BasePreferenceActivity extends AppCompatActivity
        implements IKill {

    public final e0_2 closeDialogsReceiver = new e0_2(1, this);

    /**
     * Flag indicating if the activity has been destroyed
     */
    public boolean destroyed = false;

    @Override
    public final String getName() {
        return "BasePreferenceActivity";
    }

    @Override
    public final boolean killable() {
        TravelLog.debug(getName(), "killable: " + destroyed);
        return destroyed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Set content view with preference layout
            setContentView(R.layout.activity_base);

            // Configure window appearance
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
            int color = AppUtils.getThemeColor(this, R.attr.couiColorBackgroundWithCard, Color.TRANSPARENT);
            window.setNavigationBarColor(color);

            // The status and navigation bar colours set here take effect only when the window
            // draws the system bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN lets content draw under the transparent status bar. In day mode
            // the light-status-bar flag switches the icons to a dark style so they stay visible on
            // a light background.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (!AppUtils.isNightMode(this)) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);

            VersionRegistry.INSTANCE.check(this);
            // The shared Toast is built from the application context, so the static field in
            // DeviceUtils holds no reference to this activity.
            DeviceUtils.toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);

            SelfKiller.INSTANCE.register(this);
            destroyed = false;
        } finally {
            KillSelfAspect.aspectOf().doKillSelf();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // destroyed is set before unregistering and before super.onDestroy, so any killable
            // query made during teardown already returns true.
            destroyed = true;
            SelfKiller.INSTANCE.unregister(this);
            super.onDestroy();
        } finally {
            KillSelfAspect.aspectOf().doKillSelf();
        }
    }
}
