package app.address.check;

import java.io.Closeable;

import b7.i_2;

import f2.a_2;

import q7.o0_2;
import q7.r_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a coroutine context so CoroutineRegistry.closeAll can close it. Close acts on the
 * context's job element when one exists and does nothing otherwise.
 */
public final class ScopeHolder implements Closeable, r_2 {
    public final i_2 coroutineContext;

    public ScopeHolder(i_2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.coroutineContext = context;
    }

    @Override
    public final void close() {
        o0_2 scopeJob = (o0_2) this.coroutineContext.o(a_2.i);
        if (scopeJob != null) {
            scopeJob.a(null);
        }
    }

    @Override
    public final i_2 s() {
        return this.coroutineContext;
    }
}
