/*
 * Runs as the second step after AddressLoadJob, which launches it on the manager's scope with the
 * list it gathered and its package name. create copies the three fields into a new instance for
 * the coroutine machinery. invokeSuspend finishes without ever suspending.
 */
package app.accessibility;

import app.result.AddressSubmitter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import shake.navigation.AddressCollector;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Coroutine step that passes a collected address list on to AddressSubmitter.updateAddresses. Without a
 * receiver on the manager, the list is dropped and the step still completes.
 */
public final class AddressSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddressManager manager;
    public final List addresses;
    public final String packageName;

    public AddressSyncJob(AddressManager manager, List addresses, String packageName, Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.addresses = addresses;
        this.packageName = packageName;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        List addresses = this.addresses;
        String packageName = this.packageName;
        return new AddressSyncJob(manager, addresses, packageName, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AddressSyncJob job = (AddressSyncJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The receiver is read when the job runs, not when it was launched, so a change in between
        // takes effect.
        AddressCollector receiver = manager.listener;
        if (receiver != null) {
            List addresses = this.addresses;
            // A null list fails here with an exception instead of being passed on.
            Intrinsics.checkNotNullParameter(addresses, "addresses");
            // Throws NullPointerException when the receiver's inner listener is null, before any
            // update is made.
            receiver.listener.getClass();
            // updateAddresses is static and gets only the list; packageName is not passed on.
            AddressSubmitter.updateAddresses(addresses);
        }
        return Unit.INSTANCE;
    }
}
