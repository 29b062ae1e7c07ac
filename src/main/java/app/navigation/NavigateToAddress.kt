/*
 * Asks the ability service to start navigation to a text address and reports the outcome code
 * through a callback instead of returning it. Any exception on the way is logged with its class
 * and message and reported as -99.
 */
package app.navigation

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.ability.callAbilityMethod
import app.shake.callback.Transformer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun Context.navigateToAddress(
    callback: (Int) -> Unit,
    address: String,
    name: String?
) {
    runCatching {
        val parameter = Bundle().apply {
            putString("navigation_address", address)
            putString("navigation_name", name)
        }
        val service = NavigationControl.manager
        // Runs the ability call in the manager's MainScope context, so it executes on the Main
        // dispatcher.
        val result = withContext(service.scope.coroutineContext) {
            callAbilityMethod(
                abilityName = "navigation",
                serviceManager = service,
                parameter = parameter
            )
        }
        // A failing callback is reported like a failed call
        callback(result)
    }.onFailure {
        val message = "Failed to start navigation with address ${it::class.java}: ${it.message}"
        Log.w("OCarSDK-OCarNavigationControl", message)
        callback(-99)
    }
}

/** The launch block of navigateToAddress, as RoamEngineManager starts it. */
class NavigateToAddress(
    private val context: Context,
    private val callback: Transformer,
    private val address: String,
    private val name: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Adapts the Transformer to the (Int) -> Unit callback by passing each code to its apply
     * method; the scope argument is not read.
     */
    override suspend fun invoke(scope: CoroutineScope) = context.navigateToAddress({ callback.apply(it) }, address, name)
}
