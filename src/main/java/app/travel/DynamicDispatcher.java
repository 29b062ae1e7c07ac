/*
 * Wraps one untyped value. The static shared instance starts out holding null.
 */
package app.travel;

import android.content.Context;

/**
 * Holds one value for its owner. The shared instance holds the application context, set by
 * EngineApplication.onCreate.
 */
public final class DynamicDispatcher {
    public Object value;

    public DynamicDispatcher(Object value) {
        this.value = value;
    }

    /**
     * Every call returns the same shared instance.
     */
    public static DynamicDispatcher getInstance() {
        return Companion.instance;
    }

    public Context getContext() {
        // Returns null until the value is set; a non-Context value throws ClassCastException here.
        return (Context) value;
    }

    /** Holds the shared instance (Kotlin callers name it DynamicDispatcher.Companion.instance). */
    public static final class Companion {
        /**
         * Created with null, so getContext is null until the value field is assigned.
         */
        public static final DynamicDispatcher instance = new DynamicDispatcher(null);

        private Companion() {
        }
    }
}
