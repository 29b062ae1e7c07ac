package app.http;

import app.http.chain.InterceptorChain;

/** Stands in for OkHttp's Interceptor. */
public interface HttpInterceptor {
    HttpResponse intercept(InterceptorChain chain);
}
