/*
 * Binds to an external ability service on demand and parks coroutines until the outcome is known.
 * connect suspends each caller in pendingBinds while a bind is in flight. resumePendingBinds later
 * hands them all the same holder or null. Calls made through the holder wait in pendingCalls,
 * keyed by request. handleServiceUnbound releases every waiter at once and resets the state so the
 * next connect binds again.
 */
package app.ability

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import app.log.Logger
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

class AbilityServiceManager {
    /**
     * True only after bindService has reported success; handleServiceUnbound returns at once while
     * it is false.
     */
    var bound: Boolean = false
    var ability: AbilityHolder? = null
    @JvmField val scope = MainScope()
    @JvmField val pendingCalls = mutableMapOf<AbilityRequest, Continuation<Int>>()
    private val pendingBinds = ArrayList<Continuation<AbilityHolder?>>()
    private var context: WeakReference<Context>? = WeakReference(null)
    private val connection: ServiceConnectionListener = ServiceConnectionListener(this)

    suspend fun connect(context: Context): AbilityHolder? {
        // A cached holder is returned as is; if the suspension below resumes with null, ability
        // stays null and the next call tries to bind again.
        if (ability == null) {
            ability = suspendCoroutine { pending ->
                if (Logger.isDebug) {
                    Log.d("OCarSDK-OCarAbilityService", "bind ability service")
                }
                val intent = Intent("com.oplus.ocar.ability.service.startservice")
                intent.`package` = "com.oplus.ocar"
                val resolveInfo = context.packageManager.resolveService(intent, PackageManager.MATCH_ALL)
                if (resolveInfo == null) {
                    Log.w("OCarSDK-OCarAbilityService", "Cannot find OCar ability service")
                    pending.resume(null)
                } else {
                    intent.component =
                        ComponentName(resolveInfo.serviceInfo.packageName, resolveInfo.serviceInfo.name)
                    this.context = WeakReference(context)
                    // Reset before the try so that a SecurityException from bindService leaves it
                    // false and the caller is resumed with null.
                    bound = false
                    try {
                        bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                    } catch (e: SecurityException) {
                        if (Logger.isDebug) {
                            Log.d("OCarSDK-OCarAbilityService", "bind ability service got SecurityException: ${e.message}")
                        }
                    }
                    if (!bound) {
                        Log.w("OCarSDK-OCarAbilityService", "Failed to bind ability service ${intent.component}")
                        pending.resume(null)
                    } else {
                        // The caller stays suspended until resumePendingBinds or
                        // handleServiceUnbound resumes it.
                        pendingBinds.add(pending)
                    }
                }
            }
        }
        return ability
    }

    fun handleServiceUnbound() {
        if (Logger.isDebug) {
            Log.d("OCarSDK-OCarAbilityService", "onServiceUnbound")
        }
        if (!bound) {
            return
        }
        resumePendingBinds(null)
        // Cleared once resumed, so a result or failure arriving later finds no entry to resume.
        pendingCalls.values.forEach { resumeWithCode(-7, it) }
        pendingCalls.clear()
        ability = null
        context = null
        bound = false
    }

    fun resumePendingBinds(holder: AbilityHolder?) {
        pendingBinds.forEach {
            // A waiter whose Job was cancelled is skipped; a context with no Job counts as live
            // and is resumed.
            when (it.context[Job]?.isActive) {
                true, null -> {
                    it.resume(holder)
                }

                else -> {}
            }
        }
        // Cleared whether or not each waiter was resumed, so no continuation in the list is
        // resumed a second time.
        pendingBinds.clear()
    }

    companion object {
        @JvmStatic
        fun resumeWithCode(code: Int, it: Continuation<Int>?) {
            // Same rule as for binds: an active Job or no Job gets the code, a cancelled one is
            // left alone, and a null continuation does nothing.
            when (it?.context?.get(Job)?.isActive) {
                true, null -> {
                    it?.resume(code)
                }

                else -> {}
            }
        }
    }
}
