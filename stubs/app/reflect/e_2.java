package app.reflect;

/** Stands in for kotlin.jvm.internal.DefaultConstructorMarker. */
public final class e_2 {
    private e_2() {
    }
}
