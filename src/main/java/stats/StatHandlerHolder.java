/*
 * Creating INSTANCE at class load also starts the statistics thread.
 */
package stats;

public final class StatHandlerHolder {
    public static final StatHandler INSTANCE = new StatHandler();
}
