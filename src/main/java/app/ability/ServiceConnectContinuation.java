/*
 * Holds the resumable state of AbilityServiceManager.connect: the last result, a label and two
 * saved manager references.
 */
package app.ability;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ServiceConnectContinuation extends ContinuationImpl {
    public final AbilityServiceManager owner;
    public AbilityServiceManager service;
    public AbilityServiceManager client;
    public Object result;
    public int label;

    public ServiceConnectContinuation(AbilityServiceManager abilityServiceManager, Continuation continuation) {
        super(continuation);
        this.owner = abilityServiceManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters connect with null as its first argument and
        // this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.connect(null, this);
    }
}
