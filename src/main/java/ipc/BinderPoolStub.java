/*
 * Server-side binder that hands out one service binder per calling package and binder kind.
 * Transaction 1 reads a package name and a type number, looks the package up in one of three
 * static maps on BinderPool, creates and stores a binder there on the first request, and writes
 * that binder into the reply. onTransact is synchronized, so the check-then-create on those shared
 * maps runs for one call at a time. Any other code goes to Binder's own handling.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.LinkedHashMap;

import app.registry2.OcarBinder;
import app.registry2.BinderPool;
import app.registry2.NotionBinder;
import app.registry2.IntelligenceAbilityBinder;

public abstract class BinderPoolStub extends Binder implements  IInterface {
    public BinderPoolStub() {
        this.attachInterface(this, "com.oplus.travelengine.IBinderPool");
    }

    @Override
    public final synchronized boolean onTransact(int code, Parcel _call, Parcel _reply, int flags) throws RemoteException {
        // Only codes in the user call range are checked against the interface token; system codes
        // such as INTERFACE_TRANSACTION carry no token.
        if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
            _call.enforceInterface("com.oplus.travelengine.IBinderPool");
        }
        if (code == INTERFACE_TRANSACTION) {
            _reply.writeString("com.oplus.travelengine.IBinderPool");
            return true;
        } else if (code == 1) {
            String pkg = _call.readString();
            int type = _call.readInt();
            IBinder _result;
            // One binder per package and type, created on first request; binder threads take turns,
            // so two requests cannot both create one
            if (type == 0) {
                LinkedHashMap binders = BinderPool.entries;
                if (binders.get(pkg) == null) {
                    binders.put(pkg, new NotionBinder(pkg));
                }
                _result = (IBinder) binders.get(pkg);
            } else if (type == 1) {
                LinkedHashMap binders = BinderPool.ocarBinders;
                if (binders.get(pkg) == null) {
                    binders.put(pkg, new OcarBinder(pkg));
                }
                _result = (IBinder) binders.get(pkg);
            } else if (type == 2) {
                LinkedHashMap binders = BinderPool.intelligenceAbilityBinders;
                if (binders.get(pkg) == null) {
                    // Unlike the other two kinds, this binder is built without the package name,
                    // so instances differ only by the map entry that holds them.
                    binders.put(pkg, new IntelligenceAbilityBinder());
                }
                _result = (IBinder) binders.get(pkg);
            } else {
                // An unknown type is not an error: no exception is written and a null binder goes
                // back, so the caller gets null.
                _result = null;
            }
            // The exception header must come before the binder, because the proxy side reads it
            // first.
            _reply.writeNoException();
            _reply.writeStrongBinder(_result);
            return true;
        } else {
            return super.onTransact(code, _call, _reply, flags);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
