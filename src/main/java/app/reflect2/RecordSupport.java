/*
 * Fills in four superclass methods for a runtime without records. p returns false for any class,
 * while j, k and m each throw UnsupportedOperationException whatever their arguments, so p is the
 * only one of the four that returns normally. The no-argument constructor passes null to the
 * superclass.
 */
package app.reflect2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecordSupport extends androidx.appcompat.app.b_2 {
    public RecordSupport() {
        super(null);
    }

    @Override
    public final Method j(Class cls, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Constructor k(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final String[] m(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final boolean p(Class cls) {
        return false;
    }
}
