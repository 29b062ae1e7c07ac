package app.api.endpoint;

import android.os.Bundle;

import app.api.ApiBase;
import app.cloud.CloudApis;
import app.cloud.api.BindStatusApi;
import ipc.IApiCallback;
import push.PushHelper;

/** Whether the car unit (deviceSN) is bound to the chat service and the cloud has the feature on (bindStatus). */
public final class WechatAvailableApi extends ApiBase {
    @Override
    public void execute(Bundle bundle, IApiCallback callback) {
        PushHelper.onDevice(bundle.getString("deviceSN"));
        CloudApis.create(BindStatusApi.class).fetchBindStatus(CloudApis.body(bundle)).enqueue(new CloudApis.Reply<>(1003, status -> {
            Bundle data = new Bundle();
            data.putBoolean("bindStatus", status.getBindStatus());
            data.putBoolean("travelEngineFeature", status.isTravelEngineFeature());
            return data;
        }, callback::dispatchResult));
    }

    @Override
    public void release() {
    }
}
