package app.reflect;

/** Stands in for kotlin.jvm.internal.ClassBasedDeclarationContainer. */
public interface DeclarationContainer {
    Class getJClass();
}
