/*
 * Runs a named ability through the ability service, but only while the device reports car cast or
 * fusion mode, and returns the service's result code. A failed mode check gives -200 and a missing
 * service gives -5. Otherwise the call suspends in the manager's pendingCalls until some party
 * resumes it with a code.
 */
package app.ability

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.compat.ProviderCompat
import app.log.Logger
import app.provider.OCarProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal suspend fun Context.callAbilityMethod(
    abilityName: String,
    serviceManager: AbilityServiceManager,
    parameter: Bundle
): Int {
    if (Logger.isDebug) {
        Log.d("OCarSDK-OCarAbilityService", "callAbilityMethod: $abilityName")
    }
    // Running mode 1001 means car cast
    val car = if (ProviderCompat.getProviderState(contentResolver) == 1) {
        contentResolver.call(OCarProvider.URI, "getRunningMode", null, null)?.getInt("mode") == 1001
    } else {
        false
    }
    if (Logger.isDebug) {
        Log.d("OCarSDK-OCarState", "isInCarCast $car")
    }
    var runAOCar = car
    // The mode is queried a second time only when not in car cast; for example, mode 1003 gives
    // car false and fusion true, so the call still proceeds.
    if (!car) {
        // Running mode 1003 means fusion mode
        val fusion = if (ProviderCompat.getProviderState(contentResolver) == 1) {
            contentResolver.call(OCarProvider.URI, "getRunningMode", null, null)?.getInt("mode") == 1003
        } else {
            false
        }
        if (Logger.isDebug) {
            Log.d("OCarSDK-OCarState", "isInFusionMode $fusion")
        }
        runAOCar = fusion
    }
    if (Logger.isDebug) {
        Log.d("OCarSDK-OCarState", "isCarConnected $runAOCar")
    }
    if (!runAOCar) {
        return -200
    }
    val holder = serviceManager.connect(this)
    val result = if (holder == null) {
        -5
    } else {
        // The ability name travels inside the caller's own bundle, which is changed in place.
        parameter.putString("ocar_ability_name", abilityName)
        val request = AbilityRequest(abilityName, parameter)
        val code = suspendCoroutine { continuation: Continuation<Int> ->
            serviceManager.pendingCalls[request] = continuation
            if (Logger.isDebug) {
                Log.d("OCarSDK-OCarAbilityService", "execute remote ability call")
            }
            // Launched on GlobalScope so the remote call runs apart from this suspended coroutine;
            // the entry registered above lets handleServiceUnbound end the wait with -7.
            GlobalScope.launch { holder.executeAbilityContinuation(request, serviceManager, continuation) }
        }
        // Whoever resumed the call has removed its entry already; this removes it in any case.
        serviceManager.pendingCalls.remove((request))
        code
    }
    if (Logger.isDebug) {
        Log.d("OCarSDK-OCarAbilityService", "callAbilityMethod: result=$result")
    }
    return result
}
