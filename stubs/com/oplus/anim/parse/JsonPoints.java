package com.oplus.anim.parse;

import android.graphics.PointF;

import com.oplus.anim.json.JsonReadException;
import com.oplus.anim.json.JsonTokenReader;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

/** Stands in for the animation library's point reading: [x, y, ...] or {"x": .., "y": ..}, scaled. */
public final class JsonPoints {
    public static PointF readPoint(JsonTokenReader in, float scale) throws JsonReadException {
        JsonReader reader = in.reader;
        float x = 0;
        float y = 0;
        try {
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                x = (float) reader.nextDouble();
                y = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
            } else {
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (name.equals("x")) {
                        x = (float) reader.nextDouble();
                    } else if (name.equals("y")) {
                        y = (float) reader.nextDouble();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            }
        } catch (IOException e) {
            throw new JsonReadException(e);
        }
        return new PointF(x * scale, y * scale);
    }
}
