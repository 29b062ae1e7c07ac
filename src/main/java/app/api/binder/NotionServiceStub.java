/*
 * Receives calls for the INotionService descriptor through Binder and decodes two calls by code.
 * getNotion reads a text and an optional callback binder, then logs the text. addNotion reads a
 * callback binder and an optional parcelled Notion, in that order. It gives both to the engine
 * manager held by the NotionBinder instance, then always runs the kill-self aspect. Clients must
 * write their parcel fields in the same order and use the same code numbering.
 */
package app.api.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.appcompat.app.d_2;

import com.google.gson.Gson;
import com.oplus.travelengine.aspectj.KillSelfAspect;
import com.oplus.travelengine.common.entity.Notion;

import app.registry2.NotionBinder;
import app.roam.RoamEngineManager;
import app.travel.util.TravelLog;

import ipc.EmptyCallbackProxy;
import ipc.IEmptyCallback;
import ipc.IRoamNotionCallback;
import ipc.RoamNotionCallbackProxy;

public abstract class NotionServiceStub extends Binder implements IInterface {
    private static final String DESCRIPTOR = "com.oplus.travelengine.api.INotionService";
    /**
     * Codes are numbered from FIRST_CALL_TRANSACTION, so getNotion is the first call code and
     * addNotion the next.
     */
    static final int TRANSACTION_getNotion = FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_addNotion = FIRST_CALL_TRANSACTION + 1;

    /**
     * Registering under DESCRIPTOR lets queryLocalInterface in the same process return this object
     * instead of a proxy.
     */
    public NotionServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel reqData, Parcel reply, int flags) throws RemoteException {
        // Only user call codes carry the interface token. System codes such as
        // INTERFACE_TRANSACTION fall outside this range and skip the check. A token mismatch
        // throws SecurityException.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            reqData.enforceInterface(DESCRIPTOR);
        }

        Object textCallback = null;
        Object callbackImpl;
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;

            case TRANSACTION_getNotion:
                String text = reqData.readString();
                IBinder binder = reqData.readStrongBinder();
                if (binder != null) {
                    // A local binder that already implements the callback is used directly. A
                    // remote one is wrapped in a proxy that marshals calls across processes.
                    IInterface queryLocalInterface = binder.queryLocalInterface(
                            "com.oplus.travelengine.IGetNotionCallback");
                    if (queryLocalInterface != null && queryLocalInterface instanceof IEmptyCallback) {
                        callbackImpl = (IEmptyCallback) queryLocalInterface;
                    } else {
                        callbackImpl = new EmptyCallbackProxy(binder);
                    }
                    textCallback = callbackImpl;
                }
                TravelLog.error("NotionBinder", "get notion text from third app: " + text);
                reply.writeNoException();
                return true;

            case TRANSACTION_addNotion:
                IBinder binder2 = reqData.readStrongBinder();
                if (binder2 == null) {
                    callbackImpl = null;
                } else {
                    IInterface queryLocalInterface2 = binder2.queryLocalInterface(
                            "com.oplus.travelengine.IRoamNotionCallback");
                    if (queryLocalInterface2 == null || !(queryLocalInterface2 instanceof IRoamNotionCallback)) {
                        callbackImpl = new RoamNotionCallbackProxy(binder2);
                    } else {
                        callbackImpl = (IRoamNotionCallback) queryLocalInterface2;
                    }
                }

                // Nullable parcelable convention: a nonzero int flag precedes a Notion body, and
                // zero means null.
                Notion notion = reqData.readInt() != 0 ? (Notion) Notion.CREATOR.createFromParcel(reqData) : null;
                // This assumes the concrete stub is a NotionBinder; any other subclass fails this
                // cast on addNotion.
                NotionBinder notionBinder = (NotionBinder) this;
                try {
                    TravelLog.error("NotionBinder", "engine service get notion from " + notionBinder.serialNumber);
                    new Gson().toJson(notion);
                    RoamEngineManager engineManager = notionBinder.params;
                    TravelLog.debug("EngineManager", "Get roam request from pkg: " + engineManager.pkgName);
                    engineManager.handleRoamNotion(notion, new d_2((IRoamNotionCallback) callbackImpl));
                } finally {
                    // Running in finally means doKillSelf runs even if handleRoamNotion throws. In
                    // that case writeNoException is skipped and the exception propagates.
                    KillSelfAspect.aspectOf().doKillSelf();
                }
                reply.writeNoException();
                return true;

            default:
                // Any code not handled above is left to Binder's own handling.
                return super.onTransact(code, reqData, reply, flags);
        }
    }
}
