/*
 * Binder object handed to the ability service with each request; the service reports that
 * request's outcome by calling transaction 1 on it. The handler reads a result code and a message
 * and logs them when debug logging is on. It then launches ResultDispatchContinuation on the
 * manager's scope, so the waiting caller is resumed outside this binder call.
 */
package app.ability;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import app.log.Logger;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallbackStub extends Binder implements IInterface {
    public final AbilityServiceManager client;
    public final AbilityRequest request;

    public ResultCallbackStub(AbilityServiceManager abilityServiceManager, AbilityRequest abilityRequest) {
        super();
        this.client = abilityServiceManager;
        this.request = abilityRequest;
        // Registers this object under the callback descriptor, so queryLocalInterface for that
        // name in the same process returns it.
        attachInterface( this, "com.oplus.ocar.ability.service.IOCarAbilityCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean handled;
        if (i != 1) {
            if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            }
            // Answers a descriptor query by writing the interface name into the reply.
            parcel2.writeString("com.oplus.ocar.ability.service.IOCarAbilityCallback");
            handled = true;
        } else {
            parcel.enforceInterface("com.oplus.ocar.ability.service.IOCarAbilityCallback");
            int code = parcel.readInt();
            // Only the code is forwarded; the message is used just for the log line.
            String message = parcel.readString();
            String m = "onResult: code=" + code + ", message=" + message;
            Intrinsics.checkNotNullParameter(m, "message");
            if (Logger.isDebug) {
                Log.d(Logger.withPrefix("OCarAbilityService", "OCarSDK-"), m);
            }
            AbilityServiceManager abilityServiceManager = this.client;
            BuildersKt.launch(abilityServiceManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultDispatchContinuation(abilityServiceManager, this.request, code, null));
            // The reply reports success as soon as the dispatch is launched, before the pending
            // caller has been resumed.
            parcel2.writeNoException();
            handled = true;
        }
        return handled;
    }

    @Override
    public final boolean onTransact (int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        return handleTransaction(i, parcel, parcel2, i2);
    }
}
