package app.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.travel.util.TravelLog;

import java.util.Iterator;

import shake.navigation.ShakeListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sample state is static and shared by all events. stopPerception clears the manager and holder
 * while holding this instance's lock.
 */
public final class ShakeDetector implements SensorEventListener {

    public static SensorManager sensorManager;
    public static ShakeHolder shakeHolder;
    public static float lastX;
    public static float lastY;
    public static float lastZ;
    public static long lastSampleTime;
    public static long shakeStartTime;
    public static boolean shakeActive;
    public static final ShakeDetector INSTANCE = new ShakeDetector();

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        Intrinsics.checkNotNullParameter(sensorEvent, "event");
        long now = System.currentTimeMillis();
        long elapsed = now - lastSampleTime;
        // Events less than 70 ms apart are dropped. This also keeps elapsed positive for the
        // division below.
        if (elapsed < 70L) {
            return;
        }
        lastSampleTime = now;

        float[] values = sensorEvent.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        // Change of acceleration per elapsed time, scaled
        double speed = Math.sqrt(deltaZ * deltaZ + (deltaY * deltaY + deltaX * deltaX)) / elapsed * 10000;
        int baseline = TravelLog.baseline;
        // For example, a summed axis change of 12 over 80 ms scores 12 / 80 * 10000 = 1500, which
        // is not enough.
        if (speed > 1500.0) {
            // Scores between 1000 and 1500 keep the start time, so a brief dip does not restart
            // the shake.
            if (shakeStartTime == 0L) {
                shakeStartTime = now;
            }
            // A shake counts only once it has lasted long enough
            if (now - shakeStartTime > 300L) {
                TravelLog.debug("EngineShaker", "current shake is valid");
                // Reset so that the next notification needs another 300 ms of shaking.
                shakeStartTime = 0L;
                ShakeHolder holder = shakeHolder;
                if (holder != null) {
                    ShakePerceptionImpl perception = holder.perception;
                    synchronized (perception.lock) {
                        Iterator it = perception.getListeners().iterator();
                        while (it.hasNext()) {
                            ((ShakeListener) it.next()).getClass();
                            ShakeListener.onShake();
                        }
                    }
                }
            }
        } else if (speed < 1000.0) {
            shakeStartTime = 0L;
        }
    }
}
