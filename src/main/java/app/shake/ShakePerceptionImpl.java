package app.shake;

import android.hardware.SensorManager;

import app.travel.util.TravelLog;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import policy.DefaultPolicy;
import perception.ShakePerception;

public final class ShakePerceptionImpl extends ShakePerception {
    /**
     * Guards the listener list; ShakeDetector iterates the list while holding this lock.
     */
    public final Object lock;
    public final Lazy listenersLazy;

    public ShakePerceptionImpl() {
        this.lock = new Object();
        this.listenersLazy = LazyKt.lazy(DefaultPolicy.shakeFactory);
    }

    public final List getListeners() {
        return (List) this.listenersLazy.getValue();
    }

    @Override
    public final void stopPerception() {
        TravelLog.debug("ShakePerceptionImpl", "stopPerception");
        ShakeDetector shakeDetector = ShakeDetector.INSTANCE;
        // Locks the detector instance. Once the manager and holder are cleared, an event still in
        // flight finds no holder and notifies no one.
        synchronized (shakeDetector) {
            ShakeDetector.shakeActive = false;
            SensorManager sensorManager = ShakeDetector.sensorManager;
            if (sensorManager != null) {
                sensorManager.unregisterListener(shakeDetector);
            }
            ShakeDetector.sensorManager = null;
            ShakeDetector.shakeHolder = null;
        }
    }
}
