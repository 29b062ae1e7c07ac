/*
 * A lazy supplier that builds an IntentAddressCollector over an AppStateManager created with a
 * null argument. Each invoke builds a new collector, and ImNotificationManager reaches it through
 * intentAddressCollector$delegate.
 */
package com.oplus.travelengine.imnotification;

import app.address.check.AppStateManager;
import app.flow.IntentAddressCollector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Source of ImNotificationManager's lazy address collector, on the app-switch monitor the device offers. */
final class ImNotificationManager$intentAddressCollector$2 extends Lambda<IntentAddressCollector> implements Function0<IntentAddressCollector> {

    public static final ImNotificationManager$intentAddressCollector$2 INSTANCE = new ImNotificationManager$intentAddressCollector$2();

    ImNotificationManager$intentAddressCollector$2() {
        super(0);
    }

    @Override
    public final IntentAddressCollector invoke() {
        return new IntentAddressCollector(new AppStateManager(null));
    }
}
