package app.tls;

/** Stands in for OkHttp's RequestBody, as the type Retrofit's built-in converter passes through. */
public abstract class HttpRequestBody {
}
