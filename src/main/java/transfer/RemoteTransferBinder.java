/*
 * A binder that answers other processes' requests by running them through a two-interceptor chain.
 * call returns the single response directly, while asyncCall passes it to a remote callback.
 * onTransact unmarshals both transactions and leaves all others to Binder.
 */
package transfer;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.IRemoteTransfer;
import com.oplus.epona.ITransferCallback;
import com.oplus.epona.TransferCallbackStub;

import java.util.Arrays;
import java.util.List;

import app.log.AssertLog;
import intercept.BuiltinInterceptor;
import routing.InterceptorChain;

/**
 * The IRemoteTransfer binder that PrinodorProvider gives permitted callers: another app's request
 * is answered by this process's providers (lookup, then static provider).
 */
public final class RemoteTransferBinder extends Binder implements IRemoteTransfer {
    public static volatile RemoteTransferBinder instance;
    /**
     * Shared by every call and holding only kinds 0 and 1, so requests here never reach the IPC or
     * launch kinds.
     */
    private static final List<BuiltinInterceptor> INTERCEPTORS = Arrays.asList(new BuiltinInterceptor(0), new BuiltinInterceptor(1));

    public RemoteTransferBinder() {
        // attachInterface lets queryLocalInterface return this object to in-process callers, which
        // skips marshalling.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public Response call(Request request) {
        // A one-element array gives the lambda a slot to write into, since captured locals must be
        // effectively final.
        Response[] answer = new Response[1];
        new InterceptorChain(INTERCEPTORS, 0, request, response -> answer[0] = response, false).proceed();
        return answer[0];
    }

    @Override
    public void asyncCall(Request request, ITransferCallback callback) {
        new InterceptorChain(INTERCEPTORS, 0, request, response -> {
            try {
                callback.onReceive(response);
            } catch (RemoteException e) {
                // A failing remote callback is only logged, and the response is dropped.
                AssertLog.error("Prinodor->RemoteTransfer", "failed to asyncCall and exception is %s", e.toString());
            }
        }, true).proceed();
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != TRANSACTION_call && code != TRANSACTION_asyncCall) {
            return super.onTransact(code, data, reply, flags);
        }
        // Checks the caller's interface token before any payload is read.
        data.enforceInterface(DESCRIPTOR);
        // The bundle is read with this class's loader so that its contents can be unmarshalled.
        Request request = Request.fromBundle(data.readBundle(getClass().getClassLoader()));
        if (code == TRANSACTION_asyncCall) {
            asyncCall(request, TransferCallbackStub.asInterface(data.readStrongBinder()));
        } else {
            Response response = call(request);
            // writeNoException must come before the bundle so that the client reads the reply in
            // the expected order.
            reply.writeNoException();
            reply.writeBundle(response.toBundle());
        }
        return true;
    }
}
