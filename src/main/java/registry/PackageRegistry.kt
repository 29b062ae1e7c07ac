/*
 * Builds the package-to-page maps from the quick-navigation destinations each time they are asked
 * for; nothing is cached.
 */
package registry

import com.oplus.travelengine.configdata.data.ParseConfig
import config.AppKeys

/** The app pages whose launch intents carry a destination, from the rus addressParseConfigs. */
object PackageRegistry {
    val pagesByPackage: Map<String, List<String>>
        get() {
            val pages = LinkedHashMap<String, MutableList<String>>()
            for (config in AppKeys.getQuickNaviDestinations()) {
                val packageName = config.packageName ?: continue
                // Configs with no package are skipped. Configs that share a package merge their
                // pages in order, and a null path list adds nothing.
                pages.getOrPut(packageName) { ArrayList() }.addAll(config.getRealActivityPaths().orEmpty())
            }
            return pages
        }

    /** This registry, for callers that reach it through an instance. */
    val instance: PackageRegistry get() = this

    /** The pages by package as they are now. */
    fun snapshot(): Map<String, List<String>> = pagesByPackage

    /** The parse config of the package's page, or null. */
    fun findConfig(packageName: String?, pageName: String): ParseConfig? =
        AppKeys.getQuickNaviDestinations().firstOrNull {
            // Matches both package and page; a null path list counts as no match, and the first
            // matching config wins.
            it.packageName == packageName && it.getRealActivityPaths()?.contains(pageName) == true
        }
}
