/*
 * Three final strings name the method; count is the only mutable part and starts at zero.
 */
package stats;

/** How often one service method was invoked. */
public final class CallStat {
    public final String iocName;
    public final String invokeMethod;
    public final String serviceInfo;
    public int count;

    public CallStat(String iocName, String invokeMethod, String serviceInfo) {
        this.iocName = iocName;
        this.invokeMethod = invokeMethod;
        this.serviceInfo = serviceInfo;
    }
}
