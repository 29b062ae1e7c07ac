/*
 * Retrofit interface whose one call POSTs a string map as the body and returns a Call for a
 * CommonResult holding a QrCodeResult.
 */
package app.cloud.api;

import com.oplus.travelengine.travelcloud.entity.CommonResult;
import com.oplus.travelengine.travelcloud.entity.QrCodeResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BindQrApi {
    @POST("/api/core/v1/travel/device-info/bind/qr")
    Call<CommonResult<QrCodeResult>> fetchBindQrCode(@Body Map<String, String> map);
}
