/*
 * Coroutine body that completes one pending ability call with an integer result code.
 * ResultCallbackStub launches it with the code the service reports. ExecuteAbilityContinuation
 * launches it with -7 when the transaction throws. It runs once without suspending and returns
 * Unit.
 */
package app.ability;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ResultDispatchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AbilityServiceManager client;
    public final AbilityRequest request;
    /**
     * Passed unchanged to resumeWithCode; -7 is the value used for a failed transaction.
     */
    public final int resultCode;

    public ResultDispatchContinuation(AbilityServiceManager abilityServiceManager, AbilityRequest abilityRequest, int i, Continuation continuation) {
        super(2, continuation);
        this.client = abilityServiceManager;
        this.request = abilityRequest;
        this.resultCode = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all three fields into a new instance, so invoke runs on a fresh object bound to
        // the supplied continuation.
        return new ResultDispatchContinuation(this.client, this.request, this.resultCode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResultDispatchContinuation resultDispatchContinuation = (ResultDispatchContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resultDispatchContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming Result is rethrown before the map is touched, which leaves the pending
        // call in place.
        ResultKt.throwOnFailure(obj);
        // If no continuation is pending for the request, the code is dropped silently. Taking it out
        // of the map resumes it once. This lookup depends on AbilityRequest equality, which requires
        // the same params instance.
        Continuation continuation = (Continuation) this.client.pendingCalls.remove(this.request);
        if (continuation != null) {
            AbilityServiceManager.resumeWithCode(this.resultCode, continuation);
        }
        return Unit.INSTANCE;
    }
}
