package app.cloud.api;

import com.oplus.travelengine.travelcloud.entity.CommonResult;
import com.oplus.travelengine.travelcloud.entity.QrCodeResult;

import java.util.Map;

import app.cloud.convert.ApiCall;
import app.cloud.http.BodyParam;
import app.cloud.http.PostRequest;

/**
 * Posts the map as the request body. The result wraps a QR code payload.
 */
public interface BindQrApi {
    @PostRequest("/api/core/v1/travel/device-info/bind/qr")
    ApiCall<CommonResult<QrCodeResult>> fetchBindQrCode(@BodyParam Map<String, String> map);
}
