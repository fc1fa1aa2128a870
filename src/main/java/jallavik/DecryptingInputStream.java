/*
 * Wraps an input stream and returns bytes decrypted by a javax.crypto Cipher, reading ciphertext
 * 512 bytes at a time. fillBuffer passes each read to Cipher.update until some plaintext appears.
 * At the end of input it calls doFinal through finishCipher. The current plaintext is outputChunk,
 * consumed from chunkPos up to chunkLength, and read, skip and available work only within that
 * chunk.
 */
package jallavik;

import crypto.CipherException;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class DecryptingInputStream extends FilterInputStream {
    public final Cipher cipher;
    public final byte[] inputBuffer;
    /**
     * Becomes true when doFinal is first attempted, at end of input or on close; from then on
     * fillBuffer returns -1 at once.
     */
    public boolean finished;
    public byte[] outputChunk;
    public int chunkPos;
    public int chunkLength;

    public DecryptingInputStream(InputStream source, Cipher cipher) {
        super(source);
        this.inputBuffer = new byte[512];
        this.finished = false;
        this.cipher = cipher;
    }

    @Override
    public final int available() {
        // Counts only decrypted bytes already in the chunk, not ciphertext still waiting in the
        // source.
        return this.chunkLength - this.chunkPos;
    }

    public final byte[] finishCipher() throws CipherException {
        try {
            if (!this.finished) {
                // Setting the flag before doFinal means a doFinal that throws is never retried,
                // and any later call returns null.
                this.finished = true;
                Cipher c = this.cipher;
                byte[] tail = c.doFinal();
                return tail;
            }
            return null;
        } catch (GeneralSecurityException ex) {
            throw new CipherException(ex);
        }
    }

    @Override
    public final void close() throws IOException {
        try {
            // The source is closed first and the cipher is finished in the finally block, so
            // doFinal runs even when closing throws; its output is discarded.
            this.in.close();
        } finally {
            if (!this.finished) {
                this.finishCipher();
            }
        }
        this.chunkPos = 0;
        this.chunkLength = 0;
    }

    // Reads and decrypts input until some output is available or the stream ends.
    public final int fillBuffer() throws IOException {
        if (this.finished) {
            return -1;
        }
        this.chunkPos = 0;
        this.chunkLength = 0;
        // update can return null or an empty array while it holds a partial block, so the loop
        // keeps reading; a null result leaves chunkLength at 0.
        while (this.chunkLength == 0) {
            int n = this.in.read(this.inputBuffer);
            byte[] result;
            if (n == -1) {
                result = this.finishCipher();
                this.outputChunk = result;
                if (result != null) {
                    // An empty doFinal output counts as end of stream, so the caller sees -1
                    // instead of a zero-length chunk.
                    if (result.length == 0) {
                        return -1;
                    }
                    int lenLocal = result.length;
                    this.chunkLength = lenLocal;
                    return lenLocal;
                }
                return -1;
            } else {
                Cipher c = this.cipher;
                result = c.update(this.inputBuffer, 0, n);
                this.outputChunk = result;
                int lenLocal = this.chunkLength;
                int tmp = result != null ? result.length : lenLocal;
                this.chunkLength = tmp;
            }
        }
        return this.chunkLength;
    }

    @Override
    public final void mark(int readlimit) {
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() throws IOException {
        // Refills only once the chunk is used up; & 255 maps the signed byte into 0 to 255, so
        // byte -1 is returned as 255 and not taken for end of stream.
        if (this.chunkPos >= this.chunkLength && this.fillBuffer() < 0) {
            return -1;
        }
        byte[] buf = this.outputChunk;
        int idx = this.chunkPos;
        this.chunkPos = idx + 1;
        return buf[idx] & 255;
    }

    @Override
    public final int read(byte[] dst, int off, int len) throws IOException {
        // Returns at most what is left in the current chunk, even if len asks for more: asking for
        // 100 with 30 left gives 30, and the next call refills.
        if (this.chunkPos < this.chunkLength || this.fillBuffer() >= 0) {
            int remaining = this.chunkLength - this.chunkPos;
            int toCopy = Math.min(len, remaining);
            byte[] src = this.outputChunk;
            System.arraycopy(src, this.chunkPos, dst, off, toCopy);
            this.chunkPos += toCopy;
            return toCopy;
        }
        return -1;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final long skip(long n) {
        if (n <= 0) {
            return 0L;
        }
        // Skips only inside the current chunk and reads no further input, so it can return less
        // than n, and 0 once the chunk is used up.
        int remaining = this.chunkLength - this.chunkPos;
        long limit = Math.min(n, (long) remaining);
        int step = (int) limit;
        this.chunkPos += step;
        return (long) step;
    }
}
