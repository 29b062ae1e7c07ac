package app.cloud.convert;

/** Stands in for Retrofit's Call: runs once, answering the callback. */
public interface ApiCall<T> {
    void enqueue(ResponseCallback<T> callback);

    boolean isCanceled();
}
