package com.google.gson;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

import app.reflect.TypeReference;

/** Stands in for com.google.gson.Gson (b = fromJson with the class first, d = getAdapter, f = newJsonWriter, g = toJson). */
public final class j_2 {
    private final Gson gson = new Gson();

    public Object b(Class type, String json) {
        return gson.fromJson(json, type);
    }

    public w_2 d(TypeReference type) {
        return new w_2(gson.getAdapter(type.token));
    }

    public JsonWriter f(Writer writer) throws IOException {
        return gson.newJsonWriter(writer);
    }

    public String g(Object value) {
        return gson.toJson(value);
    }
}
