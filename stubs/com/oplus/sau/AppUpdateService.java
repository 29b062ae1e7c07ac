package com.oplus.sau;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.valberen.sau.aidl.AppUpdateInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the system updater's (SAU) app update service (action com.valberen.sau.action.APP_UPDATE_SERVICE,
 * interface com.valberen.sau.aidl.IAppUpdateService): transaction 1 (package) answers the update offered to that
 * package, which a test hands in with offer, or none; transaction 2 (package) records a started update.
 */
public final class AppUpdateService extends Service {
    public static final String ACTION = "com.valberen.sau.action.APP_UPDATE_SERVICE";
    public static final Map<String, AppUpdateInfo> offers = new ConcurrentHashMap<>();
    public static final List<String> started = new CopyOnWriteArrayList<>();

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1 && code != 2) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.valberen.sau.aidl.IAppUpdateService");
            String packageName = data.readString();
            reply.writeNoException();
            if (code == 2) {
                started.add(packageName);
                return true;
            }
            AppUpdateInfo info = offers.get(packageName);
            reply.writeInt(info != null ? 1 : 0);
            if (info != null) {
                info.writeToParcel(reply, 0);
            }
            return true;
        }
    };

    /** Offers the update to the package; null takes the offer back. */
    public static void offer(String packageName, AppUpdateInfo info) {
        if (info == null) {
            offers.remove(packageName);
        } else {
            offers.put(packageName, info);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
