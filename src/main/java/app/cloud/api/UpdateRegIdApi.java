/*
 * Retrofit interface that POSTs a string map as the body; the reply's payload type is left as
 * plain Object.
 */
package app.cloud.api;

import com.oplus.travelengine.travelcloud.entity.CommonResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UpdateRegIdApi {
    @POST("/api/core/v1/travel/device-info/update/regId")
    Call<CommonResult<Object>> updateRegId(@Body Map<String, String> map);
}
