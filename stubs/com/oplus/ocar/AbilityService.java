package com.oplus.ocar;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the car app's ability service (action com.oplus.ocar.ability.service.startservice, package
 * com.oplus.ocar): transaction 1 of IOCarAbilityService (Bundle, IOCarAbilityCallback) records the request and answers
 * the callback's onResult with resultCode, which a test sets (0 otherwise).
 */
public final class AbilityService extends Service {
    public static final String ACTION = "com.oplus.ocar.ability.service.startservice";
    public static final List<Bundle> requests = new CopyOnWriteArrayList<>();
    public static volatile int resultCode;

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.oplus.ocar.ability.service.IOCarAbilityService");
            Bundle params = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            IBinder callback = data.readStrongBinder();
            requests.add(params);
            Parcel result = Parcel.obtain();
            Parcel resultReply = Parcel.obtain();
            try {
                result.writeInterfaceToken("com.oplus.ocar.ability.service.IOCarAbilityCallback");
                result.writeInt(resultCode);
                result.writeString(params == null ? null : params.getString("ocar_ability_name"));
                callback.transact(1, result, resultReply, 0);
            } finally {
                resultReply.recycle();
                result.recycle();
            }
            reply.writeNoException();
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
