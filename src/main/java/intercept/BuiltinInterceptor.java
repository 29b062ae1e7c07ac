package intercept;

import com.oplus.epona.i_2;

/**
 * One of Epona's own interceptors, run by routing.InterceptorChain by kind: 0 lookup, 1 static
 * provider, 2 IPC, any other launches the component.
 */
public final class BuiltinInterceptor implements i_2 {
    public final int kind;

    public BuiltinInterceptor(int kind) {
        this.kind = kind;
    }
}
