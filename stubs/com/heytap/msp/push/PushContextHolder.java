package com.heytap.msp.push;

import android.content.Context;

/** Stands in for the push SDK's holder of the app context, set when its service is created. */
public final class PushContextHolder {
    public static final PushContextHolder instance = new PushContextHolder();
    public volatile Context context;
}
