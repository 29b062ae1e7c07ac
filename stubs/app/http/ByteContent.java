package app.http;

import app.io.ByteData;
import app.io.DataBuffer;

/** Stands in for OkHttp's RequestBody of bytes. */
public final class ByteContent extends RequestContent {
    private final ContentType contentType;
    private final ByteData content;

    public ByteContent(ContentType contentType, ByteData content) {
        this.contentType = contentType;
        this.content = content;
    }

    @Override
    public ContentType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(DataBuffer sink) {
        byte[] bytes = content.toByteArray();
        sink.write(bytes, 0, bytes.length);
    }
}
