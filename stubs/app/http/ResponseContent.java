package app.http;

import app.io.DataBuffer;
import app.io.DataSource;

/** Stands in for OkHttp's ResponseBody: the bytes of a response, read in full. */
public final class ResponseContent {
    private final ContentType contentType;
    private final DataBuffer source;
    private final long contentLength;

    public ResponseContent(ContentType contentType, DataBuffer source) {
        this.contentType = contentType;
        this.source = source;
        this.contentLength = source.size;
    }

    public ContentType contentType() {
        return contentType;
    }

    public long contentLength() {
        return contentLength;
    }

    public DataSource source() {
        return source;
    }
}
