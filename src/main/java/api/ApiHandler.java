package api;

import android.os.Bundle;

import ipc.IApiCallback;

/** An API that the car app calls by name through IOCarService.apiCall. */
public interface ApiHandler {
    void handle(Bundle bundle, IApiCallback callback);
}
