// Stand-in for the Epona IPC library's ProviderInfo: a static provider's component name and its action methods (static, taking a Request first).
package com.oplus.epona.provider;

import com.oplus.epona.Request;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public final class ProviderInfo {
    private final String mName;
    private final Map<String, ProviderMethodInfo> mMethods = new HashMap<>();

    public ProviderInfo(String name, Class<?> provider) {
        mName = name;
        for (Method method : provider.getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.getParameterCount() > 0 && method.getParameterTypes()[0] == Request.class) {
                mMethods.put(method.getName(), new ProviderMethodInfo(method));
            }
        }
    }

    public String getName() {
        return mName;
    }

    public Method getMethod(String actionName) {
        ProviderMethodInfo info = mMethods.get(actionName);
        return info == null ? null : info.method;
    }
}
