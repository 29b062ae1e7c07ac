package com.oplus.anim.json;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Stands in for the animation library's JSON reader, handing on to Gson's JsonReader; peek gives the
 * token's ordinal plus one (1 begin array, 3 begin object, 7 number, ...).
 */
public final class JsonTokenReader {
    public final JsonReader reader;

    public JsonTokenReader(JsonReader reader) {
        this.reader = reader;
    }

    public int peek() throws JsonReadException {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }

    public double nextDouble() throws JsonReadException {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }

    public boolean hasNext() throws JsonReadException {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }

    public void skipValue() throws JsonReadException {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
    }
}
