// Stand-in for the platform's mirage window service: starts an intent on a new virtual display of the size given,
// reports the display to the registered observers, and stops (releases) it again.
package com.oplus.miragewindow;

import android.app.ActivityOptions;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.os.Bundle;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OplusMirageWindowManager {
    private static final OplusMirageWindowManager INSTANCE = new OplusMirageWindowManager();
    private final List<IOplusMirageDisplayObserver> observers = new ArrayList<>();
    private final Map<Integer, VirtualDisplay> displays = new HashMap<>();

    public static OplusMirageWindowManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerMirageDisplayObserver(IOplusMirageDisplayObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregisterMirageDisplayObserver(IOplusMirageDisplayObserver observer) {
        observers.remove(observer);
    }

    /** Returns the new display's id. */
    public int startMirageWindowMode(Intent intent, Bundle options) {
        Context context = ActivityThread.currentApplication();
        DisplayManager displayManager = context.getSystemService(DisplayManager.class);
        VirtualDisplay display = displayManager.createVirtualDisplay("mirage-" + options.getInt(OplusMirageOptions.CAST_MODE),
                options.getInt(OplusMirageOptions.WIDTH), options.getInt(OplusMirageOptions.HEIGHT),
                context.getResources().getDisplayMetrics().densityDpi, null, 0);
        int displayId = display.getDisplay().getDisplayId();
        synchronized (this) {
            displays.put(displayId, display);
        }
        context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                ActivityOptions.makeBasic().setLaunchDisplayId(displayId).toBundle());
        for (IOplusMirageDisplayObserver observer : observers()) {
            observer.onMirageDisplayAdded(displayId);
        }
        return displayId;
    }

    public synchronized void setMirageDisplaySurfaceById(int displayId, Surface surface) {
        VirtualDisplay display = displays.get(displayId);
        if (display != null) {
            display.setSurface(surface);
        }
    }

    public void stopMirageWindowMode(Bundle options) {
        int displayId = options.getInt(OplusMirageOptions.DISPLAY_ID, -1);
        VirtualDisplay display;
        synchronized (this) {
            display = displays.remove(displayId);
        }
        if (display == null) {
            return;
        }
        display.release();
        for (IOplusMirageDisplayObserver observer : observers()) {
            observer.onMirageDisplayRemoved(displayId);
        }
    }

    private synchronized List<IOplusMirageDisplayObserver> observers() {
        return new ArrayList<>(observers);
    }
}
