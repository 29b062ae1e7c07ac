package app.adapter;

import app.conversion.BodyConverter;
import app.http.ResponseContent;
import app.io.DataBuffer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

/** Stands in for Retrofit's GsonResponseBodyConverter: reads a response body with the type's Gson adapter. */
public final class AdapterConverter implements BodyConverter {
    private final Gson gson;
    private final TypeAdapter adapter;

    public AdapterConverter(Gson gson, int flags, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseContent body = (ResponseContent) value;
        DataBuffer source = body.source().buffer();
        String json = source.readString(source.size, body.contentType() == null ? StandardCharsets.UTF_8 : body.contentType().charset(StandardCharsets.UTF_8));
        return adapter.read(new JsonReader(new StringReader(json)));
    }
}
