package app.cloud.api;

import com.oplus.travelengine.travelcloud.entity.CommonResult;

import java.util.Map;

import app.cloud.convert.ApiCall;
import app.cloud.http.BodyParam;
import app.cloud.http.PostRequest;

/**
 * Posts a registration id update. The response data is left untyped as Object.
 */
public interface UpdateRegIdApi {
    @PostRequest("/api/core/v1/travel/device-info/update/regId")
    ApiCall<CommonResult<Object>> updateRegId(@BodyParam Map<String, String> map);
}
