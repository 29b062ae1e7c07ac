/*
 * Adapts one held object to several callback interfaces. Each callback method casts target to the
 * type it expects, so an instance must only receive the callback that matches the object it was
 * built with. Roam results are logged and reported as a push trace outcome. The shake-setting
 * callback opens a settings screen from a guide activity, get builds a version string from package
 * info, and onReceive forwards a transfer response to a remote callback.
 */
package app.bridge;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.RemoteException;

import com.oplus.epona.Call$Callback;
import com.oplus.epona.Response;
import com.oplus.epona.ITransferCallback;
import com.oplus.travelengine.pushmanager.push.PushService;
import com.oplus.travelengine.shakenavi.guide.ShakeGuideActivity;
import com.oplus.travelengine.weixinagnet.entity.PushContent;

import java.util.HashMap;

import app.log.AssertLog;
import app.travel.TravelResultMessages;
import app.travel.util.TravelLog;
import callback.ActionCallback;
import config.AppKeys;
import guide.GuideActionListener;
import info.InfoProvider;
import info.InfoRegistry;
import transfer.RemoteTransferBinder;
import roam.RoamResultListener;
import trace.PushTraceManager;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackDispatcher implements RoamResultListener, Call$Callback, InfoProvider, ActionCallback, GuideActionListener {
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final void onRoamResult(int code) {
        // Here target must itself be a dispatcher whose own target is the PushContent, so the
        // content sits two levels deep.
        CallbackDispatcher outer = (CallbackDispatcher) this.target;
        TravelLog.debug("WxAgent", "wechat roam address status: " + code + ", msg: " + (String) TravelResultMessages.messages.get(code));
        PushContent pushContent = (PushContent) outer.target;
        int mode = PushService.mode;
        TravelLog.debug("PushService", "roam result code: " + code);
        TravelLog.debug("PushService", "stop push service");
        PushTraceManager pushTraceManager = PushTraceManager.getInstance();
        String ilinkTraceId = pushContent.getIlinkTraceId();
        // Only code 99 counts as success; for example, 98 or 100 reports false under the content's
        // trace id.
        boolean success = 99 == code;
        pushTraceManager.getClass();
        PushTraceManager.reportResult(ilinkTraceId, success);
    }

    @Override
    public final void openShakeSetting() {
        ShakeGuideActivity shakeGuideActivity = (ShakeGuideActivity) this.target;
        String pageName = ShakeGuideActivity.pageName;
        Intrinsics.checkNotNullParameter(shakeGuideActivity, "this$0");
        try {
            Intent intent = new Intent("com.oplus.travelengine.JUMPSHAKE");
            intent.setPackage(AppKeys.getPackage("OCAR"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shakeGuideActivity.startActivity(intent);
            // This is set only after startActivity returns, so a failed launch, which is logged
            // below, leaves keepTask unchanged.
            shakeGuideActivity.keepTask = true;
        } catch (Exception e) {
            TravelLog.debugWithException("ShakeGuideActivity", "open shake setting error", e);
        }
    }

    @Override
    public final String get() {
        PackageInfo packageInfo = (PackageInfo) this.target;
        HashMap providers = InfoRegistry.providers;
        // String concatenation gives, for example, "versionName=2.1", or "versionName=null" when
        // the package has no version name.
        return "versionName=" + packageInfo.versionName;
    }

    @Override
    public final void onReceive(Response response) {
        ITransferCallback callback = (ITransferCallback) this.target;
        RemoteTransferBinder transferManager = RemoteTransferBinder.instance;
        try {
            // A RemoteException from the remote side is logged and swallowed, so the caller of
            // onReceive never sees it.
            callback.onReceive(response);
        } catch (RemoteException e) {
            AssertLog.error("Prinodor->RemoteTransfer", "failed to asyncCall and exception is %s", e.toString());
        }
    }
}
