package app.media;

import app.http.ContentType;

import java.util.Locale;
import java.util.regex.Matcher;

/** Stands in for OkHttp's MediaType parsing: "type/subtype" and its charset parameter; null if it is not one. */
public final class MediaTypes {
    public static ContentType parse(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = ContentType.PATTERN.matcher(text);
        if (!matcher.lookingAt()) {
            return null;
        }
        String charset = null;
        for (String parameter : text.substring(matcher.end()).split(";")) {
            String[] pair = parameter.trim().split("=", 2);
            if (pair.length == 2 && pair[0].toLowerCase(Locale.ROOT).equals("charset")) {
                charset = pair[1].replace("\"", "");
            }
        }
        return new ContentType(text, charset);
    }
}
