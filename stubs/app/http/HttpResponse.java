package app.http;

import androidx.appcompat.widget.z_2;

/** Stands in for OkHttp's Response: the request, the status and the body. */
public final class HttpResponse {
    public final z_2 request;
    public final int code;
    public final ResponseContent body;

    public HttpResponse(z_2 request, int code, ResponseContent body) {
        this.request = request;
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
