/*
 * Coroutine body that registers the RusBroadcastReceiver on the application for a copy of the
 * given filter. The registration is exported and limited to senders that hold the named
 * permission. create makes a fresh instance carrying the same three references. invoke builds one
 * and runs invokeSuspend straight away; nothing here suspends, so Unit is returned.
 */
package app.receiver;

import android.content.Context;
import android.content.IntentFilter;

import app.rus.RusBroadcastReceiver;
import kotlin.jvm.functions.Function2;

import com.oplus.travelengine.application.EngineApplication;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ReceiverRegistrar extends SuspendLambda implements Function2<Object, Object, Object> {
	public final EngineApplication application;
	public final IntentFilter filter;
	public final RusBroadcastReceiver receiver;

	public ReceiverRegistrar(EngineApplication application, RusBroadcastReceiver receiver, IntentFilter filter, Continuation continuation) {
		super(2, continuation);
		this.application = application;
		this.receiver = receiver;
		this.filter = filter;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new ReceiverRegistrar(this.application, this.receiver, this.filter, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		ReceiverRegistrar registrar = (ReceiverRegistrar) this.create((CoroutineScope) scope, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		registrar.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failure result passed in is rethrown before any registration.
		ResultKt.throwOnFailure(result);
		// RECEIVER_EXPORTED lets the ROM update service, another app, reach it.
		this.application.registerReceiver(this.receiver, new IntentFilter(this.filter), "oplus.permission.OPLUS_COMPONENT_SAFE", null, Context.RECEIVER_EXPORTED);
		// Because the filter is copied, later changes to the caller's filter do not affect the
		// registration. A null handler means the receiver runs on the main thread.
		return Unit.INSTANCE;
	}
}
