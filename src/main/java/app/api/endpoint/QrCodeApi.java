package app.api.endpoint;

import android.os.Bundle;

import app.api.ApiBase;
import app.cloud.CloudApis;
import app.cloud.api.BindQrApi;
import ipc.IApiCallback;
import push.PushHelper;

/** The QR code that binds the car unit (deviceSN) to the chat service when scanned (bind/qr). */
public final class QrCodeApi extends ApiBase {
    @Override
    public void execute(Bundle bundle, IApiCallback callback) {
        PushHelper.onDevice(bundle.getString("deviceSN"));
        CloudApis.create(BindQrApi.class).fetchBindQrCode(CloudApis.body(bundle)).enqueue(new CloudApis.Reply<>(1001, qrCode -> {
            Bundle data = new Bundle();
            data.putString("qrCodeUrl", qrCode.getQrCodeUrl());
            data.putInt("expireTime", qrCode.getExpireTime() == null ? 0 : qrCode.getExpireTime());
            return data;
        }, callback::dispatchResult));
    }

    @Override
    public void release() {
    }
}
