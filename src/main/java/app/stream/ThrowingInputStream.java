/*
 * Single-byte reads, ranged reads and close each throw a NullPointerException through throw null,
 * and read(byte[]) delegates to the ranged read.
 */
package app.stream;

import java.io.InputStream;

public final class ThrowingInputStream extends InputStream {
    @Override
    public final int read() {
        throw null;
    }

    @Override
    public final int read(byte[] b) {
        return read(b, 0, b.length);
    }

    @Override
    public final int read(byte[] b, int off, int len) {
        throw null;
    }

    @Override
    public final void close() {
        throw null;
    }
}
