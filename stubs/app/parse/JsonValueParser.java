package app.parse;

import app.json.JsonReadException;
import app.json.JsonTokenReader;

/** Stands in for the animation library's value parser: a value read at a scale. */
public interface JsonValueParser {
    Object parse(JsonTokenReader reader, float scale) throws JsonReadException;
}
