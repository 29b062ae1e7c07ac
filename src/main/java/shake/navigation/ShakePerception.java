/*
 * Handles a shake gesture either by sending the user to grant accessibility or by delivering an
 * address. Without the stored accessibility flag, it launches the authorization activity in a new
 * task. Otherwise, once per isFindAddress cycle, it stops perception and adds the open time. It
 * then submits the cached AddressCollector address, or launches a coroutine on the AddressManager
 * scope to find one for the current navigation package.
 */
package shake.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.oplus.travelengine.common.entity.AddressInfo;
import com.oplus.travelengine.shakenavi.guide.ShakeAccessibilityAuthorizeActivity;

import java.util.List;

import app.accessibility.AddressManager;
import app.accessibility.FindAddressesLambda;
import app.result.AddressSubmitter;
import app.task.PerceptionTask;
import app.travel.DynamicDispatcher;
import app.travel.util.AppUtils;
import app.travel.util.TravelLog;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;

public final class ShakePerception implements ShakeListener {
    public static void onShakePerception() {
        TravelLog.debug("ShakeNavigation", "on shake perception");
        ShakeNavigation navigation = ShakeNavigation.instance;
        DynamicDispatcher dispatcher = DynamicDispatcher.getInstance();
        Context app = (Context) dispatcher.value;
        SharedPreferences prefs = AppUtils.getSharedPreferences2(app);
        boolean accessibilityPermitted = false;
        if (prefs != null) {
            try {
                accessibilityPermitted = prefs.getBoolean("accessibility_authorized", false);
            } catch (ClassCastException ignored) {
                // 存储的不是布尔值时按未授权处理
            }
        }
        if (!accessibilityPermitted) {
            int shakeNaviAccessibilityDialogInterface = ShakeAccessibilityAuthorizeActivity.flag;
            app = (Context) DynamicDispatcher.getInstance().value;
            Intent intent = new Intent(app, ShakeAccessibilityAuthorizeActivity.class);
            // This flag is required when starting an activity from a non-activity context such as
            // the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
            return;
        }
        // isFindAddress guards against overlapping lookups; a second shake while it is true only
        // logs.
        if (!ShakeNavigation.isFindAddress) {
            ShakeNavigation.isFindAddress = true;
            PerceptionTask perception = ShakeNavigation.perception;
            if (perception != null) {
                perception.stop();
            }
            ShakeNavigation.accumulateOpenTime();
            AddressCollector collector = ShakeNavigation.getAddressCollector();
            String currentPackage = ShakeNavigation.naviPackage;
            // Locking the collector stops onAddressCollected from replacing the address between
            // the null check and its use.
            synchronized (collector) {
                AddressInfo cachedAddress = collector.address;
                if (cachedAddress != null) {
                    List results = CollectionsKt.listOf(cachedAddress);
                    AddressSubmitter.submit(results);
                } else {
                    AddressManager service = collector.addressFetcher;
                    FindAddressesLambda lambda = new FindAddressesLambda(service, currentPackage, null);
                    // The lookup runs asynchronously in the manager's scope, and this method
                    // returns without waiting for it.
                    BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, lambda);
                }
            }
        } else {
            TravelLog.warn("ShakeNavigation", "Current isFindAddress is true.");
        }
    }
}
