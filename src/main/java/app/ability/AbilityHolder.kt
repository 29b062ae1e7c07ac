package app.ability

import android.os.IInterface
import kotlin.coroutines.Continuation

/** The car app's ability service (com.oplus.ocar.ability.service.IOCarAbilityService). */
interface AbilityHolder : IInterface

/** Sends the request to the service; the result code comes later to callback. */
internal fun AbilityHolder.executeAbilityContinuation(request: AbilityRequest, manager: AbilityServiceManager, callback: Continuation<Int>) {
    ExecuteAbilityContinuation(this, request, manager, callback, null).invokeSuspend(Unit)
}
