package app.log

/** The car SDK's log: its debug switch, which RoamEngineManager sets from the app's, and its tags. */
object Logger {
    @JvmField
    var isDebug: Boolean = false

    /** The prefix followed by the value, as the SDK builds its log tags and messages. */
    @JvmStatic
    fun withPrefix(value: String?, prefix: String): String = prefix + value
}
