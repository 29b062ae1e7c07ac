/*
 * Binder service side that unpacks incoming transactions by code and forwards each one to an app
 * handler. Code 1 returns the current feature state as a Parcelable, code 2 passes a status-bar
 * notification to the notification listener, and codes 3 and 4 pass app enter and exit info to the
 * app-switch listener. Both listeners are read from static fields on IntelligenceAbilityBinder at
 * call time, so a listener set later is used by the next call, and a null one drops the event.
 * After each handled call, KillSelfAspect's doKillSelf runs in a finally block; unknown codes fall
 * through to Binder.
 */
package app.roam;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.service.notification.StatusBarNotification;

import config.AppKeys;
import app.listener.AppStateListener;
import app.listener.NotificationListener;
import app.registry2.IntelligenceAbilityBinder;
import kotlin.jvm.internal.Intrinsics;
import app.travel.util.TravelLog;

import com.oplus.travelengine.appstatemonitor.impl.AppSwitchMonitor;
import com.oplus.travelengine.aspectj.KillSelfAspect;
import com.oplus.travelengine.common.entity.EngineAppEnterInfo;
import com.oplus.travelengine.common.entity.EngineAppExitInfo;
import com.oplus.travelengine.imnotification.ImNotificationManager;

public abstract class IntelligenceAbilityStub extends Binder implements IInterface {
    public IntelligenceAbilityStub() {
        // Registering this object under the descriptor lets queryLocalInterface hand it back to
        // callers in the same process, so they skip parceling.
        attachInterface(this, "com.oplus.travelengine.core.IIntelligenceAbilityInterface");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Codes 1 through 16777215 are the user call range; for these the caller must have written
        // the same interface token first, or enforceInterface throws SecurityException.
        if (code >= 1 && code <= 16777215) {
            parcel.enforceInterface("com.oplus.travelengine.core.IIntelligenceAbilityInterface");
        }
        // Interface descriptor query
        if (code == 1598968902) {
            parcel2.writeString("com.oplus.travelengine.core.IIntelligenceAbilityInterface");
            return true;
        }
        if (code == 1) {
            Parcelable f;
            try {
                AppKeys appKeys = AppKeys.INSTANCE;
                f = AppKeys.getFeatureState();
            } finally {
                // Because this runs in finally, it also runs when reading the feature state
                // throws; that exception then propagates and no reply is written.
                KillSelfAspect.aspectOf().doKillSelf();
            }
            parcel2.writeNoException();
            // The 1 tells the reader that a non-null Parcelable follows, and writeToParcel gets
            // flag 1, the return-value flag.
            parcel2.writeInt(1);
            f.writeToParcel(parcel2, 1);
            return true;
        }
        if (code == 2) {
            StatusBarNotification statusBarNotification = null;
            // A leading int of 0 means the sender wrote null; any other value means a
            // StatusBarNotification follows in the parcel.
            if (parcel.readInt() != 0) {
                statusBarNotification = (StatusBarNotification) StatusBarNotification.CREATOR.createFromParcel(parcel);
            }
            try {
                // A null notification, sent with a 0 flag, fails this check and throws before any
                // listener is reached.
                Intrinsics.checkNotNullParameter(statusBarNotification, "sbn");
                TravelLog.debug("IntelligenceAbilityBinder", "On new app notification.");
                // With no notification listener set, the notification is dropped, yet the caller
                // still gets a normal reply.
                NotificationListener notificationListener = IntelligenceAbilityBinder.notificationTarget;
                if (notificationListener != null) {
                    ((ImNotificationManager) notificationListener).onNewAppNotification(statusBarNotification);
                }
            } finally {
                KillSelfAspect.aspectOf().doKillSelf();
            }
            parcel2.writeNoException();
            return true;
        }
        if (code == 3) {
            EngineAppEnterInfo engineAppEnterInfo = null;
            if (parcel.readInt() != 0) {
                engineAppEnterInfo = (EngineAppEnterInfo) EngineAppEnterInfo.CREATOR.createFromParcel(parcel);
            }
            try {
                TravelLog.debug("IntelligenceAbilityBinder", "onActivityEnter");
                // Missing enter info is only logged as a warning, and the reply still reports no
                // exception.
                if (engineAppEnterInfo != null) {
                    AppStateListener appStateListener = IntelligenceAbilityBinder.appSwitchTarget;
                    if (appStateListener != null) {
                        ((AppSwitchMonitor) appStateListener).sendEnterEvent(engineAppEnterInfo);
                    }
                } else {
                    TravelLog.warn("IntelligenceAbilityBinder", "Activity enter info is null.");
                }
            } finally {
                KillSelfAspect.aspectOf().doKillSelf();
            }
            parcel2.writeNoException();
            return true;
        }
        if (code == 4) {
            EngineAppExitInfo engineAppExitInfo = null;
            if (parcel.readInt() != 0) {
                engineAppExitInfo = (EngineAppExitInfo) EngineAppExitInfo.CREATOR.createFromParcel(parcel);
            }
            try {
                TravelLog.debug("IntelligenceAbilityBinder", "onActivityExit");
                if (engineAppExitInfo != null) {
                    AppStateListener appStateListener = IntelligenceAbilityBinder.appSwitchTarget;
                    if (appStateListener != null) {
                        ((AppSwitchMonitor) appStateListener).sendExitEvent(engineAppExitInfo);
                    }
                } else {
                    TravelLog.warn("IntelligenceAbilityBinder", "Activity exit info is null.");
                }
            } finally {
                KillSelfAspect.aspectOf().doKillSelf();
            }
            parcel2.writeNoException();
            return true;
        }
        return super.onTransact(code, parcel, parcel2, flags);
    }
}
