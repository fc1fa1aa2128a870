/*
 * Holds the raw bytes of an ASN.1 UTCTime value and encodes them under universal tag 0x17. The
 * constructor rejects input shorter than two bytes, or whose first two bytes are not ASCII digits.
 * No byte after the second is checked. Equality and hashing depend only on the byte content.
 */
package asn12;

import encoding.AnalyticsEvent;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import text.DerStrings;

import java.io.IOException;
import java.util.Arrays;

public final class DerUtcTime extends DerObject {
    public final byte[] content;

    public DerUtcTime(byte[] bytes) {
        boolean ok;
        if (bytes.length < 2) {
            throw new IllegalArgumentException("UTCTime string too short");
        }
        // The array is stored by reference, not copied, so later changes to the caller's array
        // change this value.
        this.content = bytes;
        int n = bytes.length;
        // The first two characters must be ASCII digits.
        if ((n > 0 && bytes[0] >= 0x30 && bytes[0] <= 0x39)) {
            n = bytes.length;
            if (n > 1 && bytes[1] >= 0x30 && bytes[1] <= 0x39) {
                ok = true;
            } else {
                ok = false;
            }
        } else {
            ok = false;
        }

        if (!ok) {
            throw new IllegalArgumentException("illegal characters in UTCTime string");
        }
    }

    @Override
    public final int hashCode() {
        return ig_2.Q(this.content);
    }

    @Override
    public final boolean asn1Equals(DerObject other) {
        if (other instanceof DerUtcTime) {
            byte[] otherBytes = ((DerUtcTime) other).content;
            return Arrays.equals(this.content, otherBytes);
        }
        return false;
    }

    @Override
    public final void encode(AnalyticsEvent out, boolean explicitTag) throws IOException {
        out.writeEncoded(0x17, explicitTag, this.content);
    }

    @Override
    public final int encodedSize() {
        int n = this.content.length;
        // One tag byte, the length field and the content: a 13-character YYMMDDhhmmssZ string
        // takes 1 + 1 + 13 = 15 bytes.
        return DerLength.sizeOfLength(n) + 1 + n;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final String toString() {
        return DerStrings.fromBytes(this.content);
    }
}
