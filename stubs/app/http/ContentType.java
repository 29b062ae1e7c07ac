package app.http;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

/** Stands in for OkHttp's MediaType: its text and charset. */
public final class ContentType {
    public static final Pattern PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    private final String text;
    private final String charset;

    public ContentType(String text, String charset) {
        this.text = text;
        this.charset = charset;
    }

    /** The charset named, else the default; the default also for a charset this runtime lacks. */
    public Charset charset(Charset defaultValue) {
        try {
            return charset == null ? defaultValue : Charset.forName(charset);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        return text;
    }
}
