/*
 * Fixed names and binder transaction codes used to talk to the updater's update service.
 */
package sau;

/** The system updater (SAU): its older package, and the service it serves app updates through. */
public final class SauConstants {
    public static final String PACKAGE_NAME = "com.valberen.sau";
    public static final String ACTION_UPDATE_SERVICE = "com.valberen.sau.action.APP_UPDATE_SERVICE";
    /**
     * The interface token written first in each request, which the service checks before reading
     * anything else.
     */
    public static final String DESCRIPTOR = "com.valberen.sau.aidl.IAppUpdateService";
    /** Transactions: the update offered for a package (an AppUpdateInfo or none), and starting it. */
    public static final int TRANSACTION_GET_UPDATE_INFO = 1;
    /**
     * Transaction codes must match the ones the remote stub dispatches on; changing either side
     * breaks the calls.
     */
    public static final int TRANSACTION_START_UPDATE = 2;

    private SauConstants() {
    }
}
