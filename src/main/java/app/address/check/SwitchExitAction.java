/*
 * Zero-argument callback that ends the current page check. It first clears the registry's pages
 * and scopes, then replays an exit for the monitor's current page with display 0 and the resuming
 * package captured when it was built.
 */
package app.address.check;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SwitchExitAction extends Lambda implements Function0 {

    public final AppSwitchMonitor switcher;
    public final String resumingPackageName;

    public SwitchExitAction(AppSwitchMonitor switcher, String resumingPackageName) {
        super(0);
        this.switcher = switcher;
        this.resumingPackageName = resumingPackageName;
    }

    @Override
    public final Object invoke() {
        AppSwitchRegistry.INSTANCE.clearPages();
        AppSwitchMonitor switcher = this.switcher;
        switcher.dispatchSwitchEvent(null, 1, switcher.currentPageName, resumingPackageName, 0);
        return Unit.INSTANCE;
    }
}
