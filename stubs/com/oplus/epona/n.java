// Stand-in for the Epona IPC library's call dispatcher (obfuscated name): b runs an asynchronous call on a pool, a marks it finished.
package com.oplus.epona;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class n {
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Set<Runnable> running = ConcurrentHashMap.newKeySet();

    public void b(Runnable call) {
        running.add(call);
        executor.execute(call);
    }

    public void a(Runnable call, boolean succeeded) {
        running.remove(call);
    }
}
