package app.io;

/** Stands in for okio's BufferedSource: bytes asked for (request) and the buffer that holds them. */
public interface DataSource extends ByteSource {
    boolean request(long byteCount);

    DataBuffer buffer();
}
