package app.cloud.api;

import com.oplus.travelengine.travelcloud.entity.CommonResult;
import com.oplus.travelengine.travelcloud.entity.DeviceStatusResult;

import java.util.Map;

import app.cloud.convert.ApiCall;
import app.cloud.http.BodyParam;
import app.cloud.http.PostRequest;

/**
 * Posts the map as the request body and returns the device binding status inside a common result.
 */
public interface BindStatusApi {
    @PostRequest("/api/core/v1/travel/device-info/bindStatus")
    ApiCall<CommonResult<DeviceStatusResult>> fetchBindStatus(@BodyParam Map<String, String> map);
}
