package com.oplus.utils.reflect;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131755046;

        private string() {
        }
    }
}
