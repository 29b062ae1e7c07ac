package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Watches the registry's pages: starts the collector when the snapshot names some, stops it when it names none. */
class IntentCollector(private val collector: IntentAddressCollector, scope: CoroutineScope) :
    FlowCollector<Map<String, List<String>>> {
    override suspend fun emit(value: Map<String, List<String>>) {
        if (value.isEmpty()) collector.stop() else collector.start()
    }
}
