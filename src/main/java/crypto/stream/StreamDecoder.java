/*
 * Base for decoders that turn an encrypted stream into parsed bytes. decryptAndParse gets a
 * response from the subclass through fetchResponse and opens the stream from the provider. It
 * wraps that stream in a decrypting stream using the cipher from the response payload, buffers it
 * and hands a CodedReader to StreamParser. IOExceptions become ParseException, and any other
 * throwable passes through unchanged.
 */
package crypto.stream;

import androidx.recyclerview.widget.c0_2;

import app.util.StreamParser;

import asn12.Oid;

import com.google.android.gms.internal.measurement.o1_2;

import app.crypto.CipherWrapper;
import crypto.config.Defaults;
import crypto.errors.ParseException;
import jallavik.DecryptingInputStream;
import crypto.params.CipherKey;
import crypto.spec.SpecHolder;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;

public abstract class StreamDecoder {
    public final SpecHolder sourceKey;
    public final SpecHolder targetKey;
    /**
     * Not final and not set by this constructor; subclasses assign it, and RequestGroups groups
     * decoders by it.
     */
    public StreamKey key;
    public final StreamProvider streamProvider;
    
    public StreamDecoder(final SpecHolder sourceKey, final SpecHolder targetKey, final StreamProvider streamProvider) {
        this.sourceKey = sourceKey;
        this.targetKey = targetKey;
        this.streamProvider = streamProvider;
    }

    public final byte[] decryptAndParse(final Request request) {
        try {
            try {
                final c0_2 response = fetchResponse(request);
                // try-with-resources closes the provider's stream whether parsing returns or
                // throws.
                try (final InputStream stream = this.streamProvider.open()) {
                final Object payload = response.T;
                if (!(payload instanceof CipherKey)) {
                    o1_2.s(payload);
                    throw null;
                }
                final CipherWrapper wrapper = (CipherWrapper) payload;
                final Cipher cipher = wrapper.cipher;
                final DecryptingInputStream decrypting = new DecryptingInputStream(stream, cipher);
                final String defaultValue = Defaults.DEFAULT.value;
                new Oid(defaultValue);
                // A 32768-byte buffer reduces the number of read calls into the decrypting stream.
                final BufferedInputStream buffered = new BufferedInputStream(decrypting, 32768);
                final CodedReader reader = new CodedReader(buffered);
                final int limit = ReaderConfig.limit;
                return StreamParser.parse(reader);
                }
            }
            catch (IOException ex) {
                // The IOException's own message follows the fixed prefix, and the exception is
                // kept as the cause.
                throw new ParseException("unable to parse internal stream: " + ex.getMessage(), ex);
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Subclasses return the response whose T field supplies the cipher payload; they may throw
     * ParseException.
     */
    public abstract c0_2 fetchResponse(final Request p0) throws ParseException;

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
