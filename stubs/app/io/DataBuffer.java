package app.io;

import java.nio.charset.Charset;
import java.util.Arrays;

/** Stands in for okio's Buffer: bytes written at the end and read from the front; size is what is left. */
public final class DataBuffer implements DataSource, Cloneable {
    public long size;
    private byte[] data = new byte[256];
    private int start;

    public void write(byte[] bytes, int offset, int count) {
        int end = start + (int) size;
        if (end + count > data.length) {
            byte[] grown = new byte[Math.max(2 * data.length, (int) size + count)];
            System.arraycopy(data, start, grown, 0, (int) size);
            data = grown;
            start = 0;
            end = (int) size;
        }
        System.arraycopy(bytes, offset, data, end, count);
        size += count;
    }

    public byte[] readByteArray(long count) {
        byte[] bytes = Arrays.copyOfRange(data, start, start + (int) count);
        start += (int) count;
        size -= count;
        return bytes;
    }

    public String readString(long count, Charset charset) {
        return new String(readByteArray(count), charset);
    }

    public ByteData readByteString() {
        return new ByteData(readByteArray(size));
    }

    @Override
    public DataBuffer clone() {
        DataBuffer copy = new DataBuffer();
        copy.write(data, start, (int) size);
        return copy;
    }

    @Override
    public boolean request(long byteCount) {
        return size >= byteCount;
    }

    @Override
    public DataBuffer buffer() {
        return this;
    }
}
