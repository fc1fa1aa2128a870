/*
 * Keeps its own copy of the given bytes, so later edits to the caller's array do not reach it.
 */
package wg;

public final class a_2 implements tg.b_2 {
    public final byte[] a;

    public a_2(byte[] bytes) {
        int length = bytes.length;
        this.a = new byte[length];
        System.arraycopy(bytes, 0, this.a, 0, length);
    }
}
