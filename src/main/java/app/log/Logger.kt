package app.log

import support.KotlinSupport

/** The car SDK's debug log switch, which RoamEngineManager sets from the app's. */
object Logger {
    val isDebug: Boolean
        get() = KotlinSupport.debugLogging
}
