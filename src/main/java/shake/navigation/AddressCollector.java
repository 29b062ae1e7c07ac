/*
 * Keeps the most recent collected address, which ShakePerception reads while holding this object's
 * lock. It builds an intent-based address source and an AddressManager that reports back to this
 * listener.
 */
package shake.navigation;

import com.oplus.travelengine.common.entity.AddressInfo;

import app.accessibility.AddressManager;
import app.address.check.AppStateManager;
import app.flow.AddressListener;
import app.flow.IntentAddressCollector;
import app.result.AddressSubmitter;
import com.oplus.travelengine.appstatemonitor.impl.OplusAppSwitchMonitor;

public final class AddressCollector implements AddressListener {
    public AddressInfo address;
    public final IntentAddressCollector addressSource;
    public final AddressSubmitter listener;
    public final AddressManager addressFetcher;

    public AddressCollector(AddressSubmitter listener) {
        this.listener = listener;
        this.addressSource = new IntentAddressCollector(new AppStateManager(new OplusAppSwitchMonitor()));
        AddressManager manager = new AddressManager();
        // Registers itself so that the manager's results land in onAddressCollected.
        manager.listener = this;
        this.addressFetcher = manager;
    }

    @Override
    public final void onAddressCollected(int resultCode, String message, String pageName, AddressInfo info) {
        // A nonzero result code clears the cached address; zero stores info, which may itself be
        // null.
        synchronized (this) {
            AddressInfo address;
            if (resultCode != 0) {
                address = null;
            } else {
                address = info;
            }
            this.address = address;
        }
    }
}
