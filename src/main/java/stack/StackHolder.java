/*
 * A stack of weak activity references, so being held here does not keep finished activities alive.
 */
package stack;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/** The stack of created activities that routing.ActivityStackTracker keeps, locked on this holder. */
public final class StackHolder {
    public final Stack<WeakReference<Activity>> stack = new Stack<>();
}
