package app.address.check;

import android.content.Context;

import kotlin.ResultKt;

import app.devicekey.DeviceKeyListener;

import app.travel.DynamicDispatcher;

import b7.e_2;

import c7.a_2;

import d7.f_2;

import app.shake.callback.p_2;

import q7.r_2;

import kotlin.Unit;

/**
 * Creates the device key listener of the given monitor.
 */
public final class SwitchInitCoroutine extends f_2 implements p_2 {
    public final AppSwitchMonitor monitor;

    public SwitchInitCoroutine(AppSwitchMonitor appSwitchMonitor, e_2 continuation) {
        super(continuation);
        this.monitor = appSwitchMonitor;
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        return new SwitchInitCoroutine(this.monitor, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SwitchInitCoroutine switchInitCoroutine = (SwitchInitCoroutine) create((r_2) scope, (e_2) continuation);
        Unit unit = Unit.INSTANCE;
        switchInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The suspended marker is never returned; the body runs straight through.
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Context context = (Context) DynamicDispatcher.getInstance().value;
        SwitchRef appSwitchRef = new SwitchRef(this.monitor);
        // The monitor launches this only while deviceKeyReceiver is null, and it clears the field
        // again on a valid exit.
        this.monitor.deviceKeyReceiver = new DeviceKeyListener(context, appSwitchRef);
        return Unit.INSTANCE;
    }
}
