/*
 * Receives Binder calls for the IOCarService interface and answers each numbered transaction in
 * place. Codes 1 to 10 read their arguments from the incoming parcel and query app configuration,
 * device state or a content provider. Each then either writes a reply or reports through a
 * callback binder the caller passed in. The concrete object must be an OcarBinder, since code 3
 * casts this instance to it and other codes read and write OcarBinder's static fields, such as the
 * registered API map and the im navi listener. Most handlers wrap their work in try/finally so
 * that KillSelfAspect's doKillSelf runs after the body, whether or not it throws.
 */
package app.api.binder;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.oplus.travelengine.aspectj.KillSelfAspect;
import com.oplus.travelengine.imnotification.ImNotificationManager;

import callback.NotificationCallback;

import app.travel.DynamicDispatcher;
import app.travel.util.TravelLog;

import ipc.ApiCallbackProxy;
import ipc.FeatureCallbackProxy;
import ipc.FeatureCallbackStub;
import ipc.IApiCallback;
import ipc.IFeatureCallback;
import ipc.IImNaviMessageListener;
import ipc.ImNaviMessageListenerProxy;

import cast.CarCastUtils;
import device.DeviceUtils;
import config.AppKeys;
import app.registry2.OcarBinder;
import api.ApiHandler;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public abstract class IOCarServiceStub extends Binder implements IInterface {
    public IOCarServiceStub(){
        super();
        // Attaching the descriptor makes queryLocalInterface with this name return this object, so
        // callers in the same process get the object itself rather than a proxy.
        this.attachInterface(this, "com.oplus.travelengine.api.IOCarService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Handled codes return true directly, while the descriptor query and unknown codes set result
     * and leave the labelled block, so one return at the end serves both.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;
        transaction:
        {
            // Only codes in the user call range (1 through 16777215) must carry the interface
            // token; enforceInterface throws SecurityException on a mismatched token, so such a
            // caller is rejected before any argument is read.
            if (1 <= code && code < 16777216) {
                data.enforceInterface("com.oplus.travelengine.api.IOCarService");
            }
            // These stay null when the caller sends a null binder, so codes 6 and 7 then store
            // null and code 10 fails its callback check.
            IApiCallback iApiCallback = null;
            IImNaviMessageListener listener = null;
            // 1598968902 is Binder's interface transaction, answered in the else branch with the
            // descriptor.
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        // The Context is the value held by DynamicDispatcher's singleton;
                        // checkNotNullExpressionValue throws if it is null, before the resolver is
                        // used.
                        Context appContext = (Context) DynamicDispatcher.getInstance().value;
                        Intrinsics.checkNotNullExpressionValue(appContext, "getApp(...)");
                        ContentResolver contentResolver = appContext.getContentResolver();
                        String value;
                        // The provider is queried only in car mode; otherwise, or when the call
                        // returns no Bundle, value stays null. Example: outside car mode value is
                        // null and the caller receives an empty string.
                        if (CarCastUtils.isInCarMode(appContext)) {
                            Bundle userProfile = contentResolver.call(Uri.parse("content://com.oplus.ocar.OCarEntryProvider"), "getUserBehaviorInfo", null, null);
                            TravelLog.info("OCarUtils", "userProfile = " + userProfile);
                            if (userProfile != null) {
                                value = userProfile.getString("preferredMapApp");
                                TravelLog.info("OCarUtils", "preferredMapApp = " + value);
                            } else {
                                value = null;
                            }
                        } else {
                            TravelLog.info("OCarUtils", "当前不处于驾驶模式或投屏模式");
                            value = null;
                        }
                        // The reply never carries a null string here, so "no preference" and "not
                        // in car mode" look the same to the caller.
                        String safeValue = value == null ? "" : value;
                        reply.writeNoException();
                        reply.writeString(safeValue);
                        return true;
                    case 2:
                        int screenMode;
                        try {
                            Context screenContext = (Context) DynamicDispatcher.getInstance().value;
                            Intrinsics.checkNotNullExpressionValue(screenContext, "getApp(...)");
                            // Car screen mode yields 5, otherwise 4; the int is written only after
                            // the finally block, so an exception here leaves no reply.
                            screenMode = DeviceUtils.isCarScreenMode(screenContext) ? 5 : 4;
                        } finally {
                            KillSelfAspect.aspectOf().doKillSelf();
                        }
                        reply.writeNoException();
                        reply.writeInt(screenMode);
                        return true;
                    case 3:
                        // asInterface turns the binder into an IFeatureCallback; the calls below
                        // go through FeatureCallbackProxy, so the returned object must be of that
                        // type.
                        IFeatureCallback featureCallback = FeatureCallbackStub.asInterface(data.readStrongBinder());
                        OcarBinder ocarBinder = (OcarBinder) this;
                        try {
                            Intrinsics.checkNotNullParameter(featureCallback, "callback");
                            // When this binder's packageName equals the configured "OCAR" value,
                            // the feature is always reported as off; any other package gets the
                            // travel feature flag.
                            if (Intrinsics.areEqual(AppKeys.getConfigValue("OCAR"), ocarBinder.packageName)) {
                                ((FeatureCallbackProxy) featureCallback).onFeatureChanged(false);
                            } else {
                                boolean featureEnabled = AppKeys.isTravelFeatureEnabled();
                                TravelLog.debug("OcarBinder", "rus feature: " + featureEnabled);
                                // A failing callback is logged and swallowed here, so the reply is
                                // still written; the call in the "OCAR" branch has no such catch.
                                try {
                                    ((FeatureCallbackProxy) featureCallback).onFeatureChanged(featureEnabled);
                                } catch (Exception ex) {
                                    TravelLog.errorWithException("OcarBinder", "naviFeatureAvailable exception", ex);
                                }
                            }
                        } finally {
                            KillSelfAspect.aspectOf().doKillSelf();
                        }
                        reply.writeNoException();
                        return true;
                    case 4:
                        IFeatureCallback callback = FeatureCallbackStub.asInterface(data.readStrongBinder());
                        try {
                            boolean isTravelFeatureEnabled = AppKeys.isTravelFeatureEnabled();
                            Collection<?> quickNaviDestinations = AppKeys.INSTANCE.getQuickNaviDestinations();
                            // Null and empty destination collections count the same, as disabled.
                            boolean isQuickNaviEnable = quickNaviDestinations != null && !quickNaviDestinations.isEmpty();
                            Collection<?> imNaviDestinations = AppKeys.INSTANCE.getImNaviDestinations();
                            boolean isImNaviNaviEnable = imNaviDestinations != null && !imNaviDestinations.isEmpty();
                            // Availability needs the travel flag plus at least one non-empty
                            // destination list. Example: flag true, quick list empty, im list with
                            // one entry gives true; with the flag false the result is always
                            // false.
                            boolean available = isTravelFeatureEnabled && (isQuickNaviEnable || isImNaviNaviEnable);
                            if (!available) {
                                TravelLog.debug("OcarBinder", "travel engine Feature is unavailable! " + "[travelFeatureEnabled = " + isTravelFeatureEnabled + "]" + " [quickNaviFeatureEnable = " + isQuickNaviEnable + "] [imNaviFeatureEnable = " + isImNaviNaviEnable + "]");
                            }

                            // A null callback skips notification; the result reaches the caller
                            // only through the callback, never through reply.
                            if (callback != null) {
                                try {
                                    ((FeatureCallbackProxy) callback).onFeatureChanged(available);
                                } catch (Exception ex) {
                                    TravelLog.errorWithException("OcarBinder", "travelEngineFeatureAvailable exception", ex);
                                }
                            }
                        } finally {
                            KillSelfAspect.aspectOf().doKillSelf();
                        }
                        return true;
                    case 5:
                        IFeatureCallback featureCallback2 = FeatureCallbackStub.asInterface(data.readStrongBinder());
                        try {
                            Context context = (Context) DynamicDispatcher.getInstance().value;
                            boolean rusFeatureEnabled = AppKeys.isTravelFeatureEnabled();
                            Collection<?> quickNaviDestinations = AppKeys.INSTANCE.getQuickNaviDestinations();
                            boolean quickNaviEnable = quickNaviDestinations != null && !quickNaviDestinations.isEmpty();
                            // checkNotNull throws if the dispatcher value is null, before
                            // isCarConnected reads it.
                            Intrinsics.checkNotNull(context);
                            boolean carConnected = DeviceUtils.isCarConnected(context);

                            // Stricter than code 4: quick navi destinations, the travel flag and a
                            // connected car are all required, and im navi destinations are not
                            // consulted. Example: all true except carConnected gives false.
                            boolean isAvailable = quickNaviEnable && rusFeatureEnabled && carConnected;
                            if (!isAvailable) {
                                TravelLog.debug("OcarBinder", "address to car Feature is unavailable!," + "[quickNaviFeatureEnable = " + quickNaviEnable + "] " + "[rusFeatureEnabled = " + rusFeatureEnabled + "] " + "[carConnected = " + carConnected + "]");
                            }

                            try {
                                // A null callback makes checkNotNull throw inside this try, so it
                                // is logged like a callback failure instead of escaping the
                                // transaction.
                                Intrinsics.checkNotNull(featureCallback2);
                                ((FeatureCallbackProxy) featureCallback2).onFeatureChanged(isAvailable);
                            } catch (Exception ex) {
                                TravelLog.errorWithException("OcarBinder", "addressToCarFeatureAvailable exception", ex);
                            }
                        } finally {
                            KillSelfAspect.aspectOf().doKillSelf();
                        }
                        return true;
                    case 6: {
                        // Registers the listener for im navi messages
                        IBinder iBinder = data.readStrongBinder();
                        // A null binder leaves listener null, so this transaction also clears any
                        // listener registered earlier.
                        if (iBinder != null) {
                            // In the same process the listener object itself is used; across
                            // processes the binder is wrapped in ImNaviMessageListenerProxy.
                            IInterface iInterface = iBinder.queryLocalInterface("com.oplus.travelengine.IImNaviMessageListener");
                            if (iInterface != null && iInterface instanceof IImNaviMessageListener) {
                                listener = (IImNaviMessageListener) iInterface;
                            } else {
                                listener = new ImNaviMessageListenerProxy(iBinder);
                            }
                        }
                        try {
                            TravelLog.debug("OcarBinder", "Register im navi message listener.");
                            // The field is static and shared by every binder instance, so the
                            // latest registration from any caller replaces the previous one.
                            OcarBinder.imNaviMessageListener = listener;
                        } finally {
                            KillSelfAspect.aspectOf().doKillSelf();
                        }
                        reply.writeNoException();
                        return true;
                    }
                    case 7: {
                        IBinder iBinder = data.readStrongBinder();
                        if (iBinder != null) {
                            IInterface iInterface = iBinder.queryLocalInterface("com.oplus.travelengine.IImNaviMessageListener");
                            if (iInterface != null && iInterface instanceof IImNaviMessageListener) {
                                listener = (IImNaviMessageListener) iInterface;
                            } else {
                                listener = new ImNaviMessageListenerProxy(iBinder);
                            }
                        }
                        TravelLog.debug("OcarBinder", "Get im navi message details.");
                        // Registers the passed listener exactly as code 6 does before requesting
                        // the details, replacing any earlier one.
                        OcarBinder.imNaviMessageListener = listener;

                        // When no manager is set nothing more happens, and the empty reply is
                        // still written.
                        NotificationCallback notificationStore = OcarBinder.imNotificationManager;
                        if (notificationStore != null) {
                            // The manager's monitor is taken first and the static lock second, so
                            // isRelease is read and acted on while both are held.
                            synchronized ((ImNotificationManager) notificationStore) {
                                TravelLog.debug("ImNotificationManager", "getImNaviMessageDetails. isRelease: " + ImNotificationManager.isRelease);
                                synchronized (ImNotificationManager.lock) {
                                    // When isRelease is true, a details timeout is started and
                                    // message 1 carrying lastNotification is posted to the task
                                    // handler; otherwise isOutdated is set to true and no message
                                    // is sent.
                                    if (ImNotificationManager.isRelease) {
                                        ImNotificationManager.initGetDetailsTimeout();
                                        Message.obtain(ImNotificationManager.getTaskHandler(), 1, ImNotificationManager.lastNotification).sendToTarget();
                                    } else {
                                        TravelLog.warn("ImNotificationManager", "Set isOutdated: true");
                                        ImNotificationManager.isOutdated = true;
                                    }
                                }
                            }

                        }
                        reply.writeNoException();
                        return true;
                    }
                    case 8:
                        IFeatureCallback callback3 = FeatureCallbackStub.asInterface(data.readStrongBinder());
                        try {
                            // Address collection needs the travel feature and non-empty quick navi destinations
                            boolean rusFeatureEnabled2 = AppKeys.isTravelFeatureEnabled();
                            Collection<?> quickNaviDestinations2 = AppKeys.INSTANCE.getQuickNaviDestinations();
                            boolean quickNaviEnable2 = quickNaviDestinations2 != null && !quickNaviDestinations2.isEmpty();
                            // Like code 5 without the car connection check. Example: travel flag
                            // true with an empty quick list gives false.
                            boolean isAvailable2 = quickNaviEnable2 && rusFeatureEnabled2;
                            if (!isAvailable2) {
                                TravelLog.debug("OcarBinder", "address collect Feature is unavailable!," + "[quickNaviFeatureEnable = " + quickNaviEnable2 + "] " + "[rusFeatureEnabled = " + rusFeatureEnabled2 + "] ");
                            }
                            try {
                                Intrinsics.checkNotNull(callback3);
                                ((FeatureCallbackProxy) callback3).onFeatureChanged(isAvailable2);
                            } catch (Exception ex) {
                                TravelLog.errorWithException("OcarBinder", "addressCollectFeatureAvailable exception", ex);
                            }
                        } finally {
                            KillSelfAspect.aspectOf().doKillSelf();
                        }
                        return true;
                    case 9:
                        Parcelable imNotificationConfig;
                        try {
                            TravelLog.debug("OcarBinder", "Get im notification config.");
                            // The config is fetched inside try so that the finally runs, but it is
                            // written to the reply only afterwards, outside that block.
                            imNotificationConfig = AppKeys.getImNotificationConfig();
                        } finally {
                            KillSelfAspect.aspectOf().doKillSelf();
                        }
                        reply.writeNoException();
                        // The 1 marks a non-null parcelable ahead of its fields, and flag 1 is
                        // Parcelable's return-value write flag; the caller must read this int
                        // before reading the object.
                        reply.writeInt(1);
                        imNotificationConfig.writeToParcel(reply, 1);
                        return true;
                    case 10: {
                        // Arguments are read in the order the caller wrote them: the API name, a
                        // Bundle preceded by a presence int, then the callback binder.
                        String apiName = data.readString();
                        // A zero int means no Bundle was sent, leaving payload null.
                        Bundle payload = data.readInt() != 0 ? (Bundle)(Bundle.CREATOR).createFromParcel(data) : null;
                        IBinder iBinder = data.readStrongBinder();
                        if (iBinder != null) {
                            IInterface iInterface = iBinder.queryLocalInterface("com.oplus.travelengine.IApiCallback");
                            if (iInterface != null && iInterface instanceof IApiCallback) {
                                iApiCallback = (IApiCallback) iInterface;
                            } else {
                                iApiCallback = new ApiCallbackProxy(iBinder);
                            }
                        }
                        try {
                            // A null apiName, payload or callback makes these checks throw before
                            // the lookup; that exception is not caught here, though the finally
                            // still runs.
                            Intrinsics.checkNotNullParameter(apiName, "apiName");
                            Intrinsics.checkNotNullParameter(payload, "bundle");
                            Intrinsics.checkNotNullParameter(iApiCallback, "callback");
                            // Invoke Ocar service registered API
                            ApiHandler handler = (ApiHandler) OcarBinder.apis.get(apiName);
                            // Exceptions from the handler or the callback are logged and dropped,
                            // so the caller still gets an empty success reply.
                            try {
                                // An unknown name is answered on the callback with code -2, an
                                // empty string and an empty Bundle.
                                if (handler == null) {
                                    Bundle resultBundle  = new Bundle();
                                    ((ApiCallbackProxy) iApiCallback).dispatchResult(-2, "", resultBundle);
                                } else {
                                    handler.handle(payload, iApiCallback);
                                }
                            } catch (Exception ex) {
                                TravelLog.errorWithException("OcarBinder", "apiCall exception", ex);
                            }
                        } finally {
                            KillSelfAspect.aspectOf().doKillSelf();
                        }

                        reply.writeNoException();
                        return true;
                    }
                }
            } else {
                // Interface transaction: reply with the descriptor
                reply.writeString("com.oplus.travelengine.api.IOCarService");
                // The descriptor reply leaves the labelled block early, so super.onTransact is
                // skipped for this code.
                result = true;
                break transaction;
            }
            // Codes outside 1 to 10 fall out of the switch to Binder's default handling, which
            // decides the return value.
            result = super.onTransact(code, data, reply, flags);
        }

        return result;
    }
}
