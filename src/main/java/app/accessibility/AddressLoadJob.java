package app.accessibility;

import app.address.collector.AddressCollector;
import app.address.collector.DefaultCollector;
import app.travel.util.TravelLog;

import b7.e_2;

import com.oplus.travelengine.common.entity.AddressInfo;

import d7.f_2;

import app.shake.callback.p_2;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import q7.r_2;

import kotlin.Unit;

import z6.l_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Collects addresses for one package, then hands the list to an AddressSyncJob on the manager's
 * scope for delivery.
 */
public final class AddressLoadJob extends f_2 implements p_2 {
    public final AddressManager manager;
    public final String packageName;

    public AddressLoadJob(AddressManager manager, String packageName, e_2 completion) {
        super(completion);
        this.manager = manager;
        this.packageName = packageName;
    }

    @Override
    public final e_2 create(Object value, e_2 completion) {
        return new AddressLoadJob(manager, packageName, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AddressLoadJob job = (AddressLoadJob) create((r_2) scope, (e_2) completion);
        Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c7.a_2 suspended = c7.a_2.COROUTINE_SUSPENDED;
        e6.a_2.H0(result);
        AddressManager manager = this.manager;
        LinkedHashMap handlers = manager.handlers;
        String packageName = this.packageName;
        // The lookup needs an exact package-name match. The fallback DefaultCollector is built
        // fresh on every run and never cached in handlers.
        AddressCollector collector = (AddressCollector) handlers.get(packageName);
        // packages without a dedicated collector use the default one
        List list = (collector == null ? new DefaultCollector() : collector).collectAddress(packageName);
        Intrinsics.checkNotNullExpressionValue(Arrays.toString(list.toArray(new AddressInfo[0])), "toString(...)");
        int baseline = TravelLog.baseline;
        // Delivery is built with no completion and started on manager.scope, so this job returns
        // without waiting for the receiver.
        AddressSyncJob syncJob = new AddressSyncJob(manager, list, packageName, null);
        l_2.O(manager.scope, null, syncJob, 3);
        return Unit.INSTANCE;
    }
}
