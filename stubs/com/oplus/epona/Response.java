// Stand-in for the Epona IPC library's Response: success or an error message, with a Bundle.
package com.oplus.epona;

import android.os.Bundle;

public final class Response {
    private final boolean successful;
    private final String message;
    private final Bundle bundle;

    private Response(boolean successful, String message, Bundle bundle) {
        this.successful = successful;
        this.message = message;
        this.bundle = bundle;
    }

    public static Response newResponse(Bundle bundle) {
        return new Response(true, "", bundle);
    }

    public static Response errorResponse(String message) {
        return new Response(false, message, new Bundle());
    }

    public static Response defaultErrorResponse() {
        return errorResponse("call failed");
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getMessage() {
        return message;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putBoolean("successful", successful);
        b.putString("message", message);
        b.putBundle("bundle", bundle);
        return b;
    }

    public static Response fromBundle(Bundle b) {
        return new Response(b.getBoolean("successful"), b.getString("message"), b.getBundle("bundle"));
    }

    @Override
    public String toString() {
        return "Response{successful=" + successful + ", message=" + message + ", bundle=" + bundle + "}";
    }
}
