/*
 * Acts as one of two OkHttp interceptors chosen by kind: kind 0 rewrites a JSON request body to
 * add a timestamp and a signature before sending it, and any other kind sends the request
 * unchanged, then logs the URL, response code and response body. Both paths read bodies by copying
 * them into okio Buffers.
 */
package app.interceptor;

import app.sign.RequestSigner;
import app.travel.util.TravelLog;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

public final class RequestInterceptor implements Interceptor {
	/**
	 * Selects the behaviour in intercept: 0 signs the request, and every other value logs it.
	 */
	public final int kind;

	public RequestInterceptor(int kind) {
		this.kind = kind;
	}

	@Override
	public final Response intercept(Interceptor.Chain chain) throws IOException {
		switch (this.kind) {
			// Signing path: the body is copied out, parsed as a JSON object, given timestamp and
			// sign fields, and set back as a POST body with the same content type.
			case 0:
				final Request request = chain.request();
				Request.Builder requestBuilder = request.newBuilder();
				RequestBody body = request.body();
				Buffer buffer = new Buffer();
				body.writeTo(buffer);
				Charset charset = StandardCharsets.UTF_8;
				MediaType contentType = body.contentType();
				if (contentType != null) {
					// charset(charset) falls back to UTF-8 when the media type names none; a body
					// with no content type is sent unchanged.
					charset = contentType.charset(charset);
					if (charset != null) {
						String json = buffer.readString(buffer.size(), charset);
						try {
							JSONObject jsonObject = new JSONObject(json);
							// The same timestamp string goes into the JSON and into the signed
							// list, so the signature covers exactly the value that is sent.
							String timestamp = String.valueOf(System.currentTimeMillis());
							ArrayList list = new ArrayList();
							list.add(new String[]{"timestamp", timestamp});
							jsonObject.put("timestamp", timestamp);
							// getString throws JSONException when deviceSN is absent; the catch
							// then leaves the builder untouched, so the original body goes out
							// with no timestamp or sign.
							String string = jsonObject.getString("deviceSN");
							list.add(new String[]{"deviceSN", string});
							// Double-checked lazy creation of the shared RequestSigner, with the
							// inner check under the class lock so that two threads do not both
							// create one.
							if (RequestSigner.instance == null) {
								synchronized (RequestSigner.class) {
									if (RequestSigner.instance == null) {
										RequestSigner.instance = new RequestSigner(0);
									}
								}
							}
							// The signer gets only the timestamp and deviceSN pairs, in that
							// order, not the whole body.
							jsonObject.put("sign", RequestSigner.instance.sign(list));
							requestBuilder.method("POST", RequestBody.create(body.contentType(), jsonObject.toString()));
							int level = TravelLog.baseline;
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				return chain.proceed(requestBuilder.build());
		}
		// Logging path: the request proceeds first so that the response code and body are
		// available to log.
		final Request request = chain.request();
		Response response = chain.proceed(request);
		Object[] objArr = new Object[3];
		objArr[0] = request.url();
		objArr[1] = response.code();
		String value = "";
		if (response.isSuccessful()) {
			ResponseBody body = response.body();
			if (body != null) {
				long contentLength = body.contentLength();
				BufferedSource source = body.source();
				try {
					// Asks the source to buffer the whole body; the buffer is then cloned before
					// reading, so the response returned to the caller still has an unconsumed
					// body.
					source.request(Long.MAX_VALUE);
				} catch (IOException e) {
					e.printStackTrace();
				}

				Buffer buffer = source.getBuffer();
				Charset charset = StandardCharsets.UTF_8;
				// A content length of 0 skips reading, while -1 (length unknown) still reads
				// whatever was buffered.
				if (contentLength != 0) {
					Buffer cloneBuffer = buffer.clone();
					Intrinsics.checkNotNullParameter(charset, "charset");
					value = cloneBuffer.readString(cloneBuffer.size(), charset);
				}
			}
		}
		objArr[2] = value;
		TravelLog.debug("LogInterceptor", String.format("...\nRequest Url: %s\nResponse Code: %s\nResponse%s", objArr));
		// The request body is read only when there is one, by writing it into a fresh Buffer.
		RequestBody body = request.body();
		String value2 = "";
		if (body != null) {
			try {
				Buffer buffer = new Buffer();
				body.writeTo(buffer);
				Charset charset = StandardCharsets.UTF_8;
				Intrinsics.checkNotNullParameter(charset, "charset");
				value2 = buffer.readString(buffer.size(), charset);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		Object[] objArr2 = new Object[1];
		objArr2[0] = value2;
		String.format("...Request Params: %s", objArr2);
		int level = TravelLog.baseline;

		return response;
	}
}
