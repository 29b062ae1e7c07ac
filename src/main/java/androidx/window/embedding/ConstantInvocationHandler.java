/*
 * Serves as a reflection proxy handler that ignores the method and arguments of every call and
 * always returns Kotlin's Unit instance.
 */
package androidx.window.embedding;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.Unit;

public final class ConstantInvocationHandler implements InvocationHandler {
    public ConstantInvocationHandler(int unused) {}

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) {
        return Unit.INSTANCE;
    }
}
