/*
 * Retrofit interface that POSTs a map of string keys to any values and expects a CommonResult with
 * no payload.
 */
package app.cloud.api;

import com.oplus.travelengine.travelcloud.entity.CommonResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OpushResultApi {
    @POST("/api/core/v1/travel/device-info/opush/result")
    Call<CommonResult<Void>> reportOpushResult(@Body Map<String, Object> map);
}
