/*
 * A singleton config entry plus a shared collector and listener. The listener keeps the address
 * reported for the current page. A changed parse-rule config resets the collector and registers it
 * again.
 */
package quicknavi;

import app.address.check.AppStateManager;
import app.config.ConfigEntry;
import app.flow.AddressListener;
import app.flow.IntentAddressCollector;
import app.travel.util.TravelLog;

import com.oplus.travelengine.common.entity.AddressInfo;

import java.util.Objects;

/**
 * Quick navigation: keeps the address of the configured app page the user is on, to offer it to
 * the car. A new addressParseConfigs restarts the collection on the pages it names.
 */
public final class QuickNavigationFeature implements ConfigEntry {
    public static final QuickNavigationFeature instance = new QuickNavigationFeature();
    public static final IntentAddressCollector collector = new IntentAddressCollector(new AppStateManager(null));
    /** The address of the page shown now; null once it is left or when it has none. */
    public static volatile AddressInfo address;
    public static final AddressListener addressListener = (resultCode, message, pageName, info) -> {
        TravelLog.debug("QuickNavigation", "address of " + pageName + ": " + resultCode + " " + message);
        // Only result code 0 keeps the address; any other code clears it, so a failed parse never
        // leaves a stale address behind.
        address = resultCode == 0 ? info : null;
    };
    private String parseConfigs;

    private QuickNavigationFeature() {
    }

    @Override
    public synchronized void onConfigChanged(String key, String value) {
        TravelLog.debug("QuickNavigation", "config changed: " + key);
        if ("addressParseConfigs".equals(key) && !Objects.equals(value, parseConfigs)) {
            // The first value is only recorded; only a later different value restarts collection.
            // For example, null then A stores A, while A then B resets and re-registers.
            boolean restart = parseConfigs != null;
            parseConfigs = value;
            if (restart) {
                collector.reset();
                IntentAddressCollector.register(collector, addressListener);
            }
        }
    }
}
