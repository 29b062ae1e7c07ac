/*
 * Treats a device as foldable when the sensor service exists and offers a default hinge angle
 * sensor; if the service is missing, the device counts as not foldable.
 */
package dialogs;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/** Whether the device folds: it has a hinge angle sensor. */
public final class FoldUtils {
    private FoldUtils() {
    }

    public static boolean isFoldDevice(Context context) {
        SensorManager sensors = context.getSystemService(SensorManager.class);
        return sensors != null && sensors.getDefaultSensor(Sensor.TYPE_HINGE_ANGLE) != null;
    }
}
