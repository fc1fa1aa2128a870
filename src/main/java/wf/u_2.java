/*
 * Closeable interface whose r takes an e_2 and a byte count and returns a long; c returns a w_2.
 */
package wf;

import java.io.Closeable;

public interface u_2 extends Closeable {
    long r(e_2 sink, long byteCount);

    w_2 c();
}
