/*
 * Decodes zigzag-encoded int and long values back to their signed form.
 */
package app.util;

public abstract class ZigZag {
	public static int decodeZigZagInt(int input) {
		// For example, 3 gives 1 ^ -1 = -2, and 4 gives 2 ^ 0 = 2.
		return (input >>> 1) ^ -(input & 1);
	}

	public static long decodeZigZagLong(long input) {
		return (input >>> 1) ^ -(input & 1);
	}
}
