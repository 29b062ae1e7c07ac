/*
 * Maps package names, resolved through AppKeys, to TravelTarget classes in three static groups for
 * map, ride and roam apps. instantiateTargets turns one group into live targets by creating one
 * instance per class through its no-argument constructor. Failures are logged per entry and never
 * abort the loop.
 */
package app.travel2;

import androidx.appcompat.app.b_2;

import com.oplus.travelengine.core.roamtarget.navigation.OcarTarget;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;

import app.travel.util.TravelLog;

import config.AppKeys;

import ride.T3goTarget;
import ride.HuaxiaozhuTarget;
import ride.DidapincheTarget;

import travel.roam.TravelServiceBase;
import travel.roam.TravelEventBase;

public final class LocalAppTargetManager extends b_2 {
    /**
     * Map.of throws on duplicate or null keys, so two names resolving to the same key make class
     * initialization fail.
     */
    public static final Map<String, Class<? extends TravelTarget>> mapAppTargets = Map.of(AppKeys.resolve("BAIDU_MAP"), TravelServiceBase.class, AppKeys.resolve("AUTONAVI_MINIMAP"), TravelEventBase.class);
    public static final Map<String, Class<? extends TravelTarget>> rideAppTargets = Map.of(AppKeys.resolve("T3GO"), T3goTarget.class, AppKeys.resolve("HUAXIAOZHU"), HuaxiaozhuTarget.class, AppKeys.resolve("DIDAPINCHE"), DidapincheTarget.class);
    public static final Map<String, Class<? extends TravelTarget>> roamAppTargets = Map.of(AppKeys.resolve("OCAR"), OcarTarget.class);

    public static ArrayList<TravelTarget> instantiateTargets(Map<String, Class<? extends TravelTarget>> map) {
        // 10 is only the starting capacity; the list grows for larger groups.
        ArrayList<TravelTarget> targets = new ArrayList<>(10);
        // Map.of has no fixed iteration order, so the order of targets in the result is
        // unspecified.
        for (String packageName : map.keySet()) {
            TravelLog.debug("LocalAppTargetManager", packageName + " target available");
            // Each class needs an accessible no-argument constructor; a class that fails to
            // construct is logged and skipped, so the result can be shorter than the map.
            try {
                Class<? extends TravelTarget> cls = map.get(packageName);
                if (cls != null) {
                    TravelTarget newInstance = cls.getDeclaredConstructor().newInstance();
                    targets.add(newInstance);
                }
            } catch (IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e) {
                TravelLog.errorWithException("LocalAppTargetManager", "Create target failed. ", e);
            }
        }
        return targets;
    }

    protected LocalAppTargetManager() {
        super((Object) null);
    }
}
