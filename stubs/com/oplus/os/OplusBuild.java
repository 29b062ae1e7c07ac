// Stand-in for the vendor OS's build information (com.oplus.os.OplusBuild): read once from the system properties
// ro.oplus.build.version.release (e.g. "V16.0"), .sdk and .os (numbers), which nothing here sets, so they are "" and 0;
// a test may set the fields.
package com.oplus.os;

import android.os.SystemProperties;

public final class OplusBuild {
    private OplusBuild() {
    }

    public static int getOplusOSVERSION() {
        return SystemProperties.getInt("ro.oplus.build.version.os", 0);
    }

    public static final class VERSION {
        public static String RELEASE = SystemProperties.get("ro.oplus.build.version.release", "");
        public static int SDK_VERSION = SystemProperties.getInt("ro.oplus.build.version.sdk", 0);

        private VERSION() {
        }
    }
}
