/*
 * Closeable, flushable interface whose e0 takes an e_2 and a byte count, and whose c returns a
 * w_2.
 */
package wf;

import java.io.Closeable;
import java.io.Flushable;
import java.io.InterruptedIOException;

public interface t_2 extends Closeable, Flushable {
    w_2 c();

    @Override
    void close();

    void e0(e_2 source, long byteCount);

    @Override
    void flush() throws InterruptedIOException;
}
