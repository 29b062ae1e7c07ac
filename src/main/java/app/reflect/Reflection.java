/*
 * Wraps a Java class in a ClassReference. Every call builds a new wrapper and nothing is cached.
 */
package app.reflect;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.ReflectionFactory;

/** Stands in for kotlin.jvm.internal.Reflection without kotlin-reflect: a class is wrapped in a ClassReference. */
public final class Reflection {
    /**
     * One factory instance, made when the class loads.
     */
    public static final ReflectionFactory factory = new ReflectionFactory();

    public static ClassBasedDeclarationContainer getOrCreateKotlinClass(Class cls) {
        return new ClassReference(cls);
    }
}
