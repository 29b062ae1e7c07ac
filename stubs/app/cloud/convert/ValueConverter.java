package app.cloud.convert;

import app.conversion.BodyConverter;

/** Stands in for Retrofit's Converter, as the built-in converters implement it. */
public interface ValueConverter extends BodyConverter {
    @Override
    Object convert(Object value);
}
