/*
 * Decides, when run, whether to show a shake-navigation guide for a page or to cancel one. Mode 0
 * is the show path. It reads a perception snapshot and skips the page if the guide activity is
 * open or was just closed. Otherwise it either schedules the first guide launch one second later
 * or, when accessibility is authorized, shows a toast limited by per-type counters and an hourly
 * check. Any other mode cancels pending handler posts for the current page and cancels the toast.
 * State is shared through GuideState and SharedPreferences keys.
 */
package app.shake.guide;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.DispatchRunnable;

import com.oplus.travelengine.R;
import com.oplus.travelengine.shakenavi.guide.ShakeGuideActivity;

import app.perception.PerceptionConfigStore;
import device.DeviceUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import config.AppKeys;
import shake.navigation.ShakeNavigation;
import app.model.PerceptionSnapshot;
import app.travel.DynamicDispatcher;
import app.travel.util.AppUtils;
import app.travel.util.TravelLog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Kotlin Function0 lambda: invoke takes no arguments and returns Unit on every path, using the
 * mode and page captured at construction.
 */
public final class GuideTask extends Lambda implements Function0 {
    public final int mode;
    public final String page;

    public GuideTask(int mode, String page) {
        super(0);
        this.mode = mode;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        String page = this.page;
        if (mode == 0) {
            boolean justClosed;
            String currentPage = GuideState.currentPage;
            PerceptionSnapshot perceptionSnapshot = PerceptionConfigStore.snapshot();
            // Without a snapshot, mode 0 does nothing and just returns Unit.
            if (perceptionSnapshot != null) {
                boolean isCurrentPage = Intrinsics.areEqual(page, GuideState.currentPage);
                long lastGuideTime = 0;
                if (isCurrentPage) {
                    // Skip while the guide activity is open or was closed within the last 500 ms
                    if (ShakeGuideActivity.pageName == null) {
                        // A negative difference, such as after the clock moves back, does not
                        // count as just closed. A close 300 ms ago gives 300, which lies inside
                        // 0..500, so the task stops.
                        long sinceClosed = System.currentTimeMillis() - ShakeGuideActivity.lastDestroyTime;
                        if (0 <= sinceClosed && sinceClosed < 501) {
                            justClosed = true;
                        } else {
                            justClosed = false;
                        }
                    } else {
                        justClosed = true;
                    }
                    if (justClosed) {
                        TravelLog.debug("GuideManager", "guide activity close just now");
                        // Clearing currentPage means a later cancel call for this page no longer
                        // removes handler callbacks, because that check compares against
                        // currentPage.
                        GuideState.currentPage = null;
                        return Unit.INSTANCE;
                    }
                }
                int guideType;
                // Type 1 means the page is in the snapshot's page list and type 2 means it is not;
                // the type picks which counter key is read and written below. The pages field must
                // be an ArrayList for this cast.
                if (((ArrayList) perceptionSnapshot.pages).contains(page)) {
                    guideType = 1;
                } else {
                    guideType = 2;
                }
                AppKeys appKeys = AppKeys.instance;
                String guideActivityPage = AppUtils.getStringPreference((Context) DynamicDispatcher.getInstance().value, "shake_navi_guide_page", "");
                Intrinsics.checkNotNullExpressionValue(guideActivityPage, "getString(...)");
                // An empty stored guide page means no guide has been recorded yet. In that case
                // this page is remembered, a launch runnable is posted one second later on the
                // main looper, and the page and current time are saved so the hourly check below
                // can use them.
                if (guideActivityPage.length() == 0) {
                    GuideState.currentPage = page;
                    GuideState.handler.postDelayed(new DispatchRunnable(17, page), 1000);
                    Intrinsics.checkNotNullParameter(page, "pageName");
                    AppUtils.putStringPreference((Context) DynamicDispatcher.getInstance().value, "shake_navi_guide_page", page);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    SharedPreferences sharedPreferences2 = AppUtils.getSharedPreferences2((Context) DynamicDispatcher.getInstance().value);
                    if (sharedPreferences2 != null) {
                        sharedPreferences2.edit().putLong("shake_navi_guide_time", currentTimeMillis2).apply();
                    }
                } else {
                    ShakeNavigation shakeNavigation = ShakeNavigation.instance;
                    SharedPreferences sharedPreferences = AppUtils.getSharedPreferences2((Context) DynamicDispatcher.getInstance().value);
                    // Stays false when the preferences are missing or the stored value is not a
                    // boolean.
                    boolean isAuthorized = false;
                    if (sharedPreferences != null) {
                        try {
                            isAuthorized = sharedPreferences.getBoolean("accessibility_authorized", false);
                        } catch (ClassCastException unused) {
                        }
                    }
                    if (isAuthorized) {
                        // Only a type-1 page equal to the recorded guide page is rate-limited.
                        if (guideType == 1 && Intrinsics.areEqual(page, guideActivityPage)) {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            SharedPreferences sharedPreferences4 = AppUtils.getSharedPreferences2((Context) DynamicDispatcher.getInstance().value);
                            if (sharedPreferences4 != null) {
                                try {
                                    // A missing or wrong-typed value leaves lastGuideTime at 0, so
                                    // the difference is huge and the hourly check lets the toast
                                    // through.
                                    lastGuideTime = sharedPreferences4.getLong("shake_navi_guide_time", 0);
                                } catch (ClassCastException unused2) {
                                }
                            }
                            // At most once an hour for the same page
                            if (currentTimeMillis3 - lastGuideTime < 3600000) {
                                return Unit.INSTANCE;
                            }
                        }
                        AppKeys appKeys2 = AppKeys.instance;
                        String str = androidx.activity.h_2.h("shake_navi_guide_count", guideType);
                        Context context = (Context) DynamicDispatcher.getInstance().value;
                        int intPreference2 = AppUtils.getIntPreference(0, context, str);
                        // Count 0 shows the toast for either type and stores 1. Counts 1 and 2
                        // show it again only for type 2 and store count + 1. Any other count, or
                        // type 1 with a nonzero count, shows nothing.
                        if (intPreference2 != 0) {
                            if ((intPreference2 == 1 || intPreference2 == 2) && guideType == 2) {
                                DeviceUtils.toast.setText(R.string.shake_guide_toast_content);
                                DeviceUtils.toast.show();
                                String h = androidx.activity.h_2.h("shake_navi_guide_count", guideType);
                                Context context2 = (Context) DynamicDispatcher.getInstance().value;
                                AppUtils.putIntPreference(intPreference2 + 1, context2, h);
                            }
                        } else {
                            DeviceUtils.toast.setText(R.string.shake_guide_toast_content);
                            DeviceUtils.toast.show();
                            String str2 = "shake_navi_guide_count" + guideType;
                            Context context3 = (Context) DynamicDispatcher.getInstance().value;
                            AppUtils.putIntPreference(1, context3, str2);
                        }
                    }
                }
            }
        } else {
            // Cancel path: handler callbacks are removed only when this page is the pending one.
            // removeCallbacksAndMessages(null) clears every post on the shared main-thread
            // handler, not just this page's runnable. The toast is cancelled in every case.
            if (Intrinsics.areEqual(page, GuideState.currentPage)) {
                GuideState.handler.removeCallbacksAndMessages(null);
            }
            DeviceUtils.toast.cancel();
        }
        return Unit.INSTANCE;
    }
}
