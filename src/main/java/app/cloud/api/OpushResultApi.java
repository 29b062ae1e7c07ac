package app.cloud.api;

import com.oplus.travelengine.travelcloud.entity.CommonResult;

import java.util.Map;

import app.cloud.convert.ApiCall;
import app.cloud.http.BodyParam;
import app.cloud.http.PostRequest;

/**
 * Reports a push result. Map values may be any object, and the response carries no data.
 */
public interface OpushResultApi {
    @PostRequest("/api/core/v1/travel/device-info/opush/result")
    ApiCall<CommonResult<Void>> reportOpushResult(@BodyParam Map<String, Object> map);
}
