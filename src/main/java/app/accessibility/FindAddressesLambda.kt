package app.accessibility

import app.travel.util.TravelLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun AddressManager.findAddresses(packageName: String) {
    TravelLog.debug("AccessibilityAddressCollector", "findAddresses package:$packageName")
    // Runs the address load job on the IO dispatcher, off the caller's thread.
    withContext(Dispatchers.IO) {
        AddressLoadJob(this@findAddresses, packageName)
    }
}
