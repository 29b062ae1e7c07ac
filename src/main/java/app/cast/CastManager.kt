/*
 * Starts and stops a virtual mirage display sized to the current window. It wires a
 * caller-supplied display observer and a hidden surface into the platform mirage window manager.
 * startMirageWindow returns the display id that stopMirageWindow needs. Both calls share the
 * stored observer, and the hidden surface is kept across starts.
 */
package app.cast

import android.content.Context
import android.content.Intent
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import app.travel.DynamicDispatcher
import app.travel.util.TravelLog
import com.oplus.miragewindow.IOplusMirageDisplayObserver
import com.oplus.miragewindow.OplusMirageOptions
import com.oplus.miragewindow.OplusMirageWindowManager

object CastManager {
    /**
     * Surface of an invisible SurfaceView, created on the first start and handed to every later
     * display.
     */
    private var mirageSurface: Surface? = null
    private var displayObserver: IOplusMirageDisplayObserver? = null

    @JvmStatic
    fun startMirageWindow(callback: IOplusMirageDisplayObserver.Stub): Int {
        TravelLog.debug("CastManager", "Start create virtual display")
        // Kept so stopMirageWindow unregisters the same observer; a later start unregisters and
        // replaces it.
        displayObserver?.let { OplusMirageWindowManager.getInstance().unregisterMirageDisplayObserver(it) }
        displayObserver = callback
        val ctx = DynamicDispatcher.Companion.instance.context

        val windowManager = ctx.getSystemService("window") as WindowManager
        // The display takes the full bounds of the current window, so a 1080x2400 window gives a
        // 1080x2400 mirage display.
        val metrics = windowManager.currentWindowMetrics
        TravelLog.debug("CastManager", "Current window metrics bounds: ${metrics.bounds}")

        val mirageOptions = OplusMirageOptions.makeBasic()

        mirageOptions.setCastMode(5)
            .setDisplayWidth(metrics.bounds.width())
            .setDisplayHeight(metrics.bounds.height())

        val launchIntent = Intent("android.intent.action.OPLUS_MIRAGE_CAR_DUMMY")
        val manager = OplusMirageWindowManager.getInstance()

        // The observer is registered before startMirageWindowMode is called.
        manager.registerMirageDisplayObserver(displayObserver)
        val displayId = manager.startMirageWindowMode(
            launchIntent,
            mirageOptions.toBundle()
        )

        // A hidden surface is created once and reused as the mirage display's target
        if (mirageSurface == null) {
            // The view is never attached or shown; it is invisible, fully transparent and not
            // ordered on top, so only its surface is used.
            val surfaceView = SurfaceView(DynamicDispatcher.Companion.instance.value as Context)
            surfaceView.setVisibility(View.INVISIBLE)
            surfaceView.setZOrderOnTop(false)
            surfaceView.setAlpha(0F)
            mirageSurface = surfaceView.getHolder().getSurface()
        }
        // The id returned by startMirageWindowMode picks which display gets the surface. The !!
        // holds because the branch above fills a null surface.
        manager.setMirageDisplaySurfaceById(
            displayId, mirageSurface!!
        )

        return displayId
    }

    @JvmStatic
    fun stopMirageWindow(displayId: Int) {
        TravelLog.debug("CastManager", "Stop mirage window, display id: $displayId")
        val stopOptions = OplusMirageOptions.makeBasic()
        // Stopping needs only the id returned by startMirageWindow, and setMoveToFront(false) asks
        // that nothing be moved to the front.
        stopOptions.setDisplayId(displayId)
        stopOptions.setMoveToFront(false)
        OplusMirageWindowManager.getInstance().stopMirageWindowMode(stopOptions.toBundle())
        // Unregisters the observer stored by the last start. The field keeps its value afterwards,
        // so the next start unregisters it again before replacing it.
        OplusMirageWindowManager.getInstance().unregisterMirageDisplayObserver(displayObserver)
    }
}
