package app.callback;

import androidx.appcompat.app.d_2;

import app.roam.RoamEngineManager;
import app.travel.util.TravelLog;

/** The end of a roam request: the result code goes back to the caller's callback. */
public final class RoamResultCallback {
    public final RoamEngineManager manager;
    public final d_2 callback;

    public RoamResultCallback(RoamEngineManager manager, d_2 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void onResult(int code) {
        TravelLog.debug("EngineManager", "roam result for " + manager.pkgName + ": " + code);
        callback.onRoamResult(code);
    }
}
