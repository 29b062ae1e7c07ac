package app.conversion;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Stands in for Retrofit's Converter.Factory. As the app's Gson factory has them, responseConverter
 * gives the converter that makes a request body of a value and requestConverter the one that reads a
 * response body; null where the factory has none.
 */
public abstract class ConverterFactory {
    public BodyConverter responseConverter(Type type) {
        return null;
    }

    public BodyConverter requestConverter(Type type, Annotation[] annotations, ServiceClient client) {
        return null;
    }
}
