/*
 * Aspect-style entry points for delayed self-termination: doKillSelf logs and asks the SelfKiller
 * singleton to schedule a delayed kill, while killSelfPointCut only logs. aspectOf, reached
 * through Companion, builds a new KillSelfAspect on every call rather than returning a shared one.
 */
package com.oplus.travelengine.aspectj;

import app.travel.util.TravelLog;

public final class KillSelfAspect {

    public static final Companion Companion = new Companion();

    public static final KillSelfAspect aspectOf() {
        return Companion.aspectOf();
    }

    public final void doKillSelf() {
		TravelLog.debug("KillSelfAspect", "kill self start");
		SelfKiller.INSTANCE.killSelfLater();
    }

    public final void killSelfPointCut() {
		TravelLog.debug("KillSelfAspect", "kill self PointCut");
    }

    public static final class Companion {

        private Companion() {
        }

        public final KillSelfAspect aspectOf() {
            return new KillSelfAspect();
        }
    }
}
