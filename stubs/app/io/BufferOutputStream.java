package app.io;

import java.io.OutputStream;

/** Stands in for okio's Buffer.outputStream(): what is written goes to the end of the buffer. */
public final class BufferOutputStream extends OutputStream {
    private final DataBuffer buffer;

    public BufferOutputStream(DataBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void write(int b) {
        buffer.write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] bytes, int offset, int count) {
        buffer.write(bytes, offset, count);
    }
}
