package com.oplus.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the platform's app-switch service: it keeps the registered observers with their configs, and
 * tells those whose config lists a page (activity) that it was entered or left. The start or a test reports the
 * switches with enterActivity and exitActivity; observers hear them on the caller's thread.
 */
public class OplusAppSwitchManager {
    private static final OplusAppSwitchManager INSTANCE = new OplusAppSwitchManager();
    private final Map<OnAppSwitchObserver, OplusAppSwitchConfig> observers = new LinkedHashMap<>();

    public interface OnAppSwitchObserver {
        void onAppEnter(OplusAppEnterInfo info);

        void onAppExit(OplusAppExitInfo info);

        void onActivityEnter(OplusAppEnterInfo info);

        void onActivityExit(OplusAppExitInfo info);
    }

    public static OplusAppSwitchManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean registerAppSwitchObserver(Context context, OnAppSwitchObserver observer, OplusAppSwitchConfig config) {
        observers.put(observer, config);
        return true;
    }

    public synchronized boolean unregisterAppSwitchObserver(Context context, OnAppSwitchObserver observer) {
        return observers.remove(observer) != null;
    }

    public void enterActivity(OplusAppEnterInfo info) {
        for (OnAppSwitchObserver observer : watching(info.targetName)) {
            observer.onActivityEnter(info);
        }
    }

    public void exitActivity(OplusAppExitInfo info) {
        for (OnAppSwitchObserver observer : watching(info.targetName)) {
            observer.onActivityExit(info);
        }
    }

    private synchronized List<OnAppSwitchObserver> watching(String activity) {
        List<OnAppSwitchObserver> list = new ArrayList<>();
        for (Map.Entry<OnAppSwitchObserver, OplusAppSwitchConfig> entry : observers.entrySet()) {
            if (entry.getValue().getAppConfig(OplusAppSwitchConfig.TYPE_ACTIVITY).contains(activity)) {
                list.add(entry.getKey());
            }
        }
        return list;
    }
}
