package com.oplus.anim.parse;

import com.oplus.anim.json.JsonReadException;
import com.oplus.anim.json.JsonTokenReader;

/** Stands in for the animation library's value parser: a value read at a scale. */
public interface JsonValueParser {
    Object parse(JsonTokenReader reader, float scale) throws JsonReadException;
}
