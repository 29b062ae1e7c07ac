package app.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Stands in for Retrofit's GsonResponseBodyConverter: reads a response body with the type's Gson adapter. */
public final class GsonResponseBodyConverter implements Converter {
    private final Gson gson;
    private final TypeAdapter adapter;

    public GsonResponseBodyConverter(Gson gson, int flags, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        // The whole body, in the charset its content type names, else UTF-8.
        String json = body.string();
        // Retrofit reads through gson.newJsonReader and rejects JSON left after the first value;
        // this stub does neither.
        return adapter.read(new JsonReader(new StringReader(json)));
    }
}
