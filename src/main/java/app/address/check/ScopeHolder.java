/*
 * Wraps a coroutine context as a CoroutineScope that CoroutineRegistry can close. Closing cancels
 * the context's Job, ending the coroutines launched in the scope, and does nothing when the
 * context holds no Job.
 */
package app.address.check;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

public final class ScopeHolder implements Closeable, CoroutineScope {
    public final CoroutineContext coroutineContext;

    public ScopeHolder(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.coroutineContext = context;
    }

    @Override
    public final void close() {
        Job scopeJob = (Job) this.coroutineContext.get(Job.Key);
        if (scopeJob != null) {
            scopeJob.cancel(null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
