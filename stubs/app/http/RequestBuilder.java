package app.http;

import androidx.appcompat.widget.z_2;

/** Stands in for OkHttp's Request.Builder: a copy of a request whose method and body can be replaced. */
public final class RequestBuilder {
    private final Object url;
    private final Object headers;
    private String method;
    private Object body;

    public RequestBuilder(z_2 request) {
        this.url = request.b;
        this.method = request.c;
        this.headers = request.d;
        this.body = request.e;
    }

    public RequestBuilder method(String method, RequestContent body) {
        this.method = method;
        this.body = body;
        return this;
    }

    public z_2 build() {
        return new z_2(url, method, headers, body);
    }
}
