package app.cloud.convert;

import app.http.HttpResponse;

/** Stands in for Retrofit's Response: the HTTP response and the body read from it (null unless successful). */
public final class CallResponse<T> {
    public final HttpResponse raw;
    private final T body;

    public CallResponse(HttpResponse raw, T body) {
        this.raw = raw;
        this.body = body;
    }

    public boolean isSuccessful() {
        return raw.isSuccessful();
    }

    public int code() {
        return raw.code;
    }

    public T body() {
        return body;
    }
}
