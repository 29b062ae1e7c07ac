package app.cloud.convert;

/** Stands in for Retrofit's Callback. */
public interface ResponseCallback<T> {
    void onResponse(ApiCall<T> call, CallResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable failure);
}
