package app.api.endpoint;

import android.os.Bundle;

import app.api.ApiBase;
import app.cloud.CloudApis;
import app.cloud.api.UnbindResetApi;
import ipc.IApiCallback;
import push.PushHelper;

/** Unbinds the car unit (deviceSN) from the chat service (unbind/reset); the outcome also comes as an unbind push. */
public final class UnBindDeviceApi extends ApiBase {
    @Override
    public void execute(Bundle bundle, IApiCallback callback) {
        PushHelper.onDevice(bundle.getString("deviceSN"));
        CloudApis.create(UnbindResetApi.class).resetBinding(CloudApis.body(bundle)).enqueue(
                new CloudApis.Reply<Void>(1002, result -> new Bundle(), callback::dispatchResult));
    }

    @Override
    public void release() {
    }
}
