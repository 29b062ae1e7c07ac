package app.accessibility;

import app.result.Lock;

import b7.e_2;

import d7.f_2;

import app.shake.callback.p_2;

import java.util.List;

import q7.r_2;

import shake.navigation.AddressCollector;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine step that passes a collected address list on to Lock.updateAddresses. Without a
 * receiver on the manager, the list is dropped and the step still completes.
 */
public final class AddressSyncJob extends f_2 implements p_2 {
    public final AddressManager manager;
    public final List addresses;
    public final String packageName;

    public AddressSyncJob(AddressManager manager, List addresses, String packageName, e_2 completion) {
        super(completion);
        this.manager = manager;
        this.addresses = addresses;
        this.packageName = packageName;
    }

    @Override
    public final e_2 create(Object value, e_2 completion) {
        List addresses = this.addresses;
        String packageName = this.packageName;
        return new AddressSyncJob(manager, addresses, packageName, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AddressSyncJob job = (AddressSyncJob) create((r_2) scope, (e_2) completion);
        Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c7.a_2 suspended = c7.a_2.COROUTINE_SUSPENDED;
        e6.a_2.H0(result);
        AddressCollector receiver = manager.listener;
        // The manager's listener is read once here. Setting it later does not deliver lists from
        // steps that have already run.
        if (receiver != null) {
            List addresses = this.addresses;
            Intrinsics.checkNotNullParameter(addresses, "addresses");
            // This throws a NullPointerException when the receiver's own listener is null, so
            // nothing is stored in that case.
            receiver.listener.getClass();
            Lock.updateAddresses(addresses);
        }
        return Unit.INSTANCE;
    }
}
