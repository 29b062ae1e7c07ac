/*
 * Drives the updater service from main-looper messages. Message 1004 binds the first service that
 * answers the update action. Message 2001 checks one package: if the service is not connected yet,
 * the package waits in pending and is checked when the connection arrives. Each check stores the
 * offered update in updateInfoMap, or removes the entry when none is offered, then notifies the
 * listener. Nothing binds until a 1004 message is handled.
 */
package app.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.util.Log;

import com.valberen.sau.aidl.AppUpdateInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import common.UpdateListener;
import sau.SauConstants;

/**
 * The service route to the system updater: message 1004 binds its update service, 2001 (package in obj) asks it
 * for the update offered to that package, kept in updateInfoMap, and tells the listener.
 */
public final class UpdateManager implements ServiceConnection, Handler.Callback {
    public static volatile UpdateManager instance;
    public final Context context;
    public final Map<String, AppUpdateInfo> updateInfoMap = new ConcurrentHashMap<>();
    /**
     * Messages are handled on the main thread because the handler uses the main looper.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public UpdateListener listener;
    private IBinder service;
    private final List<String> pending = new ArrayList<>();

    public UpdateManager(Context context) {
        this.context = context;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1004) {
            bind();
        } else if (msg.what == 2001) {
            if (service == null) {
                pending.add((String) msg.obj);
            } else {
                check((String) msg.obj);
            }
        }
        // Returning true marks every message as handled, including ones with unknown codes.
        return true;
    }

    private void bind() {
        // An existing connection is reused, so a second 1004 does not bind again.
        if (service != null) {
            return;
        }
        Intent intent = new Intent(SauConstants.ACTION_UPDATE_SERVICE);
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(intent, 0);
        if (found.isEmpty()) {
            Log.w("SauUpdateAgent", "no update service");
            return;
        }
        // When several services answer the action, only the first is used.
        intent.setClassName(found.get(0).serviceInfo.packageName, found.get(0).serviceInfo.name);
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    private void check(String packageName) {
        Parcel reply = transact(SauConstants.TRANSACTION_GET_UPDATE_INFO, packageName);
        if (reply == null) {
            return;
        }
        // A zero flag means no update is offered, so any stale entry is removed.
        if (reply.readInt() != 0) {
            updateInfoMap.put(packageName, new AppUpdateInfo(reply));
        } else {
            updateInfoMap.remove(packageName);
        }
        reply.recycle();
        // The listener hears about the package whether its update was stored or removed.
        if (listener != null) {
            listener.onUpdateChecked(packageName);
        }
    }

    /** Asks the updater to download and install the update offered to the package. */
    public void startUpdate(String packageName) {
        Parcel reply = transact(SauConstants.TRANSACTION_START_UPDATE, packageName);
        // The reply is only recycled; startUpdate reports no result, and it does nothing while
        // unbound.
        if (reply != null) {
            reply.recycle();
        }
    }

    private Parcel transact(int code, String packageName) {
        if (service == null) {
            return null;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(SauConstants.DESCRIPTOR);
            data.writeString(packageName);
            service.transact(code, data, reply, 0);
            // readException throws if the remote side reported an exception, and the catch below
            // turns that into a null result.
            reply.readException();
            // On success the caller owns the reply and must recycle it.
            return reply;
        } catch (Exception e) {
            Log.w("SauUpdateAgent", "update service failed: " + e);
            reply.recycle();
            return null;
        } finally {
            // The request parcel is recycled on every path.
            data.recycle();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = binder;
        for (String packageName : pending) {
            check(packageName);
        }
        // Clearing after the loop means each queued package is checked once.
        pending.clear();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // After a disconnect, later 2001 messages queue again until a new connection arrives.
        service = null;
    }
}
