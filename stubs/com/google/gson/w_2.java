package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Stands in for com.google.gson.TypeAdapter (c = write, read), handing on to the real adapter. */
public final class w_2 {
    private final TypeAdapter adapter;

    public w_2(TypeAdapter adapter) {
        this.adapter = adapter;
    }

    public void c(JsonWriter out, Object value) throws IOException {
        adapter.write(out, value);
    }

    public Object read(JsonReader in) throws IOException {
        return adapter.read(in);
    }
}
