/*
 * Converts engine-side app enter and exit records into platform enter and exit info objects and
 * queues them on one background looper thread, so listeners are notified off the caller's thread
 * and in send order. sendEnterEvent posts code 0 and sendExitEvent posts code 1. The thread and
 * handler are created lazily on the first send. dispatchMessage decodes the same two codes and
 * hands the payload to the inherited notifyEnter or notifyExit. Observers are added and removed by
 * group name through the inherited observer registry.
 */
package com.oplus.travelengine.appstatemonitor.impl

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import app.address.check.AppSwitchMonitor as BaseAppSwitchMonitor
import app.listener.ActivitySwitchListener
import app.registry2.IntelligenceAbilityBinder
import app.travel.util.TravelLog
import com.oplus.app.OplusAppEnterInfo
import com.oplus.app.OplusAppExitInfo
import com.oplus.travelengine.common.entity.EngineAppEnterInfo
import com.oplus.travelengine.common.entity.EngineAppExitInfo
import observer.AppSwitchObserver

object AppSwitchMonitor : BaseAppSwitchMonitor(), AppSwitchObserver {

    private val messageCallback = MonitorMessageCallback()

    /**
     * Started once, when handler is first built; nothing in this object quits the thread, so it
     * keeps running after it is created.
     */
    private val thread by lazy {
        HandlerThread("IntelligenceAbilityAppSwitch").apply {
            start()
        }
    }

    private val handler by lazy {
        // Messages run one at a time on that thread, in send order, with messageCallback as the
        // Handler.Callback.
        Handler(thread.looper, messageCallback)
    }

    init {
        // Runs once, on first access to this object, and registers it with IntelligenceAbilityBinder.
        IntelligenceAbilityBinder.appSwitchTarget = this
    }

    // Message codes: 0 = activity enter, 1 = activity exit
    @JvmStatic
    fun dispatchMessage(message: Message) {
        // Any exception is logged and swallowed so that one bad message does not escape
        // dispatchMessage, for example a ClassCastException when obj does not match the type
        // expected for its code.
        try {
            // Codes other than 0 and 1 fall into the empty else branch and are ignored without
            // logging.
            when (message.what) {
                0 -> {
                    TravelLog.debug("IntelligenceAbilityAppSwitch", "handler message ACTIVITY_ENTER")
                    notifyEnter(message.obj as OplusAppEnterInfo)
                }

                1 -> {
                    TravelLog.debug("IntelligenceAbilityAppSwitch", "handler message ACTIVITY_EXIT")
                    notifyExit(message.obj as OplusAppExitInfo)
                }

                else -> {}
            }
        } catch (e: Exception) {
            TravelLog.errorWithException("IntelligenceAbilityAppSwitch", "handler dispatch message error:${e.message}", e)
        }
    }

    /**
     * Delegates to the inherited addObserver. groupListenerName is the key that stopObserving
     * later uses to remove the whole group.
     */
    override fun startObserving(
        context: Context?,
        groupListenerName: String,
        packageName: List<String>,
        activityPaths: List<String>,
        listener: ActivitySwitchListener
    ) {
        addObserver(
            groupListenerName,
            packageName,
            activityPaths,
            listener
        )
    }

    override fun stopObserving(groupListenerName: String) {
        // Locks the observers collection so that this removal is serialized with any other code
        // that synchronizes on the same object.
        synchronized(observers)
        {
            observers.remove(groupListenerName)
        }
    }

    fun sendEnterEvent(info: EngineAppEnterInfo) {
        // Copies each engine field into a new OplusAppEnterInfo and queues it with code 0. The
        // first call forces the lazy thread and handler to be created. The method returns at once,
        // and delivery happens later on the handler thread.
        Message.obtain(handler, 0,
            OplusAppEnterInfo().apply {
                intent = info.intent
                targetName = info.targetName
                firstStart = info.firstStart
                extension = info.extension
                launchedFromPackage = info.launchedFromPackage
                multiApp = info.multiApp
            }
        ).sendToTarget()
    }

    /**
     * Builds an OplusAppExitInfo in the same way and queues it with code 1, so it is delivered
     * after any enter event sent earlier.
     */
    fun sendExitEvent(info: EngineAppExitInfo) {
        Message.obtain(handler, 1,
            OplusAppExitInfo().apply {
                targetName = info.targetName
                extension = info.extension
                hasResumingActivity = info.hasResumingActivity
                resumingActivityName = info.resumingActivityName
                isResumingFirstStart = info.isResumingFirstStart
                resumingPackageName = info.resumingPackageName
                isResumingMultiApp = info.isResumingMultiApp
            }
        ).sendToTarget()
    }
}
