package com.google.gson;

/** Stands in for com.google.gson.JsonIOException, an unchecked JsonParseException. */
public final class m_2 extends JsonParseException {
    public m_2(String message) {
        super(message);
    }
}
