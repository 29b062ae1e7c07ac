/*
 * A lazy supplier that returns the application context held by DynamicDispatcher. It has no state,
 * so one shared INSTANCE serves every call.
 */
package com.oplus.travelengine.imnotification;

import android.content.Context;

import app.travel.DynamicDispatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Source of ImNotificationManager's lazy context: the application context. */
final class ImNotificationManager$context$2 extends Lambda<Context> implements Function0<Context> {

    public static final ImNotificationManager$context$2 INSTANCE = new ImNotificationManager$context$2();

    ImNotificationManager$context$2() {
        super(0);
    }

    @Override
    public final Context invoke() {
        // The cast assumes the dispatcher's value is a Context; anything else throws
        // ClassCastException.
        return (Context) DynamicDispatcher.getInstance().value;
    }
}
