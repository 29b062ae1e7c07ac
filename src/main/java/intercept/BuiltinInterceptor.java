/*
 * The interceptor holds only its kind, fixed once at construction and never changed afterwards.
 */
package intercept;

import com.oplus.epona.Interceptor;

/**
 * One of Epona's own interceptors, run by routing.InterceptorChain by kind: 0 lookup, 1 static
 * provider, 2 IPC, any other launches the component.
 */
public final class BuiltinInterceptor implements Interceptor {
    public final int kind;

    public BuiltinInterceptor(int kind) {
        this.kind = kind;
    }
}
