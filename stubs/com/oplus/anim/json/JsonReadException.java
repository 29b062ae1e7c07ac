package com.oplus.anim.json;

import java.io.IOException;

/** Stands in for the animation library's JSON read error. */
public final class JsonReadException extends IOException {
    public JsonReadException(Throwable cause) {
        super(cause);
    }
}
