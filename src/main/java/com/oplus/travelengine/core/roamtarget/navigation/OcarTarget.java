/*
 * Logs a navigation result code and hands it, with its target, to that target's config through
 * onTargetResult.
 */
package com.oplus.travelengine.core.roamtarget.navigation;

import app.travel.util.TravelLog;
import app.travel2.TravelTarget;

/** The car's navigation as a roam target (action OCAR_NAVI). */
public class OcarTarget extends TravelTarget {
    public static void handleRoamResult(OcarTarget target, int code) {
        TravelLog.debug("OcarTarget", "navigation result: " + code);
        target.config.onTargetResult(target, code);
    }
}
