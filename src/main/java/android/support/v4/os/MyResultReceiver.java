/*
 * Binder stub that accepts results for a ResultReceiver, whether it is called in the same process
 * or over IPC. Remote calls arrive in onTransact, which hands them to d. d checks the interface
 * token, answers the descriptor query, and for code 1 reads the result code and an optional Bundle
 * before calling send. send either posts a kind 0 DispatchRunnable to the receiver's handler or
 * calls onReceiveResult directly.
 */
package android.support.v4.os;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * attachInterface lets queryLocalInterface return this object, so callers in the same process call
 * send directly without parceling.
 */
public final class MyResultReceiver extends Binder implements IResultReceiver {
    public static final int b = 0;
    /**
     * Receiver whose handler and onReceiveResult get every result sent through this binder.
     */
    public final ResultReceiver a;

    public MyResultReceiver(ResultReceiver resultReceiver) {
        this.a = resultReceiver;
        // This descriptor must be the same string that d enforces and writes back for the
        // descriptor query; otherwise the token checks fail.
        attachInterface(this, "android.support.v4.os.IResultReceiver");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        // The stub is its own binder, so anyone holding it over IPC reaches this object's
        // onTransact.
        return this;
    }

    @Override // android.support.v4.os.IResultReceiver
    public final void send(int resultCode, Bundle resultData) {
        ResultReceiver receiver = this.a;
        // The handler is read again on each call, so a change to mHandler applies to the next
        // result sent.
        Handler localHandler = receiver.mHandler;
        // With a handler, the result is delivered later on that handler's thread as DispatchRunnable kind 0.
        // Without one, it runs at once on the calling thread.
        if (localHandler != null) {
            localHandler.post(new DispatchRunnable(receiver, resultCode, resultData, 0));
        } else {
            receiver.onReceiveResult(resultCode, resultData);
        }
    }

    /**
     * Returns true for the codes it handles. Only the descriptor query writes to reply; send
     * writes nothing back.
     */
    public final boolean d(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes between FIRST_CALL_TRANSACTION and LAST_CALL_TRANSACTION carry the interface token.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("android.support.v4.os.IResultReceiver");
        }
        // 1598968902 is INTERFACE_TRANSACTION, which asks for the descriptor.
        if (code != 1598968902) {
            switch (code) {
                case 1:
                    // The bundle is preceded by a presence int, and zero yields null. The result
                    // code is read first to match the writer's order.
                    send(data.readInt(), data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null);
                    return true;
                default:
                    // Codes other than 1 and INTERFACE_TRANSACTION fall back to Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
        reply.writeString("android.support.v4.os.IResultReceiver");
        return true;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Every incoming transaction goes through d, which holds all of the dispatch logic.
        return d(code, data, reply, flags);
    }
}
