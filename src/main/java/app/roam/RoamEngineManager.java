/*
 * Turns a roam Notion into a navigation launch. onRoamRequest wraps the listener and calls
 * handleRoamNotion, which checks the feature switch, picks a target list by the final action's
 * kind, requires exactly one target, and then reads the AddressInfo from the notion's extras.
 * Early failures are reported through a RoamResultCallback with -99, and later ones through the
 * target's config. With an address present, it launches a coroutine on OCarEntry.scope that
 * navigates by coordinates when both latitude and longitude are set, or by address text otherwise.
 */
package app.roam;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.h_2;
import androidx.appcompat.app.d_2;

import app.callback.RoamResultCallback;
import kotlinx.coroutines.CoroutineScope;
import device.DeviceUtils;
import config.AppKeys;
import app.navigation.NavigateToAddress;
import app.navigation.NavigateToCoordinates;
import app.navigation.OCarEntry;
import roam.RoamResultListener;
import app.log.Logger;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import target.TargetConfig;
import app.travel.AddressInfoClassName;
import app.travel.DynamicDispatcher;
import app.travel.util.TravelLog;
import app.travel2.LocalAppTargetManager;
import app.travel2.TravelTarget;
import app.util.Ordinals;

import com.google.gson.Gson;
import com.oplus.travelengine.common.entity.Action;
import com.oplus.travelengine.common.entity.AddressInfo;
import com.oplus.travelengine.common.entity.Notion;
import com.oplus.travelengine.core.roamtarget.navigation.OcarTarget;

import java.util.List;

import routing.BinderCache;

import travel.roam.OcarTargetAction;

public final class RoamEngineManager {
    /**
     * Used only in the log line of onRoamRequest; setPkgName assigns it with no check, so a null
     * name is logged as "null".
     */
    public String pkgName;

    public final void handleRoamNotion(Notion notion, d_2 callback) {
        TravelLog.debug("EngineManager", "Roam notion.");
        // With the switch off, the method returns without calling the callback, so the caller
        // receives no result at all.
        if (!AppKeys.isFeatureOn()) {
            TravelLog.warn("EngineManager", "feature switch off");
            return;
        }
        // The cache's target is the callback that receives -99 on the early failures below, and
        // the same cache later backs the target's config.
        BinderCache binderCache = new BinderCache(12);
        binderCache.target = new RoamResultCallback(this, callback);
        TravelLog.debug("RoamTargetHelper", "Parse notion.");
        Object mapAppTargets = LocalAppTargetManager.mapAppTargets;
        Action finalAction = notion.getFinalAction();
        if (finalAction == null) {
            ((RoamResultCallback) binderCache.target).onResult(-99);
            TravelLog.warn("RoamTargetHelper", "finalAction为空");
            return;
        }
        // Kind 0 uses the map app targets, 1 the ride targets and 2 the roam targets; any other
        // kind leaves the list null and ends in -99, as do zero or several targets.
        int actionKind = Ordinals.indexOf(h_2.C(finalAction.getAction()));
        List targets = actionKind == 0 ? LocalAppTargetManager.instantiateTargets(LocalAppTargetManager.mapAppTargets)
                : actionKind == 1 ? LocalAppTargetManager.instantiateTargets(LocalAppTargetManager.rideAppTargets)
                : actionKind == 2 ? LocalAppTargetManager.instantiateTargets(LocalAppTargetManager.roamAppTargets)
                : null;
        // Exactly one target is required to roam.
        if (targets == null || targets.size() != 1) {
            ((RoamResultCallback) binderCache.target).onResult(-99);
            TravelLog.warn("RoamTargetHelper", "无法找到target或者存在多个target");
            return;
        }
        TravelTarget travelTarget = (TravelTarget) targets.get(0);
        // The target gets a config built around the cache, and the onTargetFailed calls below go
        // through this same config object.
        travelTarget.config = new TargetConfig(binderCache);
        // The chosen target must be an OcarTarget; any other type makes this cast throw
        // ClassCastException.
        OcarTarget ocarTarget = (OcarTarget) travelTarget;
        TravelLog.debug("OcarTarget", "ocar target roam");
        new Gson().toJson(notion);
        AddressInfo addressInfo = (AddressInfo) notion.getExtras().get(AddressInfoClassName.addressInfoClassName);
        // A missing address, like an unsupported device just below, is reported through the
        // target's config instead of the -99 callback.
        if (addressInfo == null) {
            ocarTarget.config.onTargetFailed(ocarTarget);
            TravelLog.warn("OcarTarget", "address info is null");
            return;
        }
        Context context = (Context) DynamicDispatcher.getInstance().value;
        Intrinsics.checkNotNullExpressionValue(context, "getApp(...)");
        if (!DeviceUtils.supportsOcarNavigation(context)) {
            ocarTarget.config.onTargetFailed(ocarTarget);
            TravelLog.warn("OcarTarget", "ocar navigation not supported");
            return;
        }
        // An empty or null coordinate type is replaced with gcj02, so the coordinate path below
        // never passes an empty type.
        if (TextUtils.isEmpty(addressInfo.getCoordType())) {
            addressInfo.setCoordType("gcj02");
        }
        boolean isEnabled = TravelLog.isEnabled();
        CoroutineScope scope = OCarEntry.scope;
        // The navigation logger's debug flag is set to match the travel log setting on every roam
        // request.
        Logger.isDebug = isEnabled;
        // Both coordinates must be non-empty to navigate by position; for example, a latitude with
        // an empty longitude still takes the address path.
        if (TextUtils.isEmpty(addressInfo.getLatitude()) || TextUtils.isEmpty(addressInfo.getLongitude())) {
            Context context2 = (Context) DynamicDispatcher.getInstance().value;
            Intrinsics.checkNotNullExpressionValue(context2, "getApp(...)");
            String address = addressInfo.getAddress();
            // A null address is sent as an empty string, while a null POI name is passed on
            // unchanged.
            if (address == null) {
                address = "";
            }
            String poiName = addressInfo.getPoiName();
            // The address path builds its action with 1, and the coordinate path below builds its
            // action with 0.
            OcarTargetAction addressAction = new OcarTargetAction(ocarTarget, 1);
            Log.i(Logger.withPrefix("OCarNavigationControl", "OCarSDK-"), "startNavigation with address");
            // The coroutine is launched with default start on the shared scope, and the method
            // returns without waiting for the navigation to run.
            BuildersKt.launch(OCarEntry.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigateToAddress(context2, addressAction, address, poiName, null));
            return;
        }
        Context context3 = (Context) DynamicDispatcher.getInstance().value;
        Intrinsics.checkNotNullExpressionValue(context3, "getApp(...)");
        String longitude = addressInfo.getLongitude();
        Intrinsics.checkNotNullExpressionValue(longitude, "getLongitude(...)");
        String latitude = addressInfo.getLatitude();
        Intrinsics.checkNotNullExpressionValue(latitude, "getLatitude(...)");
        String coordType = addressInfo.getCoordType();
        Intrinsics.checkNotNullExpressionValue(coordType, "getCoordType(...)");
        String poiName2 = addressInfo.getPoiName();
        String address2 = addressInfo.getAddress();
        OcarTargetAction ocarTargetAction = new OcarTargetAction(ocarTarget, 0);
        Log.i(Logger.withPrefix("OCarNavigationControl", "OCarSDK-"), "startNavigation");
        BuildersKt.launch(OCarEntry.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigateToCoordinates(context3, ocarTargetAction, longitude, latitude, coordType, poiName2, address2, null));
    }

    public void onRoamRequest(Notion notion, RoamResultListener roamCallback) {
        TravelLog.debug("EngineManager", "Get roam request from pkg: " + this.pkgName);
        // The listener is wrapped in d_2, which becomes the callback held by RoamResultCallback
        // inside handleRoamNotion.
        handleRoamNotion(notion, new d_2(roamCallback));
    }

    public void setPkgName(String str) {
        this.pkgName = str;
    }
}
