/*
 * Background thread named touchEffect that runs its own Looper, with waitForLooper blocking a
 * caller until run has published it. The priority is raised only after the Looper is published,
 * and loop runs until that Looper quits.
 */
package com.garberex.appcompat.picker;

import android.os.Looper;
import android.os.Process;
import android.util.Log;

public final class TouchEffectThread extends Thread {
    public Looper looper;
    public final int priority;

    public TouchEffectThread() {
        super("touchEffect");
        this.priority = -16;
    }

    /**
     * Returns null if the thread is not alive. Otherwise it waits in 10 ms steps for about one
     * second at most, and on timeout it logs and returns the still-null looper. An interrupt does
     * not end the wait; it is re-asserted after the lock is released.
     */
    public final Looper waitForLooper() {
        boolean z;
        if (isAlive()) {
            synchronized (this) {
                long currentTimeMillis = System.currentTimeMillis();
                z = false;
                while (isAlive() && this.looper == null) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 <= 1000) {
                        try {
                            wait(10L);
                        } catch (InterruptedException e) {
                            z = true;
                        }
                    } else {
                        Log.e("numberThread", "numberPick Wait for looper timeout");
                        break;
                    }
                }
            }
            if (z) {
                Thread.currentThread().interrupt();
            }
            return this.looper;
        }
        return null;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        Process.myTid();
        Looper.prepare();
        synchronized (this) {
            // Setting the looper and calling notifyAll under the lock that waitForLooper waits on
            // wakes waiters at once instead of at the next 10 ms tick.
            this.looper = Looper.myLooper();
            notifyAll();
        }
        Process.setThreadPriority(this.priority);
        Looper.loop();
    }
}
