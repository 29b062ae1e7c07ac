/*
 * Retrofit interface whose one call POSTs a string map as the body and returns a Call for a
 * CommonResult carrying a DeviceStatusResult.
 */
package app.cloud.api;

import com.oplus.travelengine.travelcloud.entity.CommonResult;
import com.oplus.travelengine.travelcloud.entity.DeviceStatusResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BindStatusApi {
    @POST("/api/core/v1/travel/device-info/bindStatus")
    Call<CommonResult<DeviceStatusResult>> fetchBindStatus(@Body Map<String, String> map);
}
