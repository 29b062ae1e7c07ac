/*
 * Keeps an integer code, fixed at construction, as an epona Interceptor.
 */
package app.prinodor.intercept;

import com.oplus.epona.Interceptor;

public final class CallIdHolder implements Interceptor {

    public final int code;

    public CallIdHolder(int code) {
        this.code = code;
    }
}
