package app.api;

import android.os.Bundle;

import api.ApiHandler;
import ipc.IApiCallback;

/** Base of the registered APIs: a call runs execute, which answers through the callback; release stops what it started. */
public abstract class ApiBase implements ApiHandler {
    public abstract void execute(Bundle bundle, IApiCallback callback);

    public abstract void release();

    @Override
    public void handle(Bundle bundle, IApiCallback callback) {
        execute(bundle, callback);
    }
}
