package app.tls;

import app.http.ContentType;
import app.io.ByteSource;

/** Stands in for OkHttp's ResponseBody as the base of a body made by the client itself. */
public abstract class HttpResponseBody {
    public abstract long contentLength();

    public abstract ContentType contentType();

    public abstract ByteSource source();
}
