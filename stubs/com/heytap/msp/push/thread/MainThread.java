package com.heytap.msp.push.thread;

import android.os.Handler;
import android.os.Looper;

/** Stands in for the push SDK's main-thread handler. */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
