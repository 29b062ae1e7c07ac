package app.cloud.api;

import com.oplus.travelengine.travelcloud.entity.CommonResult;

import java.util.Map;

import app.cloud.convert.ApiCall;
import app.cloud.http.BodyParam;
import app.cloud.http.PostRequest;

/**
 * Posts a binding reset. The outcome is signalled only by the common result, with no payload.
 */
public interface UnbindResetApi {
    @PostRequest("/api/core/v1/travel/device-info/unbind/reset")
    ApiCall<CommonResult<Void>> resetBinding(@BodyParam Map<String, String> map);
}
