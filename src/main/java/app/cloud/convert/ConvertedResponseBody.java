package app.cloud.convert;

import app.io.ByteSource;
import app.http.ContentType;
import app.tls.HttpResponseBody;

/**
 * Carries only the type and length of a body that has already been converted. Its bytes are no
 * longer available.
 */
public final class ConvertedResponseBody extends HttpResponseBody {
    public final ContentType contentType;
    public final long contentLength;

    public ConvertedResponseBody(ContentType contentType, long j10) {
        this.contentType = contentType;
        this.contentLength = j10;
    }

    @Override // app.tls.HttpResponseBody
    public final long contentLength() {
        return this.contentLength;
    }

    @Override // app.tls.HttpResponseBody
    public final ContentType contentType() {
        return this.contentType;
    }

    @Override // app.tls.HttpResponseBody
    public final ByteSource source() {
        // Always throws, so callers may rely only on contentType and contentLength.
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
