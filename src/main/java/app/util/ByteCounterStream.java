/*
 * Counts the bytes written to it instead of storing them, so a caller can learn how large some
 * output is by writing it here and then reading getCount. Each write overload only adds to count,
 * whatever kind the constructor chose.
 */
package app.util;

import java.io.OutputStream;

public final class ByteCounterStream extends OutputStream {
    /**
     * Chosen by the constructor and used only to pick a switch branch; all branches act alike.
     */
    public final int kind;
    /**
     * Running total of bytes accepted, starting at zero and public, so callers can also read it
     * directly.
     */
    public long count;

    public ByteCounterStream(int i) {
        this.count = 0L;
        this.kind = i;
    }

    public final long getCount() {
        switch (kind) {
            case 1:
                return count;

            case 2:
                return count;

            case 3:
                return count;

            default:
                return count;
        }
    }

    @Override
    public void write(int i) {
        switch (kind) {
            case 1:
                this.count++;
                break;

            case 2:
                this.count++;
                break;

            case 3:
                this.count++;
                break;

            default:
                this.count++;
                break;
        }
    }

    @Override
    public void write(byte[] bArr) {
        switch (kind) {
            case 1:
                this.count += bArr.length;
                break;

            case 2:
                this.count += bArr.length;
                break;

            case 3:
                this.count += bArr.length;
                break;

            default:
                this.count += bArr.length;
                break;
        }
    }

    @Override
    public void write(byte[] bArr, int i, int i2) {
        switch (kind) {
            case 1:
                // Rejects slices that fall outside the array. The last test catches int overflow:
                // with i = 10 and i2 = Integer.MAX_VALUE the sum wraps to a negative number and is
                // rejected, and count stays unchanged whenever this throws.
                if (i < 0 || i > bArr.length || i2 < 0 || i + i2 > bArr.length || i + i2 < 0) {
                    throw new IndexOutOfBoundsException();
                }
                this.count += i2;
                break;

            case 2:
                if (i < 0 || i > bArr.length || i2 < 0 || i + i2 > bArr.length || i + i2 < 0) {
                    throw new IndexOutOfBoundsException();
                }
                this.count += i2;
                break;

            case 3:
                if (i < 0 || i > bArr.length || i2 < 0 || i + i2 > bArr.length || i + i2 < 0) {
                    throw new IndexOutOfBoundsException();
                }
                this.count += i2;
                break;

            default:
                if (i < 0 || i > bArr.length || i2 < 0 || i + i2 > bArr.length || i + i2 < 0) {
                    throw new IndexOutOfBoundsException();
                }
                this.count += i2;
                break;
        }
    }
}
