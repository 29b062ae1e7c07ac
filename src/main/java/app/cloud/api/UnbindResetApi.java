/*
 * Retrofit interface that POSTs a string map as the body; the reply is a CommonResult with no
 * payload.
 */
package app.cloud.api;

import com.oplus.travelengine.travelcloud.entity.CommonResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UnbindResetApi {
    @POST("/api/core/v1/travel/device-info/unbind/reset")
    Call<CommonResult<Void>> resetBinding(@Body Map<String, String> map);
}
