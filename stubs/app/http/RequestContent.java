package app.http;

import app.io.ByteData;
import app.io.DataBuffer;

import java.nio.charset.StandardCharsets;

/** Stands in for OkHttp's RequestBody: a content type and the bytes it writes. */
public abstract class RequestContent {
    public abstract ContentType contentType();

    public abstract void writeTo(DataBuffer sink);

    public static RequestContent create(ContentType contentType, String content) {
        return new ByteContent(contentType, new ByteData(content.getBytes(contentType == null ? StandardCharsets.UTF_8 : contentType.charset(StandardCharsets.UTF_8))));
    }
}
