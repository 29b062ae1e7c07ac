package com.oplus.travelengine;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app boots under Robolectric from its manifest, with its resources. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromItsManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.oplus.travelengine", app.getPackageName());
        assertEquals("Travel Engine", app.getString(R.string.app_name));
    }
}
