/*
 * Asks the ability service to start navigation to a longitude and latitude pair, given as strings
 * together with a coordinate type, and hands the result code to a callback. Name and address are
 * optional extras. Any exception is logged and turned into code -99.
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

internal suspend fun Context.navigateToCoordinates(
    callback: (Int) -> Unit,
    longitude: String,
    latitude: String,
    coordinateType: String,
    name: String?,
    address: String?
) {
    runCatching {
        val parameter = Bundle().apply {
            putString("navigation_longitude", longitude)
            putString("navigation_latitude", latitude)
            putString("coordinate_type", coordinateType)
            // Name and address may be null; putString still stores the key with a null value, so
            // the service receives both keys either way.
            putString("navigation_name", name)
            putString("navigation_address", address)
        }
        val service = NavigationControl.manager
        // Like the address variant, the call runs in the manager's MainScope context, so it
        // executes on the Main dispatcher.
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
        val message = "Failed to start navigation ${it::class.java}: ${it.message}"
        Log.w("OCarSDK-OCarNavigationControl", message)
        callback(-99)
    }
}

/** The launch block of navigateToCoordinates, as RoamEngineManager starts it. */
class NavigateToCoordinates(
    private val context: Context,
    private val callback: Transformer,
    private val longitude: String,
    private val latitude: String,
    private val coordinateType: String,
    private val name: String?,
    private val address: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Fields are passed in the order navigateToCoordinates declares them, longitude before
     * latitude; both are strings, so a swapped pair would still compile.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        context.navigateToCoordinates({ callback.apply(it) }, longitude, latitude, coordinateType, name, address)
}
