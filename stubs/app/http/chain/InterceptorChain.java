package app.http.chain;

import androidx.appcompat.widget.z_2;

import app.http.ContentType;
import app.http.HttpInterceptor;
import app.http.HttpResponse;
import app.http.RequestContent;
import app.http.ResponseContent;
import app.io.DataBuffer;
import app.media.MediaTypes;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Stands in for OkHttp's Interceptor.Chain: each interceptor in turn, then the request goes out through
 * the JDK's HttpURLConnection. A failed exchange is thrown as an UncheckedIOException.
 */
public final class InterceptorChain {
    public final z_2 request;
    private final List<HttpInterceptor> interceptors;
    private final int index;

    public InterceptorChain(List<HttpInterceptor> interceptors, int index, z_2 request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    public HttpResponse proceed(z_2 request) {
        if (index < interceptors.size()) {
            return interceptors.get(index).intercept(new InterceptorChain(interceptors, index + 1, request));
        }
        try {
            return exchange(request);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static HttpResponse exchange(z_2 request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.b.toString()).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        connection.setRequestMethod(request.c);
        RequestContent body = (RequestContent) request.e;
        if (body != null) {
            DataBuffer buffer = new DataBuffer();
            body.writeTo(buffer);
            if (body.contentType() != null) {
                connection.setRequestProperty("Content-Type", body.contentType().toString());
            }
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(buffer.readByteArray(buffer.size));
            }
        }
        int code = connection.getResponseCode();
        DataBuffer received = new DataBuffer();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        if (in != null) {
            try (in) {
                byte[] bytes = in.readAllBytes();
                received.write(bytes, 0, bytes.length);
            }
        }
        ContentType type = MediaTypes.parse(connection.getContentType());
        connection.disconnect();
        return new HttpResponse(request, code, new ResponseContent(type, received));
    }
}
