/*
 * Coroutine body that sends one AbilityRequest to the bound ability service as a synchronous
 * Binder transaction with code 1. The parcel carries the interface token, the request Bundle and a
 * fresh ResultCallbackStub. The result code arrives later through that stub, which launches
 * ResultDispatchContinuation. The body has no suspension point, so invoke builds a copy through
 * create and runs it to completion on the calling thread.
 */
package app.ability;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import app.log.Logger;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ExecuteAbilityContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AbilityHolder service;
    public final AbilityRequest request;
    public final AbilityServiceManager client;
    public final Continuation callback;

    public ExecuteAbilityContinuation(AbilityHolder abilityHolder, AbilityRequest abilityRequest, AbilityServiceManager abilityServiceManager, Continuation continuation, Continuation continuation2) {
        super(2, continuation2);
        this.service = abilityHolder;
        this.request = abilityRequest;
        this.client = abilityServiceManager;
        this.callback = continuation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExecuteAbilityContinuation(this.service, this.request, this.client, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The passed scope is only cast. Unit is returned instead of the suspended marker because
        // invokeSuspend always finishes in one pass.
        ExecuteAbilityContinuation executeAbilityContinuation = (ExecuteAbilityContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        executeAbilityContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AbilityServiceManager client = this.client;
        AbilityRequest abilityRequest = this.request;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine is resumed with a failed Result, before any parcel is
        // written.
        ResultKt.throwOnFailure(obj);

        try {
            AbilityHolder abilityHolder = this.service;
            Bundle bundle = abilityRequest.params;
            // Each send gets its own stub tied to this request, so the code the service reports on
            // it is matched back to this request's pending caller.
            ResultCallbackStub resultCallbackStub = new ResultCallbackStub(client, abilityRequest);
            // Requires the holder to be an AbilityServiceProxy. Any other AbilityHolder throws
            // ClassCastException here, which the RemoteException handler below does not catch.
            AbilityServiceProxy abilityServiceProxy = (AbilityServiceProxy) abilityHolder;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
                // This layout must match what the service reads: the descriptor token, then a 1 or
                // 0 presence flag followed by the Bundle, then the callback binder.
                data.writeInterfaceToken("com.oplus.ocar.ability.service.IOCarAbilityService");
                if (bundle != null) {
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(resultCallbackStub);
                if (!abilityServiceProxy.binder.transact(1, data, reply, 0)) {
                    int initMarker = AbilityServiceStub.initMarker;
                }
                // Throws here when the service wrote an exception into the reply instead of a
                // success header.
                reply.readException();
            } finally {
                // Both parcels go back to the pool on every path, including when transact or
                // readException throws.
                reply.recycle();
                data.recycle();
            }
        } catch (RemoteException e) {
            String m = Logger.withPrefix(e.getMessage(), "execute remote ability call got RemoteException. ");
            Intrinsics.checkNotNullParameter(m, "message");
            Log.w(Logger.withPrefix("OCarAbilityService", "OCarSDK-"), m);
            client.getClass();
            // A failed transaction resumes the caller with -7 on the manager's scope instead of
            // leaving it suspended, unless the unbind handler has resumed it already.
            BuildersKt.launch(client.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultDispatchContinuation(client, abilityRequest, -7, null));
        }

        return Unit.INSTANCE;
    }
}
