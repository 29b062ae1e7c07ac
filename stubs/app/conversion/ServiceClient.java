package app.conversion;

import androidx.appcompat.widget.z_2;

import app.cloud.convert.ApiCall;
import app.cloud.convert.CallResponse;
import app.cloud.convert.ExecutorCall;
import app.cloud.convert.ResponseCallback;
import app.cloud.http.PostRequest;
import app.http.HttpInterceptor;
import app.http.HttpResponse;
import app.http.RequestContent;
import app.http.RequestUrl;
import app.http.chain.InterceptorChain;

import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for Retrofit: an API interface whose methods carry @PostRequest(path) and one @BodyParam
 * is made into calls that post the converted body to the path on the base URL through the
 * interceptors, and read the response with the converter of the call's result type. Calls run on a
 * worker thread and answer on the callback executor.
 */
public final class ServiceClient {
    private static final ExecutorService calls = Executors.newCachedThreadPool();
    private final String baseUrl;
    private final ConverterFactory converters;
    private final Executor callbackExecutor;
    private final List<HttpInterceptor> interceptors;

    public ServiceClient(String baseUrl, ConverterFactory converters, Executor callbackExecutor, HttpInterceptor... interceptors) {
        this.baseUrl = baseUrl;
        this.converters = converters;
        this.callbackExecutor = callbackExecutor;
        this.interceptors = List.of(interceptors);
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) ->
                method.getDeclaringClass() == Object.class ? method.invoke(this, args)
                        : new ExecutorCall<>(callbackExecutor, new PostCall<>(method, args[0])));
    }

    private final class PostCall<T> implements ApiCall<T> {
        private final Method method;
        private final Object body;

        PostCall(Method method, Object body) {
            this.method = method;
            this.body = body;
        }

        @SuppressWarnings("unchecked")
        private CallResponse<T> execute() throws Exception {
            RequestContent content = (RequestContent) converters.requestConverter(method.getGenericParameterTypes()[0]).convert(body);
            String url = URI.create(baseUrl).resolve(method.getAnnotation(PostRequest.class).value()).toString();
            z_2 request = new z_2(new RequestUrl(url), "POST", null, content);
            HttpResponse response = new InterceptorChain(interceptors, 0, request).proceed(request);
            Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            Object value = response.isSuccessful() ? converters.responseConverter(type, method.getAnnotations(), ServiceClient.this).convert(response.body) : null;
            return new CallResponse<>(response, (T) value);
        }

        @Override
        public void enqueue(ResponseCallback<T> callback) {
            calls.execute(() -> {
                CallResponse<T> response;
                try {
                    response = execute();
                } catch (Throwable t) {
                    callback.onFailure(this, t instanceof UncheckedIOException ? t.getCause() : t);
                    return;
                }
                callback.onResponse(this, response);
            });
        }

        @Override
        public boolean isCanceled() {
            return false;
        }
    }
}
