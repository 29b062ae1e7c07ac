/*
 * Takes one registry snapshot on the IO dispatcher and hands it to an IntentCollector bound to
 * this collector and scope.
 */
package app.flow

import registry.PackageRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun IntentAddressCollector.collectFlow(scope: CoroutineScope) {
    flow { emit(PackageRegistry.instance.snapshot()) }.flowOn(Dispatchers.IO).collect(
        IntentCollector(this, scope)
    )
}
