// Stand-in for the Epona IPC library's call dispatcher: enqueue runs an asynchronous call on a pool, finished marks it finished.
package com.oplus.epona;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Dispatcher {
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Set<Runnable> running = ConcurrentHashMap.newKeySet();

    public void enqueue(Runnable call) {
        running.add(call);
        executor.execute(call);
    }

    public void finished(Runnable call, boolean succeeded) {
        running.remove(call);
    }
}
