/*
 * Loads the addresses for one package and hands them on for delivery. It looks up
 * AddressManager.collectors by package name and runs that collector's collectAddress inside this
 * coroutine body. The resulting list goes to a new AddressSyncJob launched on the manager's scope.
 * This body never suspends, so collection runs on whichever thread starts the job, while delivery
 * is queued on the scope's own dispatcher.
 */
package app.accessibility;

import app.address.collector.AddressCollector;
import app.address.collector.DefaultCollector;
import app.travel.util.TravelLog;

import kotlin.coroutines.Continuation;

import com.oplus.travelengine.common.entity.AddressInfo;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class AddressLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddressManager manager;
    public final String packageName;

    public AddressLoadJob(AddressManager manager, String packageName, Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.packageName = packageName;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Called by the coroutine start machinery with the real completion. The first argument is
        // ignored because all state comes from the two fields.
        return new AddressLoadJob(manager, packageName, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh copy through create and runs its body at once, returning Unit whatever
        // that body returns.
        AddressLoadJob job = (AddressLoadJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this step was resumed with a failed result.
        ResultKt.throwOnFailure(result);
        AddressManager manager = this.manager;
        LinkedHashMap collectors = manager.collectors;
        String packageName = this.packageName;
        // The lookup needs an exact package-name match. The fallback DefaultCollector is built
        // fresh on every run and never cached in collectors.
        AddressCollector collector = (AddressCollector) collectors.get(packageName);
        // packages without a dedicated collector use the default one
        List list = (collector == null ? new DefaultCollector() : collector).collectAddress(packageName);
        Intrinsics.checkNotNullExpressionValue(Arrays.toString(list.toArray(new AddressInfo[0])), "toString(...)");
        int baseline = TravelLog.baseline;
        // The null completion is filled in when launch starts the job through create.
        AddressSyncJob syncJob = new AddressSyncJob(manager, list, packageName, null);
        BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, syncJob);
        return Unit.INSTANCE;
    }
}
