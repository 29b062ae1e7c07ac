// Stand-in for the Epona IPC library's ProviderMethodInfo: one action method of a static provider.
package com.oplus.epona.provider;

import java.lang.reflect.Method;

public final class ProviderMethodInfo {
    final Method method;

    public ProviderMethodInfo(Method method) {
        this.method = method;
    }

    public String getMethodName() {
        return method.getName();
    }
}
