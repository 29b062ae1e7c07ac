/*
 * Polls up to checkCount times, waiting intervalMillis before each poll, whether address is still
 * among the page names in AppSwitchRegistry. While it is listed, DeviceUtils is asked whether that
 * page's activity has exited, and onPageExited runs on each poll that reports so. Polling ends
 * early once the address is no longer listed.
 */
package app.address.check

import app.travel.util.TravelLog
import device.DeviceUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

class AddressValidityCheck(
        private val checkCount: Int,
        private val intervalMillis: Long,
        private val address: String,
        private val onPageExited: Function0<Unit>,
        completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = check()

    suspend fun check() {
        for (index in 0 until checkCount) {
            // A zero or negative interval skips the wait; Long.MAX_VALUE suspends until the
            // coroutine is cancelled instead of delaying.
            if (intervalMillis > 0) {
                if (intervalMillis < Long.MAX_VALUE) {
                    delay(intervalMillis)
                } else {
                    awaitCancellation()
                }
            }
            if ((AppSwitchRegistry.pageNames.value as Collection<*>).contains(address)) {
                TravelLog.debug("ValidAddressDetector", "schedule check address is valid")
                val pageExited = DeviceUtils.isActivityExited(0, address)
                if (pageExited) {
                    TravelLog.debug("ValidAddressDetector", "Page had been exited, stop the schedule check.")
                    onPageExited.invoke()
                }
            } else {
                break
            }
        }
    }
}
