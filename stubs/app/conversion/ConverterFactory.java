package app.conversion;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Stands in for Retrofit's Converter.Factory: requestConverter gives the converter that makes a request body of a
 * value and responseConverter the one that reads a response body; null where the factory has none.
 */
public abstract class ConverterFactory {
    public BodyConverter requestConverter(Type type) {
        return null;
    }

    public BodyConverter responseConverter(Type type, Annotation[] annotations, ServiceClient client) {
        return null;
    }
}
