package app.http;

/** Stands in for OkHttp's HttpUrl: an absolute http(s) URL. */
public final class RequestUrl {
    public final String url;

    public RequestUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
