package app.reflect;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** Stands in for com.google.gson.reflect.TypeToken, made from a Type. */
public final class TypeReference<T> {
    public final TypeToken<T> token;

    public TypeReference(Type type) {
        this.token = (TypeToken<T>) TypeToken.get(type);
    }
}
