/*
 * Stores the given a_2 by reference and a private copy of the byte array.
 */
package wg;

public final class b_2 implements tg.b_2 {
    public final tg.b_2 b;

    public final byte[] a;

    public b_2(a_2 parameters, byte[] bytes) {
        int length = bytes.length;
        this.a = new byte[length];
        this.b = parameters;
        System.arraycopy(bytes, 0, this.a, 0, length);
    }
}
