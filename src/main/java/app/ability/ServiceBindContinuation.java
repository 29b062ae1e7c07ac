/*
 * Coroutine body launched when the service connects. It turns the received IBinder into an
 * AbilityHolder and passes it to AbilityServiceManager.resumePendingBinds. It runs once without
 * suspending and returns Unit.
 */
package app.ability;

import android.os.IBinder;
import android.os.IInterface;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ServiceBindContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AbilityServiceManager client;
    /**
     * May be null; invokeSuspend checks for that before querying it.
     */
    public final IBinder binder;

    public ServiceBindContinuation(AbilityServiceManager abilityServiceManager, IBinder iBinder, Continuation continuation) {
        super(2, continuation);
        this.client = abilityServiceManager;
        this.binder = iBinder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServiceBindContinuation(this.client, this.binder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ServiceBindContinuation serviceBindContinuation = (ServiceBindContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        serviceBindContinuation.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        IInterface iInterface;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int initMarker = AbilityServiceStub.initMarker;

        IBinder iBinder = this.binder;
        // A null binder yields a null holder, and that null is still passed to resumePendingBinds
        // instead of being skipped.
        if (iBinder == null) {
            iInterface = null;
        } else {
            // In the same process this returns the object attached under this descriptor; across
            // processes it returns null.
            iInterface = iBinder.queryLocalInterface("com.oplus.ocar.ability.service.IOCarAbilityService");

            boolean z = true;
            if (iInterface == null || !(iInterface instanceof AbilityHolder)) {
                z = false;
            }
            // Only a local object that implements AbilityHolder is used as it is. Anything else,
            // including a local object of another type, is wrapped in an AbilityServiceProxy
            // around the same binder.
            if (z) {
                iInterface = (AbilityHolder) iInterface;
            } else {
                iInterface = new AbilityServiceProxy(iBinder);
            }
        }
        AbilityServiceManager client = this.client;
        client.resumePendingBinds( (AbilityHolder) iInterface);

        return Unit.INSTANCE;
    }
}
