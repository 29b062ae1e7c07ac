/*
 * Builds the monitor's DeviceKeyListener from the context held by DynamicDispatcher and a
 * SwitchRef back to the monitor, then stores it in the monitor's deviceKeyReceiver field.
 */
package app.address.check;

import android.content.Context;

import kotlin.ResultKt;

import app.devicekey.DeviceKeyListener;

import app.travel.DynamicDispatcher;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

/**
 * Creates the device key listener of the given monitor.
 */
public final class SwitchInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppSwitchMonitor monitor;

    public SwitchInitCoroutine(AppSwitchMonitor appSwitchMonitor, Continuation continuation) {
        super(2, continuation);
        this.monitor = appSwitchMonitor;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the monitor is carried over; the scope value is ignored.
        return new SwitchInitCoroutine(this.monitor, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body straight through and returns Unit, since the body never suspends.
        SwitchInitCoroutine switchInitCoroutine = (SwitchInitCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        switchInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        Context context = (Context) DynamicDispatcher.getInstance().value;
        SwitchRef appSwitchRef = new SwitchRef(this.monitor);
        // dispatchSwitchEvent launches this on the IO dispatcher, so the assignment can land after
        // the enter event has been handled.
        this.monitor.deviceKeyReceiver = new DeviceKeyListener(context, appSwitchRef);
        return Unit.INSTANCE;
    }
}
