/*
 * Holds a single shared monitor object; the class cannot be instantiated.
 */
package compat;

/** The lock that the context compat helpers share. */
public final class ContextLock {
    public static final Object LOCK = new Object();

    private ContextLock() {
    }
}
