/*
 * Holds a private log tag string for the kill-self aspect.
 */
package com.oplus.travelengine.aspectj;

public final class KillSelfAspectKt {

    private static final String TAG = "KillSelfAspect";
}
