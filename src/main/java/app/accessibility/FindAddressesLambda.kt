/*
 * Runs a suspending address lookup for one package. It logs the package name, then runs an
 * AddressLoadJob for that package on the IO dispatcher.
 */
package app.accessibility

import app.travel.util.TravelLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

private suspend fun AddressManager.findAddresses(packageName: String) {
    TravelLog.debug("AccessibilityAddressCollector", "findAddresses package:$packageName")
    // withContext moves the job off the caller's thread and suspends until the job returns, so
    // findAddresses finishes only after the load does.
    withContext(Dispatchers.IO) {
        AddressLoadJob(this@findAddresses, packageName, null).invoke(null, null)
    }
}

/** Looks for the addresses on the package's page in front (launched by the shake). */
class FindAddressesLambda(
    private val manager: AddressManager,
    private val packageName: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.findAddresses(packageName)
}
