package app.cloud;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemProperties;

import app.converter.GsonConverterFactory;
import app.errors.ErrorCodes;
import app.interceptor.RequestInterceptor;
import app.travel.util.TravelLog;

import com.google.gson.Gson;
import com.oplus.travelengine.travelcloud.entity.CommonResult;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.function.Function;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The travel cloud's APIs, posted to the address of the setting travelcloud.url, signed
 * (RequestInterceptor 0) and logged (1), answering on the main thread.
 */
public final class CloudApis {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new RequestInterceptor(0)).addInterceptor(new RequestInterceptor(1)).build();
    /** Stands for the cloud while travelcloud.url holds no URL; never reached, as each call then fails before it is sent. */
    private static final HttpUrl NO_URL = HttpUrl.get("http://travelcloud.invalid/");

    public static <T> T create(Class<T> api) {
        String url = SystemProperties.get("travelcloud.url");
        HttpUrl baseUrl = HttpUrl.parse(url);
        return new Retrofit.Builder().baseUrl(baseUrl != null ? baseUrl : NO_URL)
                .callFactory(baseUrl != null ? client : request -> {
                    throw new UncheckedIOException(new IOException("travelcloud.url is no URL: " + url));
                })
                .addConverterFactory(new GsonConverterFactory(new Gson())).callbackExecutor(main::post).build().create(api);
    }

    /** The bundle's string values, as a request body. */
    public static HashMap<String, String> body(Bundle bundle) {
        HashMap<String, String> body = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (bundle.get(key) instanceof String) {
                body.put(key, bundle.getString(key));
            }
        }
        return body;
    }

    /**
     * Answers a cloud call with a code of ErrorCodes: 0 and the result's data, 400 when the cloud
     * can't be reached, 500 on an HTTP error, and the API's own code when the cloud refuses.
     */
    public static final class Reply<T> implements Callback<CommonResult<T>> {
        private final int refusedCode;
        private final Function<T, Bundle> data;
        private final Answer answer;

        public Reply(int refusedCode, Function<T, Bundle> data, Answer answer) {
            this.refusedCode = refusedCode;
            this.data = data;
            this.answer = answer;
        }

        @Override
        public void onResponse(Call<CommonResult<T>> call, Response<CommonResult<T>> response) {
            CommonResult<T> result = response.body();
            if (!response.isSuccessful()) {
                answer(500, new Bundle());
            } else if (result == null || result.getCode() != 0) {
                TravelLog.warn("TravelCloud", "refused: " + (result == null ? null : result.getCode() + " " + result.getMsg()));
                answer(refusedCode, new Bundle());
            } else {
                answer(0, data.apply(result.getData()));
            }
        }

        @Override
        public void onFailure(Call<CommonResult<T>> call, Throwable failure) {
            TravelLog.warn("TravelCloud", "failed: " + failure);
            answer(400, new Bundle());
        }

        private void answer(int code, Bundle bundle) {
            try {
                answer.answer(code, (String) ErrorCodes.MESSAGES.get(code), bundle);
            } catch (Exception e) {
                TravelLog.errorWithException("TravelCloud", "answer " + code + " failed", e);
            }
        }
    }

    public interface Answer {
        void answer(int code, String message, Bundle data) throws Exception;
    }
}
