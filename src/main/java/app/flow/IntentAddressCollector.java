package app.flow;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.address.AddressParser;
import app.address.check.AppStateManager;
import app.listener.ActivitySwitchListener;
import app.travel.DynamicDispatcher;
import app.travel.util.TravelLog;

import com.oplus.travelengine.common.entity.AddressInfo;
import com.oplus.travelengine.configdata.data.ParseConfig;

import config.AppKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads addresses from the launch intents of the app pages that the rus addressParseConfigs name.
 * When such a page opens, the listeners of its display hear its address (code 0) or that it has
 * none (-1); when it closes they hear code 1.
 */
public final class IntentAddressCollector implements ActivitySwitchListener {
    public final AppStateManager stateManager;
    private final String name = "IntentAddressCollector@" + System.identityHashCode(this);
    private final Map<Integer, List<AddressListener>> listeners = new HashMap<>();
    private boolean started;

    public IntentAddressCollector(AppStateManager stateManager) {
        this.stateManager = stateManager;
    }

    /** Adds the listener for the default display and starts collecting. */
    public static void register(IntentAddressCollector collector, AddressListener listener) {
        addListener(collector, listener);
        collector.start();
    }

    public static void addListener(IntentAddressCollector collector, AddressListener listener) {
        collector.addListener(0, listener);
    }

    public synchronized void addListener(int displayId, AddressListener listener) {
        List<AddressListener> list = listeners.get(displayId);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(displayId, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeListener(int displayId, AddressListener listener) {
        List<AddressListener> list = listeners.get(displayId);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** Watches the configured packages and pages; a second start watches the current config. */
    public synchronized void start() {
        List<String> packages = new ArrayList<>();
        List<String> pages = new ArrayList<>();
        for (ParseConfig config : AppKeys.getQuickNaviDestinations()) {
            if (config.getPackageName() != null) {
                packages.add(config.getPackageName());
            }
            if (config.getRealActivityPaths() != null) {
                pages.addAll(config.getRealActivityPaths());
            }
        }
        TravelLog.debug("IntentAddressCollector", "start: " + packages + " " + pages);
        started = true;
        stateManager.registerObserver((Context) DynamicDispatcher.getInstance().value, name, packages, pages, this);
        stateManager.monitor.prepareLatch.countDown();
    }

    public synchronized void stop() {
        if (started) {
            started = false;
            stateManager.monitor.stopObserving(name);
        }
    }

    /** Stops collecting and forgets every listener. */
    public synchronized void reset() {
        stop();
        listeners.clear();
    }

    @Override
    public void onActivitySwitch(Intent intent, int state, String pageName, Integer displayId) {
        AddressInfo info = null;
        int code = 1;
        if (state == 0) {
            ComponentName component = intent == null ? null : intent.getComponent();
            String packageName = intent == null ? null : intent.getPackage() != null ? intent.getPackage()
                    : component != null ? component.getPackageName() : null;
            info = AddressParser.instance.parseAddress(packageName, pageName, intent);
            code = info != null ? 0 : -1;
        }
        List<AddressListener> targets;
        synchronized (this) {
            List<AddressListener> list = listeners.get(displayId == null ? 0 : displayId);
            targets = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        String message = code == 0 ? "address found" : code == 1 ? "page exit" : "no address";
        for (AddressListener listener : targets) {
            listener.onAddressCollected(code, message, pageName, info);
        }
    }
}
