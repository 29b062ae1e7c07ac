/*
 * Reads the shake's two JSON-array keys from the loaded perception config and returns them as
 * lists of strings. snapshot is the gate: while no perception config is loaded it returns null,
 * and so does loadNaviApps. The other members read the package key directly. Every call parses the
 * JSON again, so results follow config changes without any caching.
 */
package app.perception

import app.model.PerceptionSnapshot
import config.AppKeys
import config.ConfigData
import org.json.JSONArray
import java.util.function.Supplier

/**
 * The shake's part of the perception config: the apps where a shake may send the page's address
 * (shakeNaviPackage) and the pages whose address it reads from the screen (shakeNaviPath), both JSON arrays.
 */
object PerceptionConfigStore {
    /**
     * Each get builds a fresh mutable ArrayList, so a caller may change its copy without touching
     * the config or other callers.
     */
    @JvmField
    val naviPackages = Supplier { ArrayList(list("shakeNaviPackage")) }

    /** The navi apps whose address-parse-config pages are watched too. */
    val extraPackages: List<String>
        get() = list("shakeNaviPackage")

    /** The navi apps and the perception pages, or null while no perception config is loaded. */
    fun loadNaviApps(): Pair<List<String>, List<String>>? {
        // Returning early here means no config gives null and not an empty pair.
        val pages = snapshot()?.pages ?: return null
        return Pair(list("shakeNaviPackage"), pages)
    }

    /** The perception pages, or null while no perception config is loaded. */
    @JvmStatic
    fun snapshot(): PerceptionSnapshot? =
        if (ConfigData.get(ConfigData.PERCEPTION) == null) null else PerceptionSnapshot(ArrayList(list("shakeNaviPath")))

    private fun list(key: String): List<String> {
        // A missing key reads as "[]" and yields an empty list; text that is not a JSON array
        // makes the JSONArray constructor throw.
        val array = JSONArray(AppKeys.getString(key, ConfigData.PERCEPTION) ?: "[]")
        // Builds an immutable list by index, for example ["a","b"] becomes [a, b].
        return List(array.length()) { array.getString(it) }
    }
}
