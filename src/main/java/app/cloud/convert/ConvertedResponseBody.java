/*
 * Response body that carries only a content type and a length; reading its bytes through source
 * always throws IllegalStateException, so it can report metadata but can never be read.
 */
package app.cloud.convert;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ConvertedResponseBody extends ResponseBody {
    public final MediaType contentType;
    public final long contentLength;

    /**
     * Both values are stored as given, with no check on a null type or a negative length.
     */
    public ConvertedResponseBody(MediaType contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override // okhttp3.ResponseBody
    public final long contentLength() {
        return this.contentLength;
    }

    @Override // okhttp3.ResponseBody
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override // okhttp3.ResponseBody
    public final BufferedSource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
