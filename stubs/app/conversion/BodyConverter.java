package app.conversion;

import java.io.IOException;

/** Stands in for Retrofit's Converter: a value to a request body, or a response body to a value. */
public interface BodyConverter {
    Object convert(Object value) throws IOException;
}
