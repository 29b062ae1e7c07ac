/*
 * Runs one process-wide attempt at a time to get a shared location out of an IM notification
 * during car casting, keeping all of its state in static fields. onNewAppNotification filters
 * notifications by configuration, car mode and whether the app is already visible on display 0. It
 * then seeds the shared details object and reports code 0 to the listener. getLastMapNodeAndClick
 * scans the outer display's accessibility windows for map nodes and clicks the last one, retrying
 * on misses. onImNaviMessage ends an attempt at most once, guarded by isRelease. release then
 * tears down the collector, accessibility service, mirage window and timers, and may post a new
 * attempt to the task handler.
 */
package com.oplus.travelengine.imnotification;

import android.accessibilityservice.AccessibilityService;
import android.app.TaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.service.notification.StatusBarNotification;
import android.util.SparseArray;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import callback.ImNaviCallback;
import callback.NotificationCallback;
import cast.CarCastUtils;
import app.flow.IntentAddressCollector;
import config.AppKeys;
import device.DeviceUtils;
import app.travel.DynamicDispatcher;
import app.cast.CastManager;
import track.Analytics;
import app.travel.util.AppUtils;
import app.travel.util.ImDetailsTimer;
import app.travel.util.TravelLog;

import com.oplus.travelengine.common.entity.ImNaviMessageDetails;
import com.oplus.travelengine.common.entity.ImNotification;
import com.oplus.travelengine.travelaccessibilityservice.EngineAccessibilityService;

import kotlin.Lazy;
import kotlin.LazyKt;
import support.AccessibilityClicks;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as both the navigation-result callback and the notification callback, so one instance
 * receives new notifications and the final result codes for the same attempt.
 */
public final class ImNotificationManager implements ImNaviCallback, NotificationCallback {

    /**
     * Resolved lazily on first getContext call, so no context is needed when the class is first
     * loaded.
     */
    public static final Lazy context$delegate;
    /**
     * One mutable details object is reused for every notification; onNewAppNotification overwrites
     * its fields rather than allocating a new one, and the same reference is handed to the
     * listener.
     */
    public static final ImNaviMessageDetails details;
    /**
     * The first-attempt timer is only cancelled here, in both branches of release; the -7 retry
     * path cancels it before reposting.
     */
    public static Timer firstTimeoutTimer;
    public static ImNotificationManager$initGetDetailsFirstTimeout$1 firstTimeoutTask;
    public static final Lazy intentAddressCollector$delegate;
    public static final ImNotificationManager$intentAddressCollectorListener$1 intentAddressCollectorListener;
    public static final ImNotificationManager instance;
    /**
     * Read and cleared under lock in release; when set, release starts a fresh timeout and reposts
     * the last notification.
     */
    public static volatile boolean isOutdated;
    /**
     * Starts true, so getLastMapNodeAndClick and onImNaviMessage do nothing until
     * setRelease(false) is called; onImNaviMessage sets it back to true to close the attempt.
     */
    public static volatile boolean isRelease;
    /**
     * Guards the lastResultCode and isOutdated checks in release against concurrent changes to
     * those flags.
     */
    public static final Object lock;
    /**
     * Written on every onImNaviMessage call, even after release, so release sees the most recent
     * code when deciding to retry.
     */
    public static Integer lastResultCode;
    public static StatusBarNotification lastNotification;
    public static ImNotificationManager$init$1 listener;
    public static Timer timeoutTimer;
    public static ImNotificationManager$initGetDetailsTimeout$1 timeoutTask;
    /**
     * -1 means no mirage window is open; release stops the window only when this differs from -1
     * and then resets it.
     */
    public static int outerDisplayId;
    public static final Lazy taskHandler$delegate;

    static {
        // Set before instance is created so the sentinel is in place for any code that runs during
        // construction.
        outerDisplayId = -1;
        instance = new ImNotificationManager();
        details = new ImNaviMessageDetails(null, null, null, null, null, null, null, null, null, 511, null);
        taskHandler$delegate = LazyKt.lazy(ImNotificationManager$mTaskHandler$2.INSTANCE);
        context$delegate = LazyKt.lazy(ImNotificationManager$context$2.INSTANCE);
        isRelease = true;
        lock = new Object();
        intentAddressCollectorListener = new ImNotificationManager$intentAddressCollectorListener$1();
        intentAddressCollector$delegate = LazyKt.lazy(ImNotificationManager$intentAddressCollector$2.INSTANCE);
    }

    public static Context getContext() {
        return (Context) context$delegate.getValue();
    }

    public static Handler getTaskHandler() {
        return (Handler) taskHandler$delegate.getValue();
    }

    public final void getLastMapNodeAndClick(int retryCount, StatusBarNotification statusBarNotification) {
        TravelLog.debug("ImNotificationManager", "getLastMapNodeAndClick. retryCount: " + retryCount + ", isRelease: " + isRelease);
        if (statusBarNotification == null) {
            TravelLog.warn("ImNotificationManager", "getLastMapNodeAndClick: Sbn is null.");
            return;
        }
        if (isRelease) {
            TravelLog.warn("ImNotificationManager", "<=============== Task is already End.");
            return;
        }
        // Only the first call of a chain, made with Integer.MAX_VALUE, waits 300 ms before
        // looking; recursive retries wait 100 ms between lookups.
        if (retryCount == Integer.MAX_VALUE) {
            AppUtils.delayMillis(300L);
        } else {
            AppUtils.delayMillis(100L);
        }
        int displayId = outerDisplayId;
        String packageName = statusBarNotification.getPackageName();
        TravelLog.debug("ImAccessibilityUtils", "getLastMapNode, outerDisplayId: " + displayId + ", packageName: " + packageName);
        // The node cache is cleared first so the window roots read below reflect the current
        // screen rather than stale nodes.
        AccessibilityService cacheService = EngineAccessibilityService.instance;
        TravelLog.debug("ImAccessibilityUtils",
                "clearCacheResult: " + String.valueOf(cacheService != null ? Boolean.valueOf(cacheService.clearCache()) : null));
        List<AccessibilityNodeInfo> mapNodes = new ArrayList<>();
        AccessibilityService windowService = EngineAccessibilityService.instance;
        SparseArray<List<AccessibilityWindowInfo>> windowsOnAllDisplays;
        List<AccessibilityWindowInfo> windows;
        // Windows are taken only from outerDisplayId; if it is still -1 or the service is not
        // connected, windows stays null and the fallback below runs.
        if (windowService != null && (windowsOnAllDisplays = windowService.getWindowsOnAllDisplays()) != null) {
            windows = windowsOnAllDisplays.get(displayId);
        } else {
            windows = null;
        }
        if (windows != null) {
            for (AccessibilityWindowInfo window : windows) {
                TravelLog.debug("ImAccessibilityUtils", "Window info: " + window);
                // Map nodes are gathered only for the package AppKeys maps to WECHAT; for any
                // other package mapNodes stays empty, so each call misses and ends in -5 after the
                // retry limit.
                if (Intrinsics.areEqual(packageName, AppKeys.getAppPackageName("WECHAT"))) {
                    mapNodes.addAll(AppUtils.collectMapNodes(window.getRoot()));
                }
            }
        }
        // Without windows on the outer display, fall back to the active window.
        if ((windows == null || windows.isEmpty()) && Intrinsics.areEqual(packageName, AppKeys.getAppPackageName("WECHAT"))) {
            AccessibilityService activeService = EngineAccessibilityService.instance;
            TravelLog.warn("ImAccessibilityUtils",
                    "rootInActiveWindow: " + String.valueOf(activeService != null ? activeService.getRootInActiveWindow() : null));
            AccessibilityService rootService = EngineAccessibilityService.instance;
            if (rootService != null) {
                AccessibilityNodeInfo rootInActiveWindow = rootService.getRootInActiveWindow();
                if (rootInActiveWindow != null) {
                    mapNodes.addAll(AppUtils.collectMapNodes(rootInActiveWindow));
                }
            }
        }
        // The last collected node is taken, so when several windows or nodes match, the one added
        // last wins.
        AccessibilityNodeInfo lastMapNode = !mapNodes.isEmpty() ? mapNodes.get(mapNodes.size() - 1) : null;
        if (lastMapNode == null) {
            int nextRetryCount = retryCount - 1;
            // Each missed lookup goes one call deeper, until a node is handed on, isRelease is set
            // or 40 lookups have failed. From a first call with Integer.MAX_VALUE, the 40th miss
            // gives nextRetryCount = MAX_VALUE - 40, and 40 % 40 == 0: that miss reports the
            // failure instead of retrying.
            if ((Integer.MAX_VALUE - nextRetryCount) % 40 == 0) {
                TravelLog.error("ImNotificationManager", "Not find map node.");
                onImNaviMessage(-5);
            } else {
                getLastMapNodeAndClick(nextRetryCount, statusBarNotification);
            }
        } else {
            // A hit ends the chain here without reporting a result; the outcome comes later
            // through onImNaviMessage.
            AccessibilityClicks.click(lastMapNode);
        }
    }

    /**
     * Each call replaces both the timer and task fields; release is where they are cancelled and
     * cleared.
     */
    public static void initGetDetailsTimeout() {
        TravelLog.debug("ImNotificationManager", "initGetDetailsTimeout");
        timeoutTimer = new Timer();
        ImNotificationManager$initGetDetailsTimeout$1 task = new ImNotificationManager$initGetDetailsTimeout$1();
        timeoutTask = task;
        Timer timer = timeoutTimer;
        if (timer != null) {
            // The task fires once, 8 seconds after scheduling, unless release cancels it first.
            timer.schedule(task, 8000L);
        }
    }

    /**
     * Returns true only when a running task of the notification's package and user is both
     * reported visible and shown on display 0; any other case, including no matching task, gives
     * false.
     */
    public static boolean isNotificationVisible(StatusBarNotification sbn) {
        Context context = getContext();
        String packageName = sbn.getPackageName();
        int userId = sbn.getUserId();
        TravelLog.debug("TaskUtils", "Judge " + userId + "/" + packageName + " is visible.");
        // Task attributes are read from the text form of TaskInfo.
        TaskInfo matchedTask = null;
        Iterator<?> iterator = DeviceUtils.getRunningTasks(context).iterator();
        while (iterator.hasNext()) {
            TaskInfo taskInfo = (TaskInfo) iterator.next();
            ComponentName componentName = taskInfo.topActivity;
            if (Intrinsics.areEqual(componentName != null ? componentName.getPackageName() : null, packageName)) {
                // TaskInfo exposes the user id only through its text form, so the value after this
                // prefix is parsed as an int and compared with the notification's user.
                String userIdText = DeviceUtils.getValueAfter(taskInfo.toString(), "TaskInfo{userId=");
                Integer taskUserId = null;
                if (userIdText != null) {
                    taskUserId = Integer.parseInt(userIdText);
                }
                if (taskUserId != null && taskUserId.intValue() == userId) {
                    matchedTask = taskInfo;
                    break;
                }
            }
        }
        // When no task matched, String.valueOf turns the null into the text "null", which is
        // searched the same way.
        String visibleText = DeviceUtils.getValueAfter(String.valueOf(matchedTask), "isVisible=");
        boolean isVisible = false;
        if (visibleText != null) {
            isVisible = Boolean.parseBoolean(visibleText);
        }
        TravelLog.debug("TaskUtils", "Get task is visible: " + isVisible + ".");
        // The running tasks are scanned a second time to read displayId for the same package and
        // user.
        if (isVisible) {
            Context context2 = getContext();
            String packageName2 = sbn.getPackageName();
            int userId2 = sbn.getUserId();
            Integer displayId = null;
            try {
                TaskInfo displayTask = null;
                Iterator<?> iterator2 = DeviceUtils.getRunningTasks(context2).iterator();
                while (iterator2.hasNext()) {
                    TaskInfo taskInfo = (TaskInfo) iterator2.next();
                    ComponentName componentName2 = taskInfo.topActivity;
                    if (Intrinsics.areEqual(componentName2 != null ? componentName2.getPackageName() : null, packageName2)) {
                        String userIdText2 = DeviceUtils.getValueAfter(taskInfo.toString(), "TaskInfo{userId=");
                        Integer taskUserId2 = null;
                        if (userIdText2 != null) {
                            taskUserId2 = Integer.parseInt(userIdText2);
                        }
                        if (taskUserId2 != null && taskUserId2.intValue() == userId2) {
                            displayTask = taskInfo;
                            break;
                        }
                    }
                }
                if (displayTask != null) {
                    String displayIdText = DeviceUtils.getValueAfter(displayTask.toString(), "displayId=");
                    if (displayIdText != null) {
                        displayId = Integer.parseInt(displayIdText);
                    }
                }
            } catch (Exception e) {
                TravelLog.errorWithException("TaskUtils", "getPkgDisplayId failed", e);
            }
            // Display 0 is the only display counted as visible; a task visible on any other
            // display, such as a cast display, does not block handling.
            if (displayId != null && displayId.intValue() == 0) {
                return true;
            }
        }
        return false;
    }

    public static void release() {
        TravelLog.debug("ImNotificationManager", "release");
        // Pending task-handler messages are dropped first, so a retry posted further down is the
        // only one left queued.
        getTaskHandler().removeCallbacksAndMessages(null);
        Lazy collectorDelegate = intentAddressCollector$delegate;
        ((IntentAddressCollector) collectorDelegate.getValue()).removeListener(outerDisplayId, intentAddressCollectorListener);
        ((IntentAddressCollector) collectorDelegate.getValue()).stop();
        Context context = getContext();
        TravelLog.debug("AccessibilitySettingUtil", "disable " + context.getPackageName());
        TravelLog.debug("ImNotificationManager", "Disable accessibility service: " + DeviceUtils.setAccessibilityServiceEnabled(context, new ComponentName(context, EngineAccessibilityService.class), false));
        if (outerDisplayId != -1) {
            // Waits 700 ms before stopping the mirage window, then marks the display as closed
            // with -1.
            AppUtils.delayMillis(700L);
            CastManager.stopMirageWindow(outerDisplayId);
            outerDisplayId = -1;
        }
        synchronized (lock) {
            Integer resultCode = lastResultCode;
            // A -7 result that is not outdated is retried: only the first-attempt timer is
            // cancelled and the last notification is reposted as message 1, returning before the
            // main timeout is reset.
            if (resultCode != null && resultCode.intValue() == -7 && !isOutdated) {
                TravelLog.warn("ImNotificationManager", "Task first execute failed. retry again.");
                TravelLog.debug("ImNotificationManager", "resetGetDetailsFirstTimeout");
                TimerTask firstTask = firstTimeoutTask;
                if (firstTask != null) {
                    firstTask.cancel();
                }
                firstTimeoutTask = null;
                Timer firstTimer = firstTimeoutTimer;
                if (firstTimer != null) {
                    firstTimer.cancel();
                }
                firstTimeoutTimer = null;
                Message.obtain(getTaskHandler(), 1, lastNotification).sendToTarget();
                return;
            }
        }
        // From here, both timers are cancelled and nulled so no stale timeout can fire into the
        // next attempt.
        TravelLog.debug("ImNotificationManager", "resetTimeoutTask");
        TravelLog.debug("ImNotificationManager", "resetGetDetailsFirstTimeout");
        TimerTask firstTask = firstTimeoutTask;
        if (firstTask != null) {
            firstTask.cancel();
        }
        firstTimeoutTask = null;
        Timer firstTimer = firstTimeoutTimer;
        if (firstTimer != null) {
            firstTimer.cancel();
        }
        firstTimeoutTimer = null;
        TravelLog.debug("ImNotificationManager", "resetGetDetailsTimeout");
        TimerTask task = timeoutTask;
        if (task != null) {
            task.cancel();
        }
        timeoutTask = null;
        Timer timer = timeoutTimer;
        if (timer != null) {
            timer.cancel();
        }
        timeoutTimer = null;
        synchronized (lock) {
            // An outdated attempt is restarted by clearing the flag, starting a new 8-second
            // timeout and reposting the last notification as message 1.
            if (isOutdated) {
                TravelLog.warn("ImNotificationManager", "Set isOutdated: false");
                isOutdated = false;
                TravelLog.debug("ImNotificationManager", "Task is outdated. post a nwe task.");
                initGetDetailsTimeout();
                Message.obtain(getTaskHandler(), 1, lastNotification).sendToTarget();
            }
        }
    }

    /**
     * Writes the volatile flag that getLastMapNodeAndClick and onImNaviMessage check before doing
     * any work.
     */
    public static void setRelease(boolean released) {
        TravelLog.warn("ImNotificationManager", "Set isRelease: " + released);
        if (released) {
            TravelLog.debug("ImNotificationManager", "<============== Task end.");
        }
        isRelease = released;
    }

    /**
     * The observer keeps the notification so it can act on it once the cast display is available;
     * the int from CastManager is returned unchanged.
     */
    public static int startMirageWindow(StatusBarNotification sbn) {
        return CastManager.startMirageWindow(new ImNotificationManager$startMirageWindow$mMirageDisplayObserver$1(sbn));
    }

    /**
     * Sends the result code as text under the key get_details_result in one analytics event.
     */
    public static void trackGetDetailsResult(int code) {
        TravelLog.debug("ImNotificationManager", "Track get details result. code: " + code);
        HashMap map = new HashMap();
        map.put("get_details_result", String.valueOf(code));
        Analytics.trackEvent((Context) DynamicDispatcher.getInstance().value, "YOUR_APP_ID", "118202007", "event_wechat_notification_address_msg", map);
    }

    @Override // callback.ImNaviCallback
    public final synchronized void onImNaviMessage(int code) {
        TravelLog.debug("ImNotificationManager", "onImNaviMessage. code: " + code + ", isRelease: " + isRelease);
        lastResultCode = Integer.valueOf(code);
        if (isRelease) {
            TravelLog.warn("ImNotificationManager", "<=============== Task is already End.");
            return;
        }
        setRelease(true);
        // Code -7 is neither passed to the listener nor tracked; release then treats it as a
        // first-attempt failure and retries when not outdated.
        if (code != -7) {
            ImNotificationManager$init$1 callback = listener;
            if (callback != null) {
                callback.onImNaviMessage(code, details);
            }
            trackGetDetailsResult(code);
        }
        ImDetailsTimer.instance.toggleTimestamp();
        release();
    }

    @Override // callback.NotificationCallback
    public final void onNewAppNotification(StatusBarNotification sbn) {
        boolean enabled;
        TravelLog.debug("ImNotificationManager", "On new app notification.");
        AppKeys appKeys = AppKeys.INSTANCE;
        String packageName = sbn.getPackageName();
        // Handling needs the global switch on, an ImNotification entry whose package equals the
        // sender's, and that entry's feature enabled in settings; failing any of these stops here.
        if (!AppKeys.isEnabled()) {
            TravelLog.warn("ConfigData", "TravelEngine off.");
            enabled = false;
        } else {
            Iterable<ImNotification> imNotificationList = appKeys.getImNotificationList();
            ImNotification imNotification = null;
            if (imNotificationList != null) {
                for (ImNotification item : imNotificationList) {
                    if (Intrinsics.areEqual(item.getPackageName(), packageName)) {
                        imNotification = item;
                        break;
                    }
                }
            }
            if (imNotification != null) {
                Context app = (Context) DynamicDispatcher.getInstance().value;
                enabled = AppKeys.isImNotificationEnabled(app);
            } else {
                TravelLog.warn("ConfigData", "Wechat im notification feature off.");
                enabled = false;
            }
        }
        if (!enabled) {
            TravelLog.warn("ImNotificationManager", "Im notification enable: false.");
            return;
        }
        Context context = getContext();
        if (!CarCastUtils.isInCarMode(context)) {
            TravelLog.warn("ImNotificationManager", "Current is not in car cast mode.");
            return;
        }
        // A notification from an app already visible on display 0 is ignored, so no attempt starts
        // for it.
        if (isNotificationVisible(sbn)) {
            TravelLog.warn("ImNotificationManager", "[" + sbn.getPackageName() + "] is visible.");
            return;
        }
        // Stored so release can repost this notification when an attempt must be retried.
        lastNotification = sbn;
        String packageName2 = sbn.getPackageName();
        ImNaviMessageDetails imNaviMessageDetails = details;
        imNaviMessageDetails.setPackageName(packageName2);
        imNaviMessageDetails.setIcon(sbn.getNotification().getLargeIcon());
        imNaviMessageDetails.setNick(sbn.getNotification().extras.getString("android.title"));
        // Location fields from any previous attempt are cleared so the listener never gets stale
        // coordinates with the new sender.
        imNaviMessageDetails.setLatitude(null);
        imNaviMessageDetails.setLongitude(null);
        imNaviMessageDetails.setAddress(null);
        imNaviMessageDetails.setPoiAddress(null);
        imNaviMessageDetails.setCoordinateType("gcj02");
        ImNotificationManager$init$1 callback = listener;
        if (callback != null) {
            // Code 0 reports a new notification with only sender data filled in; the location
            // fields stay empty at this point.
            callback.onImNaviMessage(0, imNaviMessageDetails);
        }
    }
}
