package app.types;

import com.google.gson.internal.GsonTypes;

import java.lang.reflect.Type;

/** Stands in for the type helpers of Retrofit's Utils, handing on to Gson's GsonTypes. */
public final class TypeChecks {
    public static final Type[] EMPTY_TYPE_ARRAY = new Type[0];

    public static void checkNotPrimitive(Type type) {
        if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
            throw new IllegalArgumentException();
        }
    }

    public static boolean equalTypes(Type a, Type b) {
        return GsonTypes.equals(a, b);
    }

    public static String typeToString(Type type) {
        return GsonTypes.typeToString(type);
    }
}
