/*
 * Holds a monitor reference that SwitchInitCoroutine passes to DeviceKeyListener.
 */
package app.address.check;

public final class SwitchRef {

    public final AppSwitchMonitor switcher;

    public SwitchRef(AppSwitchMonitor appSwitchMonitor) {
        this.switcher = appSwitchMonitor;
    }
}
