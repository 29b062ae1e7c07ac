/*
 * Gathers several small adapters in one class around a single target object whose type depends on
 * the role. The target can be a map of binders keyed by component name for the shared instance, a
 * profile receiver, a result type, a fragment host, a context and more. Each method casts the
 * target to the type it needs, so an instance only works for the role its target was built for.
 * getInstance gives the process-wide binder cache; cacheBinder adds its entries and
 * BinderDeathRecipient removes them when a binder dies.
 */
package routing;

import android.content.Context;
import android.content.res.Configuration;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.g1_2;
import androidx.fragment.app.FragmentActivity;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.log.AssertLog;
import profile.ProfileResultListener;
import remote.CallFuture;
import remote.CallbackRelay;
import remote.RemoteCall;
import remote.ResultAdapter;
import signal.CancelListener;
import app.update2.ChoiceListener;
import app.travel.util.AppUtils;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class BinderCache implements ProfileResultListener, ChoiceListener, ObjectConstructor, ResultAdapter, CancelListener {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile BinderCache instance;
    public Object target;

    // Mode 12 leaves the target unset; any other mode backs the cache with a map.
    public BinderCache(int mode) {
        if (mode != 12) {
            this.target = new HashMap<>();
        }
    }

    public BinderCache(Object obj) {
        this.target = obj;
    }

    /**
     * The mode argument is ignored here; only the target is stored.
     */
    public BinderCache(Object obj, int mode) {
        this.target = obj;
    }

    public static BinderCache getInstance() {
        if (instance == null) {
            synchronized (BinderCache.class) {
                if (instance == null) {
                    instance = new BinderCache(0);
                }
            }
        }
        return instance;
    }

    @Override
    public Type getResultType() {
        return (Type) this.target;
    }

    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResult(int code, Object data) {
        // The result is first forwarded to the shared pool, then recorded as the receiver's result
        // code.
        AppUtils.objectPool.onResult(code, data);
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public Object adapt(RemoteCall call) {
        // Returns the future right away, while the call is enqueued with a relay that holds this
        // adapter and that same future.
        CallFuture future = new CallFuture(call);
        call.enqueue(new CallbackRelay(this, 0, future));
        return future;
    }

    @Override
    public void onChoice(int which) {
        // Only -1 and -2 act. -1 starts the upgrade at once, -2 logs that it was put off, and any
        // other value is ignored.
        if (which != -2) {
            if (which == -1) {
                androidx.activity.h_2.s(this.target);
                AppUtils.upgradeController.upgradeNow();
            }
        } else {
            androidx.activity.h_2.s(this.target);
            Log.d("SauJar", AppUtils.upgradeController.session.packageName + " upgrade later!");
        }
    }

    @Override
    public Object construct() {
        // Always throws; the target holds the exception message.
        throw new JsonIOException((String) this.target);
    }

    @Override
    public void onCancel() {
        ((g1_2) this.target).a();
    }

    public int getScreenSizeType() {
        Configuration configuration = ((Context) this.target).getResources().getConfiguration();
        int widthDp = configuration.screenWidthDp;
        int heightDp = configuration.screenHeightDp;
        int smallestWidthDp = configuration.smallestScreenWidthDp;
        // Buckets the screen by its dp sizes. For example, 411 by 891 with smallest width 411
        // passes both tests and, being at least 360 wide, gives 3. Width 320 gives 2. 550 by 800
        // fails the width-under-500 test and gives 4. Width 800, or smallest width over 600, gives
        // 5.
        if (smallestWidthDp <= 600 && widthDp <= 600 && (widthDp <= 960 || heightDp <= 720) && (widthDp <= 720 || heightDp <= 960)) {
            if (widthDp < 500 && (widthDp <= 640 || heightDp <= 480) && (widthDp <= 480 || heightDp <= 640)) {
                if (widthDp >= 360) {
                    return 3;
                }
                return 2;
            }
            return 4;
        }
        return 5;
    }

    public void refresh() {
        ((FragmentActivity.HostCallbacks) this.target).mFragmentManager.execPendingActions();
    }

    /**
     * The entry is put before linking and taken out again when linkToDeath throws, as the binder is
     * dead already; that failure is logged only when AssertLog.panicEnabled is set.
     */
    public void cacheBinder(String key, IBinder binder) {
        ((Map) this.target).put(key, binder);
        try {
            binder.linkToDeath(new BinderDeathRecipient(this, key), 0);
        } catch (RemoteException e) {
            ((Map) this.target).remove(key);
            String message = e.toString();
            if (AssertLog.panicEnabled) {
                // Falls back to an empty string so Log.w is not handed a null message.
                if (message == null) {
                    message = "";
                }
                Log.w("Prinodor->BinderCache", message);
            }
        }
    }
}
