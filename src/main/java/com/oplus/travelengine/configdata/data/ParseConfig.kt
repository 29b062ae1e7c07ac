/*
 * Holds nullable, mutable settings that name a package and activities, the coordinate type, and
 * the keys and path used to read location, address and point-of-interest values.
 */
package com.oplus.travelengine.configdata.data

data class ParseConfig(
    var uniqueName: String?,
    var packageName: String?,
    var activityAbsolutePath: String?,
    var coordinateType: String?,
    var latKeyName: String?,
    var lonKeyName: String?,
    var parsePath: String?,
    var addressKeyName: String?,
    var poiKeyName: String?,
    var fallback: Boolean = false
) {
    /**
     * Splits on commas without trimming, so null gives null and an empty string gives one empty
     * entry.
     */
    fun getRealActivityPaths(): List<String>? {
        return activityAbsolutePath?.split(",")
    }
}
