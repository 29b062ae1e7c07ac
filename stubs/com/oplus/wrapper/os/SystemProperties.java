package com.oplus.wrapper.os;

/** Stands in for the vendor wrapper of the system properties: hands on to android.os.SystemProperties. */
public final class SystemProperties {
    private SystemProperties() {
    }

    public static String get(String key, String defaultValue) {
        return android.os.SystemProperties.get(key, defaultValue);
    }
}
