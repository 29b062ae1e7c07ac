/*
 * Switches shake-to-navigate on and off as a singleton that SelfKiller can query and unregister.
 * registerPerception builds the package and page lists to watch, adds the shared listener to the
 * shake perception task and registers an app-state observer through the page filter.
 * startPerception registers the accelerometer listener once through ShakeDetector and stamps
 * startTime in seconds. accumulateOpenTime adds the elapsed seconds to openDuration. reportAndStop
 * undoes the registrations, removes the config listeners, stops the address source and sends the
 * accumulated time to Analytics.
 */
package shake.navigation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Vibrator
import app.shake.ShakeHolder
import app.shake.ShakeDetector
import app.shake.ShakePerceptionImpl
import app.travel.util.TravelLog
import app.travel.DynamicDispatcher
import com.oplus.travelengine.aspectj.IKill
import com.oplus.travelengine.aspectj.SelfKiller
import config.ConfigData
import config.ConfigObserver
import device.DeviceUtils
import app.perception.PerceptionConfigStore
import app.task.PerceptionTask
import perception.PerceptionRegistry
import registry.PackageRegistry
import track.Analytics
import app.result.AddressSubmitter

object ShakeNavigation : IKill {
    private const val TAG = "ShakeNavigation"

    @JvmField
    val instance: ShakeNavigation = this

    var registered = false
    @JvmField
    var started = false
    var pendingResume = false
    /** Set by the first shake on a page, so that further shakes there do nothing. */
    @JvmField
    var isFindAddress = false
    var vibrator: Vibrator? = null
    @JvmField
    val perception: PerceptionTask? = PerceptionRegistry.perceptions[1]
    val pageFilter = PageFilter(this)
    @JvmField
    var openDuration = 0L
    var startTime = 0L
    @JvmField
    var naviAddress: String = ""
    @JvmField
    var naviPackage: String = ""

    val listener = ShakePerception()
    val submitter = AddressSubmitter()

    /**
     * The collector is created on the first read of addressCollector and reused after that.
     */
    val addressCollectorLazy = lazy { AddressCollector(submitter) }

    @JvmField
    val configObserver = ConfigObserver(3)
    @JvmStatic
    val addressCollector: AddressCollector
        get() = addressCollectorLazy.value

    override fun getName(): String =
        "Shake Navigation"

    override fun killable(): Boolean {
        TravelLog.debug(TAG, "killable: isStart: $started")
        // When the feature is not started, the module can always be killed. Otherwise it can be
        // killed only if the device does not support shake.
        if (!started) {
            TravelLog.debug(TAG, "Shake switch off!")
            return true
        }
        val context = DynamicDispatcher.getInstance().value as Context
        return !DeviceUtils.isShakeAvailable(context)
    }

    fun resume() {
        // Perception restarts only when both the navigation package and the address are known, but
        // pendingResume is cleared in both cases.
        if (naviPackage.isNotEmpty() && naviAddress.isNotEmpty()) {
            startPerception()
        }
        pendingResume = false
    }

    @JvmStatic
    fun initialize() {
        registerPerception()
    }

    fun reportAndStop() {
        started = false
        SelfKiller.INSTANCE.unregister(this)
        unregisterPerception()
        ConfigData.removeListener("addressParseConfigs", configObserver)
        ConfigData.removeListener("shakeNaviPath", configObserver)
        ConfigData.removeListener("shakeNaviPackage", configObserver)
        val collector = addressCollector
        val dispatcher = collector.addressSource
        dispatcher.removeListener(0, collector)
        dispatcher.stop()
        // The open interval still running is added first, so the reported duration includes it.
        accumulateOpenTime()
        val duration = openDuration
        // Example: a start at 1000 s and a stop at 1060 s gives 60, which is sent as
        // address_count. The reset to 0 keeps a later report from counting the same time again.
        if (duration > 0L) {
            TravelLog.debug(TAG, "open sensor time $duration")
            val context = DynamicDispatcher.getInstance().value as Context
            val params = LinkedHashMap<String, String>()
            params["page_name"] = "0"
            params["address_count"] = openDuration.toString()
            params["status"] = "2"
            params["page_type"] = "0"
            Analytics.trackEvent(context, "118202", "118202008", "event_shake_navi_action", params)
            openDuration = 0L
        }
    }

    @JvmStatic
    fun accumulateOpenTime() {
        val currentTimeSeconds = System.currentTimeMillis() / 1000
        // A startTime of 0 means no interval is open. If less than a second has passed, startTime
        // is kept, so the interval goes on counting until a later call.
        if (startTime != 0L) {
            val duration = currentTimeSeconds - startTime
            if (duration > 0) {
                openDuration += duration
                startTime = 0L
            }
        }
    }

    fun registerPerception() {
        TravelLog.debug(TAG, "registerPerception")
        registered = true
        val naviApps = PerceptionConfigStore.loadNaviApps()
        val packages = ArrayList<String>()
        val pages = ArrayList<String>()
        // A null configuration gives empty lists, which still leaves the extra packages below.
        if (naviApps != null) {
            packages.addAll(naviApps.first)
            pages.addAll(naviApps.second)
        }
        val extraPackages = PerceptionConfigStore.extraPackages
        if (extraPackages.isNotEmpty()) {
            for (packageName in extraPackages) {
                // Only packages with known pages take part in the app switch observation
                val packagePages = synchronized(PackageRegistry) {
                    // The page list is copied while the registry lock is held, so later changes to
                    // the registry do not change these lists.
                    PackageRegistry.pagesByPackage[packageName]?.toMutableList()
                }
                if (packagePages != null) {
                    packages.add(packageName)
                    pages.addAll(packagePages)
                }
            }
        }
        val shakePerception = perception
        if (shakePerception != null) {
            val impl = shakePerception as ShakePerceptionImpl
            TravelLog.debug("ShakePerceptionImpl", "registerPerception")
            synchronized(impl.lock) {
                // The contains check stops the same listener from being added twice when
                // registration runs more than once.
                if (!impl.listeners.contains(listener)) {
                    impl.listeners.add(listener)
                }
            }
        }
        val filter = pageFilter
        TravelLog.debug("ShakeAppSwitch", "registerAppSwitch")
        pages.toString()
        val context = DynamicDispatcher.getInstance().value as Context
        // The observer is keyed "ShakeNavigation", the same key that unregisterPerception stops.
        filter.stateCollector.registerObserver(context, "ShakeNavigation", packages.toList(), pages.toList(), filter.switchListener)
        val manager = filter.stateCollector.monitor
        if (manager != null) {
            // One count of the monitor's prepareLatch is released only after the observer has been
            // registered.
            manager.prepareLatch.countDown()
        }
    }

    fun unregisterPerception() {
        TravelLog.debug(TAG, "unregisterPerception")
        registered = false
        // The monitor must exist here, because the non-null assertion throws if it does not.
        val manager = pageFilter.stateCollector.monitor!!
        manager.stopObserving("ShakeNavigation")
        TravelLog.info("AppStateManager", "removeObserver ShakeNavigation")
        val shakePerception = perception
        if (shakePerception != null) {
            val impl = shakePerception as ShakePerceptionImpl
            TravelLog.debug("ShakePerceptionImpl", "unregisterPerception")
            synchronized(impl.lock) {
                impl.listeners.remove(listener)
                // The shared perception is stopped only when no listener remains.
                if (impl.listeners.isEmpty()) {
                    impl.stopPerception()
                }
            }
        }
    }

    @JvmStatic
    fun startPerception() {
        // Clearing the flag lets the first shake on the next page be handled again.
        isFindAddress = false
        val context = DynamicDispatcher.getInstance().value as Context
        if (DeviceUtils.isShakeAvailable(context)) {
            val shakePerception = perception
            if (shakePerception != null) {
                val impl = shakePerception as ShakePerceptionImpl
                TravelLog.debug("ShakePerceptionImpl", "startPerception")
                val appContext = DynamicDispatcher.getInstance().value as Context
                val callback = ShakeHolder(impl)
                // The accelerometer listener is registered only once
                synchronized(ShakeDetector.INSTANCE) {
                    // Later calls leave the first ShakeHolder and registration in place. Without
                    // an accelerometer, the flag is still set but no listener is registered.
                    if (!ShakeDetector.shakeActive) {
                        ShakeDetector.shakeActive = true
                        ShakeDetector.shakeHolder = callback
                        val sensorManager = appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                        ShakeDetector.sensorManager = sensorManager
                        val defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                        if (defaultSensor != null) {
                            ShakeDetector.sensorManager?.registerListener(
                                ShakeDetector.INSTANCE,
                                defaultSensor,
                                SensorManager.SENSOR_DELAY_UI
                            )
                        }
                    }
                }
            }
            // Stored in seconds to match accumulateOpenTime, and only when the device supports
            // shake.
            startTime = System.currentTimeMillis() / 1000
        }
    }
}
